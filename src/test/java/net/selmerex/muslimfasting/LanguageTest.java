/*
 * Drives the language round trip. Home opens settings for a result, and the fragment's list
 * preference is changed the way its dialog would change it. Confirm returns a result code, and
 * home is handed that result. Home's about button text and typeface then show which language and
 * font are live. The second test restarts the application with a stored choice.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.widget.TextView;

import net.selmerex.muslimfasting.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/** The language chosen in Settings, and the one applied when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens Settings from Home, picks the language as its list dialog does, and confirms. */
    private int choose(ActivityController<MainActivity> home, String language) {
        home.get().findViewById(R.id.btnSettings).performClick();
        // Settings is built from the very intent home started, so whatever home put into it
        // reaches the settings screen as in a real launch.
        ShadowActivity.IntentForResult started = shadowOf(home.get()).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        PreferenceFragmentCompat fragment = (SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.content_main);
        ListPreference list = (ListPreference) fragment.findPreference("language");
        // A ListPreference dialog calls the change listener first and stores the value only when
        // it returns true. Doing the same here runs SettingsFragment's listener while the old
        // value is still stored, which is what it compares against.
        if (list.callChangeListener(language)) {
            list.setValue(language);
        }
        settings.findViewById(R.id.btnConfirm).performClick();
        int result = shadowOf(settings).getResultCode();
        shadowOf(home.get()).receiveResult(started.intent, result, null);
        // Idling the main looper runs the recreate that a RESULT_OK triggers, so later home.get()
        // calls return the rebuilt activity.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private void assertHome(ActivityController<MainActivity> home, String about, String font) {
        TextView button = home.get().findViewById(R.id.btnAbout);
        assertEquals(about, button.getText().toString());
        // assertSame holds because TypefaceUtils.load caches one typeface per path, so the same
        // font file yields the same object.
        assertSame(TypefaceUtils.load(app.getAssets(), font), button.getTypeface());
    }

    @Test
    public void homeComesBackInTheChosenLanguageAndFont() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Activity.RESULT_OK, choose(home, "0"));
        assertHome(home, "حول التطبيق", "fonts/HelveticaWorld-Bold.ttf");
        assertEquals(Activity.RESULT_OK, choose(home, "1"));
        assertHome(home, "About", "fonts/MadeEvolve.otf");
        // Choosing English while English is already stored changes nothing, so settings returns
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, choose(home, "1"));
    }

    @Test
    public void theStoredLanguageAppliesWhenTheAppStarts() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language", "0").commit();
        // Running the application's onCreate again repeats start-up with the stored "0". The
        // asserts expect the Arabic locale and the Arabic font to be set before any activity is
        // built.
        app.onCreate();
        assertEquals("ar", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals("fonts/HelveticaWorld-Bold.ttf", CalligraphyConfig.get().getFontPath());
        assertHome(Robolectric.buildActivity(MainActivity.class).setup(), "حول التطبيق",
                "fonts/HelveticaWorld-Bold.ttf");
    }
}
