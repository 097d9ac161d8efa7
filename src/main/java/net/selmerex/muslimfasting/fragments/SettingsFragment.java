package net.selmerex.muslimfasting.fragments;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import net.selmerex.muslimfasting.R;
import net.selmerex.muslimfasting.SettingsActivity;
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
                if (!newValue.equals(getPreferenceManager().getSharedPreferences().getString("language", null))) {
                    // SettingsActivity then returns RESULT_OK, and MainActivity recreates itself.
                    SettingsActivity.isLangChanged = true;
                    Localization.setLanguage(getActivity().getApplicationContext(),
                            Integer.parseInt((String) newValue));
                }
                return true;
            }
        });
    }
}
