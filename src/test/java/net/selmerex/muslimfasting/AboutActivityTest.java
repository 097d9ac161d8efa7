/*
 * Robolectric tests of the about screen's buttons. After each click they read the next activity
 * the screen started. The rate test first makes Robolectric refuse intents that no installed
 * activity handles, then registers fake viewers one by one, so the screen's choice between the
 * store link and the web link becomes visible.
 */
package net.selmerex.muslimfasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    /**
     * Registers a fake activity that resolves ACTION_VIEW for exactly that URI. Its package is
     * named after the URI scheme so the web and store viewers stay distinct.
     */
    private static void installViewerOf(String url) {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer." + Uri.parse(url).getScheme();
        viewer.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), viewer);
    }

    @Test
    public void rateOpensTheStoreAppAndTheWebPageWhenNoStoreAppIsThere() {
        String web = "https://play.google.com/store/apps/details?id=net.selmerex.muslimfasting";
        String store = "market://details?id=net.selmerex.muslimfasting";
        // With checkActivities on, starting an intent that nothing resolves fails as it would on a
        // device. While only the web viewer exists, the started intent must therefore carry the
        // web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewerOf(web);
        assertEquals(Uri.parse(web), click(R.id.btnRate).getData());
        // Once a store viewer exists too, the store link is expected instead.
        installViewerOf(store);
        assertEquals(Uri.parse(store), click(R.id.btnRate).getData());
    }

    @Test
    public void featuresPrivacyAndBack() {
        assertEquals(FeaturesActivity.class.getName(), click(R.id.btnFeatures).getComponent().getClassName());
        Intent privacy = click(R.id.btnPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://app-privacy.example/policy"), privacy.getData());
        about.findViewById(R.id.btnBack).performClick();
        assertTrue(about.isFinishing());
    }
}
