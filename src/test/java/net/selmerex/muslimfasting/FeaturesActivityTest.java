/*
 * Checks that the features button starts MainActivity with CLEAR_TOP and finishes the features
 * screen. Robolectric records the started intent instead of launching it.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturesActivityTest {

    @Test
    public void itsButtonGoesOnToHome() {
        FeaturesActivity features = Robolectric.buildActivity(FeaturesActivity.class).setup().get();
        features.findViewById(R.id.btnGoOn).performClick();
        Intent next = shadowOf(features).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only CLEAR_TOP is asserted, so the SINGLE_TOP flag could change without failing this
        // test.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(features.isFinishing());
    }
}
