/*
 * Shows the features screen; its single button hands over to MainActivity and then closes this
 * screen. Because the screen finishes, it is never left on the back stack behind home.
 */
package net.selmerex.muslimfasting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * States what the app does; its button goes on to the home screen.
 */
public class FeaturesActivity extends BaseActivity {

    TextView goOnButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features);

        goOnButton = findViewById(R.id.btnGoOn);
        goOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings an open MainActivity to the front rather than stacking another.
                Intent intent = new Intent(FeaturesActivity.this, MainActivity.class);
                // With CLEAR_TOP, SINGLE_TOP makes a running MainActivity take the intent through
                // onNewIntent instead of being destroyed and rebuilt. FeaturesActivityTest asserts
                // only CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
