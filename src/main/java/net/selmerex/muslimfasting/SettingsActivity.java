/*
 * Settings screen that hosts SettingsFragment in its content area, keeps a reloading interstitial
 * ad, and tells its caller whether the language changed. The static isLangChanged flag carries
 * that signal: on back it is read and cleared, and a set flag becomes RESULT_OK. The confirm
 * button leaves through the same onBackPressed path.
 */
package net.selmerex.muslimfasting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.selmerex.muslimfasting.base.Settings;
import net.selmerex.muslimfasting.fragments.SettingsFragment;

public class SettingsActivity extends BaseActivity {

    TextView confirmButton;
    /**
     * Static, so it is shared across instances. Nothing in this class sets it to true, and every
     * back press resets it to false.
     */
    public static boolean isLangChanged;
    @BindString(R.string.app_name) String appName;
    private Activity activity;
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_settings);

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Settings.Interstitial);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                SettingsActivity.this.loadInterstitial();
            }
        });

        loadInterstitial();
        ButterKnife.bind(this);

        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed sets the language result. The ad, if loaded, is
                // shown only after finishing has started.
                onBackPressed();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        showFragment(SettingsFragment.newInstance());
    }

    @Override
    public void onBackPressed(){
        if (isLangChanged){
            isLangChanged = false;
            // MainActivity recreates itself on RESULT_OK to pick up the new language.
            setResult(RESULT_OK);
        }
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would receive RESULT_CANCELED.
        super.onBackPressed();
    }

    private FragmentManager showFragment(final Fragment fragment) {
        final FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // replace drops any fragment already in content_main. commit is asynchronous, so the
        // fragment attaches later on the main thread.
        fm.beginTransaction().replace(R.id.content_main, fragment).commit();
        return fm;
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

}
