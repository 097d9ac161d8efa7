/*
 * Converts between Gregorian and Hijri dates by mapping both onto one day count, where 1 January
 * of year 1 is day 1. setIslamicDate turns a Gregorian date into that count, then searches for the
 * Hijri year, month and day that contain it; setGregorianDate does the reverse. Both fill a
 * caller-supplied DateFields in place. They step a low year estimate upward, scan the months, and
 * finally recount non-positive years as years of the earlier era.
 */
package org.selmerex.hijri;

import static java.lang.Math.abs;

/**
 * Converts between Gregorian and Hijri dates with the arithmetic
 * (30-year cycle) Hijri calendar.
 */
class ArithmeticHijri {

    //day number of 1 Muharram 1 A.H., counting 1 January of year 1 as day 1
    private static final int HIJRAH_EPOCH_DAY = 227015;

    /**
     * Mutable result holder shared with SimpleDate and TableHijri; era holds one of the strings
     * B.H, A.H, B.C or A.D.
     */
    static final class DateFields {

        String era;
        int year;
        int month;
        int dayOfMonth;
        int dayOfWeek;
        int monthLength;
        int nextMonthLength;
        int gregorianMonthLength;
    }

    /**
     * Floors rather than truncates, so -1/355 gives -1 where integer division would give 0.
     */
    private static float floorQuotient(float n, float d) {
        return (float) Math.floor(n / d);
    }

    private static int isIslamicLeapYear(int year) {
        final double LEAP_YEARS_PER_CYCLE = 11.0;
        final double NUMBER_OF_YEARS_IN_CYCLE = 30.0;
        // A year is leap when (11*year + 14) mod 30 is below 11: year 2 gives 6, which is leap,
        // and year 1 gives 25, which is common; abs keeps the remainder non-negative for negative
        // years.
        double remain = abs((LEAP_YEARS_PER_CYCLE * year
                + (LEAP_YEARS_PER_CYCLE + 3)) % NUMBER_OF_YEARS_IN_CYCLE);

        return remain < LEAP_YEARS_PER_CYCLE ? 1 : 0;
    }

    private static int islamicMonthLength(int month, int year) {
        // Odd months have 30 days, even months 29, and month 12 gains a day in leap years.
        return ((month % 2 == 1) || (month == 12 && isIslamicLeapYear(year) == 1))
                ? 30 : 29;
    }

    private static int islamicDateToDayNumber(int day, int month,
            int year) {
        // Each earlier month adds 29 days plus one per odd month (month/2 of them), and each
        // earlier year adds 354 plus leap days counted by (3 + 11*year)/30; for 1/1/1 every term
        // is zero, giving the epoch.
        return (int)(day +
                  29  * (month - 1) +
                floorQuotient( month , 2F ) +
                354 * (year  - 1) +
                floorQuotient( 3 + (11 * year) , 30F ) +
                HIJRAH_EPOCH_DAY - 1);
    }

    static void setIslamicDate(DateFields date, int iDay, int iMonth, int iYear) {

        // there is no year zero
        iYear = (iYear < 0 ? ++iYear : iYear);
        int dayNumber = gregorianDateToDayNumber(iDay, iMonth, iYear);
        boolean isBCE = false;

        if (dayNumber < HIJRAH_EPOCH_DAY) { //BCE era

            date.year = 0;
            while (dayNumber <= islamicDateToDayNumber(1, 1, date.year)) {
                --(date.year);
            }

        } else { //AH era

            // Dividing by 355, the longest year, never overshoots, so the loop only steps forward;
            // at the epoch the estimate is -1 and two steps reach year 1.
            date.year = (int) floorQuotient(dayNumber - HIJRAH_EPOCH_DAY - 1, 355F);
            while (dayNumber >= islamicDateToDayNumber(1, 1, date.year + 1)) {
                ++(date.year);
            }
        }

        date.month = 1;
        // Advance while the date lies past the last day of the current month.
        while (dayNumber > islamicDateToDayNumber(
                islamicMonthLength(date.month, date.year), date.month, date.year)) {
            ++(date.month);
        }
        date.dayOfMonth = dayNumber - islamicDateToDayNumber(1, date.month, date.year) + 1;

        // years before the epoch are counted backwards as B.H
        if (date.year <= 0) {
            // Year 0 becomes 1 B.H and -1 becomes 2 B.H.
            date.year = (--(date.year)) * -1;
            isBCE = true;
        }

        date.era = isBCE ? "B.H" : "A.H";
        date.dayOfWeek = abs(dayNumber % 7);
        date.gregorianMonthLength = gregorianMonthLength(iMonth, iYear);
        date.monthLength = islamicMonthLength(date.month, date.year);
        date.nextMonthLength = islamicMonthLength(date.month + 1, date.year);

    }

    private static int gregorianMonthLength(int month, int gregorianYear) {

        int year = abs(gregorianYear);
        switch (month) {
            case 2: //February
                if (year % 4 == 0 && year % 100 != 0 || (year % 400 == 0)) {
                    return 29;
                }
                return 28;
            case 4:  //April
            case 6:  //June
            case 9:  //September
            case 11: //November
                return 30;
            default:
                return 31;
        }
    }

    private static int gregorianDateToDayNumber(int day, int month,
            int gregorianYear) {
        int daysInEarlierMonths = 0;
        for (int iMonth = (month - 1); iMonth > 0; --iMonth) {
            daysInEarlierMonths += gregorianMonthLength(iMonth, gregorianYear);
        }
        int previousYear = gregorianYear - 1;
        // This counts the days in all earlier years. For year 1, previousYear is 0, so 1 January 1
        // is day 1.
        float daysInEarlierYears = previousYear * 365 + floorQuotient(previousYear, 4F) - floorQuotient(previousYear, 100F) + floorQuotient(previousYear, 400F);
        // For 1 March 2000, the earlier months add 31 + 29 = 60 and the earlier years add 1999*365
        // + 499 - 19 + 4 = 730119, giving 730180.
        return (int) (day + daysInEarlierMonths + daysInEarlierYears);
    }

    static void setGregorianDate(DateFields date, int hDay, int hMonth, int hYear) {

        // there is no year zero
        hYear = (hYear < 0 ? ++hYear : hYear);
        int dayNumber = islamicDateToDayNumber(hDay, hMonth, hYear);

        // Dividing by 366 underestimates the year, so the loop below only steps forward.
        date.year = (int) floorQuotient(dayNumber, 366F);

        while (dayNumber >= gregorianDateToDayNumber(1, 1, date.year + 1)) {
            ++(date.year);
        }

        date.month = 1;
        while (dayNumber > gregorianDateToDayNumber(
                gregorianMonthLength(date.month, date.year), date.month, date.year)){
          ++(date.month);
        }
        date.dayOfMonth = dayNumber - gregorianDateToDayNumber(1, date.month, date.year)
                + 1;

        boolean isBCE = false;
        // years before 1 A.D. are counted backwards as B.C
        if (date.year <= 0) {
            date.year = (--(date.year)) * -1;
            isBCE = true;
        }

        date.era = isBCE ? "B.C" : "A.D";
        date.dayOfWeek = abs(dayNumber % 7);
        date.gregorianMonthLength = islamicMonthLength(hMonth, hYear);
        date.monthLength = gregorianMonthLength(date.month, date.year);
        date.nextMonthLength = gregorianMonthLength(date.month + 1, date.year);

    }
}
