/*
 * Checks Gregorian-to-Hijri conversion through HijriConverter.toHijri, which returns a SimpleDate.
 * Inside the range the table covers, the table's day wins over the arithmetic calendar's. Outside
 * it, the arithmetic result stands, and years before the Hijra count backwards in the BH era.
 * TableHijri.normalizeTableDate is tested on its own: it turns a Hijri day that overflows a table
 * month into Gregorian fields. Names come out in Arabic for an Arabic locale and in English for
 * any other.
 */
package org.selmerex.hijri;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class HijriConverterTest {

    private static final Locale ARABIC = new Locale("ar");

    @Test
    public void insideTheTableItsDayIsTakenOverTheArithmeticOne() {
        // The arithmetic calendar makes 16 December 2026 the 6th of Rajab, the table the 7th.
        SimpleDate date = HijriConverter.toHijri(16, 12, 2026);
        assertEquals(7, date.getDayOfMonth());
        // getMonth counts from 0, so Rajab, the seventh month, gives 6.
        assertEquals(6, date.getMonth());
        assertEquals(1448, date.getYear());
        assertEquals(30, date.getMonthLength());
        // getDayOfWeek counts Sunday as 0, so this Wednesday gives 3.
        assertEquals(3, date.getDayOfWeek());
        assertEquals(SimpleDate.ERA_AH, date.getEra());
    }

    @Test
    public void theTableTurnsThe30thOfA29DayMonthIntoTheNextMonthsFirstDay() {
        // Muharram 1448 has 29 days in the table, so its 30th is 1 Safar, 15 July 2026.
        ArithmeticHijri.DateFields date = new ArithmeticHijri.DateFields();
        TableHijri.normalizeTableDate(date, 30, 1, 1448);
        // The fields come back holding the Gregorian date, with July as 7, counted from 1 unlike
        // SimpleDate.getMonth.
        assertEquals(15, date.dayOfMonth);
        assertEquals(7, date.month);
        assertEquals(2026, date.year);
    }

    @Test
    public void outsideTheTableTheDateIsArithmetic() {
        SimpleDate date = HijriConverter.toHijri(1, 1, 1990);
        assertEquals(3, date.getDayOfMonth());
        assertEquals(5, date.getMonth());
        assertEquals(1410, date.getYear());
        // 1 January 1990 was a Monday, which gives 1.
        assertEquals(1, date.getDayOfWeek());
    }

    @Test
    public void datesBeforeTheHijraCountBackwards() {
        SimpleDate date = HijriConverter.toHijri(1, 1, 600);
        // The year before the Hijra comes back as a positive count with the BH era, not as a
        // negative year.
        assertEquals(24, date.getYear());
        assertEquals(SimpleDate.ERA_BH, date.getEra());
        assertEquals("B.H", date.getEraName(Locale.ENGLISH));
        assertEquals("ق.هـ", date.getEraName(ARABIC));
    }

    @Test
    public void namesAreArabicForArabicAndEnglishOtherwise() {
        SimpleDate date = HijriConverter.toHijri(16, 12, 2026);
        // French has no names of its own, so it falls back to English.
        assertEquals("Wednesday Rajab A.H", date.getDayOfWeekName(Locale.FRENCH) + " "
                + date.getMonthName(Locale.FRENCH) + " " + date.getEraName(Locale.FRENCH));
        assertEquals("Wed Raj", date.getDayOfWeekShortName(Locale.ENGLISH) + " "
                + date.getMonthShortName(Locale.ENGLISH));
        assertEquals("الأربعاء رجب هـ", date.getDayOfWeekName(ARABIC) + " "
                + date.getMonthName(ARABIC) + " " + date.getEraName(ARABIC));
        // The short Arabic weekday is the full name without its article, while the short month is
        // the same as the full one.
        assertEquals("أربعاء رجب", date.getDayOfWeekShortName(ARABIC) + " " + date.getMonthShortName(ARABIC));
    }
}
