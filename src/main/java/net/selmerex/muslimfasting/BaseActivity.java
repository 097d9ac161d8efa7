/*
 * Shared base for the app's screens. On creation it sets the recents-screen label, icon and color,
 * picks a Calligraphy default font from the saved language, and on Lollipop and later holds the
 * enter transition until the first frame. Wrapping the base context with Calligraphy is what
 * applies that font to inflated views. Back and the home item both finish through
 * supportFinishAfterTransition.
 */
package net.selmerex.muslimfasting;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import net.selmerex.muslimfasting.base.utils.PreferencesUtils;
import net.selmerex.muslimfasting.base.utils.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTaskDescription();
        // Runs before subclasses call setContentView in their own onCreate, since those calls only
        // happen after this method returns.
        applyFontFromPreferences();
        setupTransitions();
    }

    private void applyTaskDescription() {
        if (Utils.isAboveLollipop()) {
            setTaskDescription(new ActivityManager.TaskDescription(
                    getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_moon),
                    ContextCompat.getColor(this, R.color.colorPrimary)
            ));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                break;

            default:
                break;
        }

        // The returned value comes from the superclass, not from the switch above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void applyFontFromPreferences() {
        PreferencesUtils preferences = new PreferencesUtils(this);
        // Language 0 and 1 each select a font file. Any other value makes no initCalligraphy call.
        switch (preferences.getLanguage()){
            case 0:
                Utils.initCalligraphy("HelveticaWorld-Bold.ttf");
                break;
            case 1:
                Utils.initCalligraphy("MadeEvolve.otf");
                break;
            default:
                break;
        }
    }

    private void setupTransitions() {
        if (Utils.isAboveLollipop()) {
            postponeEnterUntilDrawn();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void postponeEnterUntilDrawn() {
        // The window waits until the pre-draw listener below releases the transition, just before
        // the decor view draws its first frame.
        postponeEnterTransition();

        final View decor = getWindow().getDecorView();
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                startPostponedEnterTransition();
                // Removed on its first call so the release runs only once.
                decor.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
