/*
 * Tests the reminder chain end to end under a set clock. SystemClock.setCurrentTimeMillis fixes
 * the time that the app's currentTimeMillis calls see under Robolectric. Home's switch writes
 * enable_app and sets or cancels the alarm. Firing the recorded alarm runs AlarmReceiver, whose
 * notifications are then read back.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;

import java.util.Calendar;
import java.util.List;

import net.selmerex.muslimfasting.base.utils.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Home's switch, the evening alarm it sets, and the notification that the alarm brings. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * month is 1..12 here and is shifted to Calendar's zero-based month. clear() zeroes seconds
     * and milliseconds so times compare exactly with alarm triggers. For example, at(2026, 12, 16,
     * 20) is 20:00 on 16 December in the default time zone.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    private SwitchCompat homeSwitch() {
        // Each call builds and sets up a new MainActivity, so the switch shows whatever enable_app
        // holds at that moment.
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.enableService);
    }

    @Test
    public void switchSetsAndCancelsTheEveningAlarm() {
        SystemClock.setCurrentTimeMillis(at(2026, 12, 16, 10));
        SwitchCompat enable = homeSwitch();
        assertFalse(enable.isChecked());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The first click turns the switch on, which stores true and schedules the alarm. The
        // trigger is 20:00 the same day because 10:00 comes before it.
        enable.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_app", false));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at(2026, 12, 16, 20), alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The second click turns the switch off, and the alarm must then be gone entirely.
        enable.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_app", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void reopenedHomeIsCheckedAndSetsTomorrowsAlarmAfterTheEvening() {
        // At 21:00 the evening has passed, so opening home with reminders enabled schedules 20:00
        // on the next day.
        SystemClock.setCurrentTimeMillis(at(2026, 12, 16, 21));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enable_app", true).commit();
        assertTrue(homeSwitch().isChecked());
        assertEquals(at(2026, 12, 17, 20), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    private Notification eveningOf(int year, int month, int day) {
        // The clock moves to 20:00 of the given day before firing because AlarmReceiver takes
        // tomorrow from the current time, not from the alarm's trigger time.
        SystemClock.setCurrentTimeMillis(at(year, month, day, 20));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // At most one notification can exist because AlarmReceiver always posts under one id. None
        // means tomorrow is not a fasting day.
        assertTrue(posted.size() <= 1);
        return posted.isEmpty() ? null : posted.get(0);
    }

    @Test
    public void eveOfAFastingDayPostsOneNotificationNamingIt() {
        SystemClock.setCurrentTimeMillis(at(2026, 12, 16, 10));
        // Turning the switch on schedules the alarm that eveningOf later fires.
        homeSwitch().performClick();

        // Tomorrow is a Thursday.
        Notification notification = eveningOf(2026, 12, 16);
        assertNotNull(notification);
        assertEquals("Tomorrow, Thursday 8 Rajab 1448 A.H, is a fasting day",
                shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Tomorrow is a Tuesday, the 13th of Rajab.
        notifications.cancelAll();
        assertEquals("Tomorrow, Tuesday 13 Rajab 1448 A.H, is a fasting day",
                shadowOf(eveningOf(2026, 12, 21)).getContentText().toString());
    }

    @Test
    public void eveOfAnotherDayPostsNothing() {
        SystemClock.setCurrentTimeMillis(at(2026, 12, 15, 10));
        homeSwitch().performClick();
        // Tomorrow is Wednesday 7 Rajab.
        assertNull(eveningOf(2026, 12, 15));
    }
}
