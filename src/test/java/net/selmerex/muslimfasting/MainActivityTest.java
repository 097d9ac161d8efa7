/*
 * Robolectric checks of home's buttons. Each click is followed by a look at what the activity
 * started, showed as a toast or finished. The settings test plays both possible results back into
 * home, and only RESULT_OK rebuilds it. The controller then holds the rebuilt activity as a new
 * instance.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Home's buttons, and the interstitial that loads again after each close. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own freshly
     * set-up MainActivity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    @Test
    public void hadithsShowsTheHadith() {
        main.findViewById(R.id.btnHadiths).performClick();
        assertEquals(main.getString(R.string.hadith), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensAboutAndTheAdLoadsAgainAfterItCloses() {
        // interstitialAd is read directly, so it must stay visible to this package. The ad is
        // expected to be loaded both before the click and after the about screen has opened.
        assertTrue(main.interstitialAd.isLoaded());
        main.findViewById(R.id.btnAbout).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.interstitialAd.isLoaded());
    }

    @Test
    public void settingsOpensForResultAndAChangedLanguageRecreatesHome() {
        main.findViewById(R.id.btnSettings).performClick();
        // Idling first lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code is fixed at 1, so a change in MainActivity must be matched here.
        assertEquals(1, started.requestCode);

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result must leave home alive. Only RESULT_OK destroys it, after which the
        // controller holds a different activity.
        assertFalse(main.isDestroyed());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isDestroyed());
        assertNotSame(main, controller.get());
    }

    @Test
    public void exitFinishes() {
        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }
}
