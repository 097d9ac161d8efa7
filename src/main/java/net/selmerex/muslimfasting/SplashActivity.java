/*
 * Launch screen that initializes Mobile Ads, advances a progress bar on a timer, then routes
 * onward. On first launch it asks the launcher for a home-screen shortcut, opens FeaturesActivity
 * and records that the first start happened. Otherwise it opens MainActivity. The timer, counter
 * and bar are touched from the timer thread.
 */
package net.selmerex.muslimfasting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

import net.selmerex.muslimfasting.base.Settings;

public class SplashActivity extends AppCompatActivity {
    public boolean isFirstStart;
    private Timer splashTimer;
    private int progress = 0;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, Settings.AppId);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        splashTimer = new Timer();
        // With a 0 ms delay and 100 ms period, ticks 1 to 100 set the bar to 0 through 99. The
        // 101st tick, about 10 s in, moves on.
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(progress < 100) {
                    progressBar.setProgress(progress);
                    progress++;
                } else {
                    // Cancelling first stops further ticks, so the routing below starts once.
                    splashTimer.cancel();
                    new Thread(new Runnable() {
                        public void run() {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            // A missing key counts as a first start, so a fresh install reads
                            // true.
                            isFirstStart = prefs.getBoolean("firstStart", true);

                            if (isFirstStart) {
                                createShortcut();
                                Intent intent = new Intent(SplashActivity.this, FeaturesActivity.class);
                                startActivity(intent);

                                // Cleared only after FeaturesActivity is launched, so later starts
                                // go straight to MainActivity.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("firstStart", false);
                                editor.apply();
                            } else {
                                openMainActivity();
                            }
                        }
                    }).start();
                    // Called without waiting for the routing thread. openMainActivity calls finish
                    // again on its own path.
                    finish();
                }
            }
        }, 0, 100);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer if the screen is destroyed before reaching 100, so no later tick routes
        // onward.
        splashTimer.cancel();
        super.onDestroy();
    }

    private void openMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void createShortcut(){
        // The shortcut relaunches this splash screen with ACTION_MAIN, so it passes through the
        // same routing.
        Intent shortcutIntent = new Intent(getApplicationContext(), SplashActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

        // The legacy launcher broadcast action. With no receiver for it, the request goes nowhere.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }
}
