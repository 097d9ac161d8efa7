/*
 * Shows the about screen and wires its four text buttons. Rate opens this app's store listing.
 * Features opens FeaturesActivity. Privacy opens a policy web page in a viewer. Back leaves
 * through BaseActivity's transition-aware back handling.
 */
package net.selmerex.muslimfasting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {

    TextView rateButton;
    TextView featuresButton;
    TextView privacyButton;
    TextView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        rateButton = findViewById(R.id.btnRate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The store app's market scheme is tried first. If no activity can handle it,
                    // startActivity throws ActivityNotFoundException and the same listing is
                    // opened through the web URL instead.
                    Intent intent = createStoreIntent("market://details");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = createStoreIntent("https://play.google.com/store/apps/details");
                    startActivity(intent);
                }
            }

            private Intent createStoreIntent(String baseUrl) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, getPackageName())));
                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                // Lollipop and later get NEW_DOCUMENT. Older versions get CLEAR_WHEN_TASK_RESET,
                // the flag it replaced.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                } else {
                    flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
                }
                intent.addFlags(flags);
                return intent;
            }
        });

        featuresButton = findViewById(R.id.btnFeatures);
        featuresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, FeaturesActivity.class);
                startActivity(intent);
            }
        });

        privacyButton = findViewById(R.id.btnPrivacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://app-privacy.example/policy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);}
        });

        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through BaseActivity.onBackPressed, so the screen finishes with any
                // return transition.
                onBackPressed();
            }
        });
    }

}
