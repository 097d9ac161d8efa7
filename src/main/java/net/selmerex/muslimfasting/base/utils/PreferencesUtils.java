/*
 * Reads two values from the default shared preferences, the store that the settings list and
 * home's switch write to.
 */
package net.selmerex.muslimfasting.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

public class PreferencesUtils {

    private final SharedPreferences preferences;

    public PreferencesUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The language chosen in the settings: 0 for Arabic, 1 for English, -1 while none is chosen.
     */
    public int getLanguage() {
        return Integer.parseInt(preferences.getString("language", "-1"));
    }

    public boolean isAppEnabled() {
        // Defaults to false, so reminders stay off until the switch has been turned on once.
        return preferences.getBoolean("enable_app", false);
    }
}
