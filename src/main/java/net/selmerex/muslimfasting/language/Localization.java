/*
 * Switches the process default locale and the app's resource configuration between English and
 * Arabic. setLanguage picks the locale and uses getAppLocale and setAppLocale to read and write
 * the configuration's primary locale. Those helpers use the locale-list API on newer platforms and
 * the plain locale field otherwise. The change is pushed into the context's Resources only when
 * the locale actually differs.
 */
package net.selmerex.muslimfasting.language;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import net.selmerex.muslimfasting.base.utils.Utils;

public class Localization {

    public static void setLanguage(Context context, int language) {

        Configuration configuration = context.getResources().getConfiguration();
        Locale selectedLocale;

        // Only 1 selects English; every other value, including 0, falls to the Arabic branch.
        if (language == 1) {
            selectedLocale = new Locale("en");
            Locale.setDefault(selectedLocale);

            // Locale.setDefault runs on every call, but the resource update is skipped when the
            // configuration already carries the chosen locale.
            if (!getAppLocale(configuration).equals(selectedLocale)) {
                setAppLocale(configuration, selectedLocale);

                Resources resources = context.getResources();
                resources.updateConfiguration(configuration, null);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    configuration.setLayoutDirection(selectedLocale);
            }

        } else {

            selectedLocale = new Locale("ar");
            Locale.setDefault(selectedLocale);

            if (!getAppLocale(configuration).equals(selectedLocale)) {

                setAppLocale(configuration, selectedLocale);

                Resources resources = context.getResources();
                resources.updateConfiguration(configuration, null);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    configuration.setLayoutDirection(selectedLocale);
            }
        }
    }

    @SuppressLint("NewApi")
    private static Locale getAppLocale(Configuration configuration) {
        // The first entry of the locale list is the primary locale that the older single field
        // used to hold.
        if (Utils.isAboveNougat())
            return configuration.getLocales().get(0);
        else
            return configuration.locale;
    }

    @SuppressWarnings("deprecation")
    private static void setAppLocale(Configuration configuration, Locale locale) {

        if (Utils.isAboveNougat())
            configuration.setLocale(locale);
        else
            configuration.locale = locale;
    }
}
