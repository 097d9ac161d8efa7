/*
 * Tests the splash's timed hand-over and its first-start bookkeeping. The firstStart flag in the
 * default preferences decides where the splash goes: features on the first start, home afterwards.
 * It also decides whether a launcher shortcut broadcast is sent. Leaving the splash early must
 * start nothing and leave the flag untouched.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's timer runs in real time, so each test waits about 10 s for the hand-over. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private Intent startAndAwaitHandOver() throws InterruptedException {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polling every 100 ms and idling the looper delivers the start that the splash posts. The
        // 20 s limit keeps a hand-over that never comes from hanging the run.
        while (next == null && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        // The hand-over must not arrive before about 9 s, so a shorter delay fails here.
        assertTrue(System.currentTimeMillis() - start >= 9000);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstStartAddsTheShortcutOpensFeaturesAndRemembersIt() throws InterruptedException {
        Intent next = startAndAwaitHandOver();
        assertEquals(FeaturesActivity.class.getName(), next.getComponent().getClassName());
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The flag may be written after the hand-over, so the test waits up to about a second (50
        // × 20 ms) for it to turn false.
        for (int i = 0; i < 50 && prefs.getBoolean("firstStart", true); i++) {
            Thread.sleep(20);
        }
        assertFalse(prefs.getBoolean("firstStart", true));
    }

    @Test
    public void leavingDuringTheSplashOpensNothing() throws InterruptedException {
        // The activity is destroyed straight after setup. Sleeping past the delay then shows that
        // the pending hand-over starts nothing once the activity is gone.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        Thread.sleep(11000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(prefs.getBoolean("firstStart", true));
    }

    @Test
    public void laterStartOpensHome() throws InterruptedException {
        prefs.edit().putBoolean("firstStart", false).commit();
        assertEquals(MainActivity.class.getName(), startAndAwaitHandOver().getComponent().getClassName());
        // Later starts send no shortcut broadcast, so the shortcut is added only on the first
        // start.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
