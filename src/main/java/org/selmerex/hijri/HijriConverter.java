/*
 * Converts a Gregorian day to a SimpleDate in two passes. ArithmeticHijri always fills the fields
 * first, and TableHijri overwrites them only when the computed era and year fall in the table's
 * range.
 */
package org.selmerex.hijri;

/**
 * The library's entry: converts a Gregorian date to a Hijri one.
 */
public class HijriConverter {

    /**
     * Takes a Gregorian day, month (1..12) and year. Dates whose Hijri year the table covers
     * (1420..1450) are read from the table, all others are computed arithmetically.
     */
    public static SimpleDate toHijri(int day, int month, int year) {
        ArithmeticHijri.DateFields date = new ArithmeticHijri.DateFields();
        ArithmeticHijri.setIslamicDate(date, day, month, year);
        if ("A.H".equals(date.era) && date.year >= 1420 && date.year <= 1450) {
            TableHijri.setDateFromTable(date, day, month, year);
        }
        return new SimpleDate(date);
    }
}
