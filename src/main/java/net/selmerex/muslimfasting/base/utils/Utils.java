/*
 * Static helpers for activities: API-level checks, the default font for views inflated afterwards,
 * and a translucent status bar with matching top padding. Nothing is kept between calls.
 */
package net.selmerex.muslimfasting.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Utils {

    /**
     * True at Lollipop (API 21) and at every later level, not only above it. The same holds for
     * the Nougat check.
     */
    public static boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAboveNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Makes the font file of that name under assets/fonts/ the default of every view inflated
     * from then on.
     */
    public static void initCalligraphy(String font) {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/" + font)
                .build());
    }

    /**
     * Makes the status bar translucent and pads view (the content view when null) by its height,
     * so that nothing hides under it.
     */
    public static void setTranslucentBarWithPadding(Activity activity, View view) {
        // FLAG_TRANSLUCENT_STATUS needs KitKat, so older devices keep the view as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (view == null) {
            view = activity.findViewById(android.R.id.content);
        }
        // The system dimen is looked up by name. When it is absent, id is 0 and the padding grows
        // by 0. The height is added to the existing top padding, so calling this twice on one view
        // pads it twice.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
