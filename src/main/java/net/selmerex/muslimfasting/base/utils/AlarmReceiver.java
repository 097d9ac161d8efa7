/*
 * Works out tomorrow's date from the device clock on each broadcast and converts it through
 * HijriConverter. It posts only when that day qualifies. onReceive decides whether to post.
 * postReminder builds the text from SimpleDate's locale-dependent names, makes sure the channel
 * exists and posts under one fixed id. A later reminder therefore replaces an earlier one that is
 * still showing.
 */
package net.selmerex.muslimfasting.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.Locale;

import net.selmerex.muslimfasting.MainActivity;
import net.selmerex.muslimfasting.R;

import org.selmerex.hijri.HijriConverter;
import org.selmerex.hijri.SimpleDate;

/**
 * Fired each evening by AlarmUtils: when tomorrow is a day of voluntary fasting (a Monday, a
 * Thursday, or the 13th, 14th or 15th of a Hijri month), posts a notification naming it.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "fasting_reminders";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add rolls the month and year over, so 31 December becomes 1 January of the next
        // year. MONTH is zero-based, hence the +1 for the converter's 1..12 month.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDate date = HijriConverter.toHijri(tomorrow.get(Calendar.DAY_OF_MONTH),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.YEAR));

        int dayOfWeek = date.getDayOfWeek();
        int day = date.getDayOfMonth();
        // Days of the week count from 0 = Sunday.
        if (dayOfWeek == 1 || dayOfWeek == 4 || (day >= 13 && day <= 15)) {
            postReminder(context, date);
        }
    }

    private void postReminder(Context context, SimpleDate date) {
        // The configuration locale picks the language of the names. In English, ReminderTest
        // expects text such as "Thursday 8 Rajab 1448 A.H".
        Locale locale = context.getResources().getConfiguration().locale;
        String name = date.getDayOfWeekName(locale) + " " + date.getDayOfMonth() + " "
                + date.getMonthName(locale) + " " + date.getYear() + " " + date.getEraName(locale);

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating one again with the same id
        // does not add a second channel, so doing it on every post is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.enable_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. A tap opens
        // MainActivity, and setAutoCancel removes the notification.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_moon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text, name))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
