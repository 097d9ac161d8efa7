/*
 * Builds the settings screen from the preferences XML and reacts to a language pick before it is
 * saved. The listener compares the pick with the stored value, flags the change for
 * SettingsActivity and applies the new locale at once. Returning true then lets the ListPreference
 * store the value.
 */
package net.selmerex.muslimfasting.fragments;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import net.selmerex.muslimfasting.R;
import net.selmerex.muslimfasting.SettingsActivity;
import net.selmerex.muslimfasting.base.utils.PreferencesUtils;
import net.selmerex.muslimfasting.language.Localization;

/**
 * The settings: the app's language, Arabic (0) or English (1).
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
        findPreference("language").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // ListPreference values arrive as strings such as "0" or "1". Picking the language
                // already stored changes nothing, which is why choosing English twice ends in
                // RESULT_CANCELED in LanguageTest.
                int language = Integer.parseInt((String) newValue);
                if (language != new PreferencesUtils(getActivity()).getLanguage()) {
                    // SettingsActivity then returns RESULT_OK, and MainActivity recreates itself.
                    SettingsActivity.isLangChanged = true;
                    Localization.setLanguage(getActivity().getApplicationContext(), language);
                }
                return true;
            }
        });
    }
}
