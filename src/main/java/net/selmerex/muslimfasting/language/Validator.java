/*
 * Applies the stored language choice once when the application is created, before any activity
 * starts.
 */
package net.selmerex.muslimfasting.language;

import android.app.Application;

import net.selmerex.muslimfasting.base.utils.PreferencesUtils;
import net.selmerex.muslimfasting.base.utils.Utils;

public class Validator extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		applyLanguage();
	}

	private void applyLanguage() {

		PreferencesUtils preferencesUtils = new PreferencesUtils(this);

		// Stored 0 yields Arabic and 1 English, each with its own font file; any other stored
		// value applies neither.
		switch (preferencesUtils.getLanguage()) {
			case 0:
				Localization.setLanguage(this, 0);
				Utils.initCalligraphy("HelveticaWorld-Bold.ttf");
				break;
			case 1:
				Localization.setLanguage(this, 1);
				Utils.initCalligraphy("MadeEvolve.otf");
				break;
		}
	}
}
