/*
 * Main screen with the switch that turns the app's alarm on or off, and buttons for about, hadith,
 * settings and exit. One interstitial ad is loaded on creation and reloaded after each close, and
 * isLoaded() gates every show. Settings is opened for a result, and RESULT_OK coming back
 * recreates the screen. ButterKnife.bind must run before restoreServiceSwitch, because
 * enableService is only assigned by the binding.
 */
package net.selmerex.muslimfasting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import net.selmerex.muslimfasting.base.Settings;
import net.selmerex.muslimfasting.base.utils.AlarmUtils;
import net.selmerex.muslimfasting.base.utils.PreferencesUtils;
import net.selmerex.muslimfasting.base.utils.Utils;

public class MainActivity extends BaseActivity {

    TextView aboutButton;
    TextView hadithsButton;
    InterstitialAd interstitialAd;
    /**
     * Assigned by MainActivity_ViewBinding during ButterKnife.bind. It is null before binding and
     * again after unbind.
     */
    @BindView(R.id.enableService) SwitchCompat enableService;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);

        // Created before loadInterstitial runs, since that method loads an ad into it.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Settings.Interstitial);
        // Reloading on close keeps an ad ready for the next action instead of only the first.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        loadInterstitial();
        ButterKnife.bind(this);
        Utils.setTranslucentBarWithPadding(activity, null);
        // If this changes the switch's state, the bound listener calls onChecked. That rewrites
        // the same preference and sets the alarm again.
        restoreServiceSwitch();

        aboutButton = findViewById(R.id.btnAbout);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                // The ad appears only when a load has finished. Otherwise the click just opens the
                // screen.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        hadithsButton = findViewById(R.id.btnHadiths);
        hadithsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), getString(R.string.hadith), Toast.LENGTH_LONG).show();
            }
        });

        TextView exitButton = findViewById(R.id.btnExit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void restoreServiceSwitch() {
        PreferencesUtils preferences = new PreferencesUtils(activity);
        boolean state = preferences.isAppEnabled();
        // Only a stored true touches the switch. False leaves it as the layout created it.
        if (state) {
            enableService.setChecked(true);
        }
    }

    @OnCheckedChanged(R.id.enableService)
    public void onChecked(boolean state) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Persists the new state under "enable_app" before the alarm is scheduled or cancelled.
        prefs.edit().putBoolean("enable_app", state).apply();
        if (state) {
            //Enable
            AlarmUtils.setAlarm(activity);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else {
            //Disable
            AlarmUtils.cancelAlarm(activity);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @OnClick(R.id.btnSettings)
    public void onClick() {
        openSettings();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void openSettings() {
        final Intent intent = new Intent(activity, SettingsActivity.class);

        if (Utils.isAboveLollipop()) {
            final List<Pair<View, String>> pairs = new ArrayList<>();
            // Can be null when the window has no such view, so the pair is only added when the
            // lookup succeeds.
            final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

            final Pair<View, String> navigationBarPair = Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME);

            // Add the pair only if the view exists
            if (navigationBar != null) {
                pairs.add(navigationBarPair);
            }

            // Request code 1 ties this launch to the check in onActivityResult. With an empty
            // pairs array it still runs as a scene transition without shared elements.
            startActivityForResult(intent, 1, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, pairs.toArray(new Pair[pairs.size()])).toBundle());
        } else {
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and any result other than RESULT_OK, are ignored.
        if (requestCode == 1) {
            // SettingsActivity returns RESULT_OK when the language changed; recreating reapplies
            // the font.
            if(resultCode == RESULT_OK){
                recreate();
            }
        }

    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Each call requests a new ad into the same InterstitialAd. The listener above repeats
        // this after every close.
        interstitialAd.loadAd(adRequest);
    }

}
