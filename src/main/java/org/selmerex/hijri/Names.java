/*
 * Holds two fixed name sets and returns one per locale. The instances are shared and never
 * modified. The getters index straight into arrays with no range check, so callers must pass a day
 * 0..6 or a month 0..11; any other value throws ArrayIndexOutOfBoundsException.
 */
package org.selmerex.hijri;

import java.util.Locale;

/**
 * Day, month and era names of the Hijri calendar: Arabic for an Arabic locale, English for any
 * other. Days run 0 = Sunday to 6 = Saturday and months 0 = Muharram to 11 = Dhu al-Hijjah.
 */
class Names {

    /**
     * Full and short forms keep the same index order. Index 8 is Ramadan and "Ram", and index 4 is
     * Thursday and "Thu".
     */
    private static final Names ENGLISH = new Names(
            new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"},
            new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"},
            new String[]{"Muharram", "Safar", "Rabi' al-Awwal", "Rabi' al-Thani", "Jumada al-Ula",
                    "Jumada al-Akhirah", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qi'dah",
                    "Dhu al-Hijjah"},
            new String[]{"Muh", "Saf", "Rab I", "Rab II", "Jum I", "Jum II", "Raj", "Sha", "Ram",
                    "Shaw", "Dhu Q", "Dhu H"},
            "A.H", "B.H");

    /**
     * The era strings follow the English order: the first is used after the Hijra, the second
     * before it.
     */
    private static final Names ARABIC = new Names(
            new String[]{"الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"},
            new String[]{"أحد", "اثنين", "ثلاثاء", "أربعاء", "خميس", "جمعة", "سبت"},
            new String[]{"محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى", "جمادى الآخرة",
                    "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"},
            new String[]{"محرم", "صفر", "ربيع 1", "ربيع 2", "جمادى 1", "جمادى 2", "رجب", "شعبان",
                    "رمضان", "شوال", "القعدة", "الحجة"},
            "هـ", "ق.هـ");

    private final String[] dayNames;
    private final String[] dayShortNames;
    private final String[] monthNames;
    private final String[] monthShortNames;
    private final String afterHijra;
    private final String beforeHijra;

    private Names(String[] dayNames, String[] dayShortNames, String[] monthNames,
            String[] monthShortNames, String afterHijra, String beforeHijra) {
        this.dayNames = dayNames;
        this.dayShortNames = dayShortNames;
        this.monthNames = monthNames;
        this.monthShortNames = monthShortNames;
        this.afterHijra = afterHijra;
        this.beforeHijra = beforeHijra;
    }

    /**
     * Only the language code counts, so any Arabic region such as ar_EG gets Arabic. Every other
     * locale, including an unknown one, gets English.
     */
    static Names getInstance(Locale locale) {
        return "ar".equals(locale.getLanguage()) ? ARABIC : ENGLISH;
    }

    String getDayName(int dayOfWeek) {
        return dayNames[dayOfWeek];
    }

    String getDayShortName(int dayOfWeek) {
        return dayShortNames[dayOfWeek];
    }

    String getMonthName(int month) {
        return monthNames[month];
    }

    String getMonthShortName(int month) {
        return monthShortNames[month];
    }

    /**
     * Any value other than ERA_BH, not only the after-Hijra constant, yields the after-Hijra name.
     */
    String getEraName(int era) {
        return era == SimpleDate.ERA_BH ? beforeHijra : afterHijra;
    }
}
