/*
 * Schedules and cancels one repeating daily alarm at 20:00 local time whose broadcast goes to
 * AlarmReceiver. Both methods build an equal PendingIntent (same receiver, request code 0), which
 * is how cancelAlarm finds what setAlarm scheduled. Calling setAlarm again replaces the alarm
 * rather than adding one.
 */
package net.selmerex.muslimfasting.base.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * The daily evening alarm that fires AlarmReceiver.
 */
public class AlarmUtils {

    private static final int EVENING_HOUR = 20;

    public static void setAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, EVENING_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If 20:00 today is now or already past, the first trigger moves to tomorrow. At 21:00 on
        // the 16th it becomes 20:00 on the 17th, as ReminderTest checks.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, getPendingIntent(context));
    }

    public static void cancelAlarm(Context context) {
        getAlarmManager(context).cancel(getPendingIntent(context));
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
