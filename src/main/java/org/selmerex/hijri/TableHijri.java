package org.selmerex.hijri;

/**
 * Table-driven conversion for Hijri years 1420..1450.
 */
class TableHijri {

    /*
     * One entry per Hijri year from 1420 to 1450. The value divided by 4096 is a
     * day offset added to the start of the year. In the remaining low bits, bit n
     * is set to 1 if month n + 1 has 30 days or 0 if it has 29 days.
     */
    private static final int[] yearPackedData = {
        19410, 19396, 19337, 19093, 13613, 13741, 15210, 18132,
        19913, 19858, 19110, 18774, 12974, 13677, 13162, 15189,
        19114, 14669, 13469, 14685, 12986, 13749, 17834, 15701,
        19098, 14638, 12910, 13661, 15066, 18132, 18085
    };

    /*
     * Gregorian month lengths indexed by month 1..12, with December at 0 and
     * January again at 13.
     */
    private static final short[] monthLengths = {
        31, 31, 28, 31, 30, 31, 30, 31, 31,
        30, 31, 30, 31, 31
    };

    /**
     * Fills date with the Gregorian date of the 1st of Hijri iMonth, iYear. Out-of-range months
     * wrap without changing the year, and years are clamped so the table index stays valid.
     */
    private static int computeTableDate(ArithmeticHijri.DateFields date, int iMonth, int iYear) {

        if (iMonth < 1) {
            iMonth = 12;
        }
        if (iMonth > 12) {
            iMonth = 1;
        }
        if (iYear < 1420) {
            iYear = 1420;
        }
        if (iYear > 1450) {
            iYear = 1450;
        }

        double julianDay = tableMonthStartJulianDay(iYear, iMonth, 1);
        julianDayToDate(julianDay, date);

        date.dayOfWeek = ((int) julianDay + 1) % 7;
        return 1;
    }

    /**
     * Precondition: iYear is in 1420..1450, otherwise the table lookup throws. Starts from the
     * mean estimate of 1 Muharram minus 3, adds the year's offset, then adds the length of each
     * month before iMonth.
     */
    private static double tableMonthStartJulianDay(int iYear, int iMonth, int iDay) {

        //julian day of the start of the year
        int yearStart = (int) arithmeticJulianDay(iYear, 1, 1);
        double dayVal = yearStart - 3;

        int monthVal = iYear - 1420;

        //day offset of the year
        int yearOffset = (yearPackedData[monthVal] / 4096);
        dayVal += yearOffset;

        // Keeps only the month bits. For a packed value of 2*4096 + 5, the offset is 2 and months
        // 1 and 3 have 30 days.
        monthVal = yearPackedData[monthVal] - yearOffset * 4096;

        for (int monthCount = 1; monthCount < iMonth; monthCount++) {
            int remainder = monthVal % 2;
            dayVal += (remainder != 0) ? 30: 29;
            monthVal = (int) (monthVal - remainder) / 2;
        }
        dayVal += iDay -1.0;
        return dayVal;
    }

    /**
     * Returns the table length of month 1..12, or 0 for years outside the table.
     */
    private static int tableMonthLength(int year, int month) {

        int monthLength = 0;
        if (year >= 1420 && year <= 1450) {
            int monthVal = year - 1420;

            //day offset of the year
            int yearOffset = (yearPackedData[monthVal] / 4096);
            monthLength = yearOffset;

            monthVal = yearPackedData[monthVal] - yearOffset * 4096;

            for (int monthCount = 1; monthCount <= month; monthCount++) {
                int remainder = monthVal % 2;
                monthLength = (remainder != 0) ? 30 : 29;
                monthVal = (int) (monthVal - remainder) / 2;
            }
        }
        return monthLength;
    }

    static int setDateFromTable(ArithmeticHijri.DateFields date, int iDay, int iMonth, int iYear) {

        ArithmeticHijri.DateFields hijriDate = new ArithmeticHijri.DateFields();
        ArithmeticHijri.DateFields nextMonthStart = new ArithmeticHijri.DateFields();
        // The extra half day cancels the -1524.5 in gregorianToJulianDay, giving a whole Julian
        // day number.
        double dayAtNoon = iDay + 0.5;
        double julianDay = gregorianToJulianDay(iYear, iMonth, dayAtNoon);

        fillDateFromJulianDay(julianDay, hijriDate);
        // Gap between the actual day and the table start of the estimated date; adding it corrects
        // the mean-value estimate.
        int dayCorrection = (int) (julianDay - tableMonthStartJulianDay(hijriDate.year, hijriDate.month, hijriDate.dayOfMonth));
        hijriDate.dayOfMonth += dayCorrection;

        //carry days beyond 30 into the following months
        while (hijriDate.dayOfMonth > 30) {
            hijriDate.dayOfMonth = hijriDate.dayOfMonth - tableMonthLength(hijriDate.year, hijriDate.month);
            hijriDate.month += 1;

            if (hijriDate.month > 12) {
                hijriDate.year += 1;
                hijriDate.month = 1;
            }
        }
        // A 30th may really be the next month's 1st. If that 1st falls on the same Gregorian day
        // of month, the date moves there.
        if (hijriDate.dayOfMonth == 30) {
            int nextMonth = hijriDate.month + 1;
            int nextYear = hijriDate.year;

            if (nextMonth > 12) {
                nextMonth = 1;
                nextYear += 1;
            }

            computeTableDate(nextMonthStart, nextMonth, nextYear);

            if (iDay == nextMonthStart.dayOfMonth) {
                hijriDate.month = nextMonth;
                hijriDate.year = nextYear;
                hijriDate.dayOfMonth = 1;
            }
        }

        date.dayOfWeek = (int) (gregorianToJulianDay(iYear, iMonth, iDay) + 2.0) % 7;
        date.monthLength = tableMonthLength(hijriDate.year, hijriDate.month);
        date.year = hijriDate.year;
        date.month = hijriDate.month;
        date.dayOfMonth = hijriDate.dayOfMonth;
        return 1;
    }

    /**
     * Fills date with the Gregorian date of Hijri day, iMonth, year. A day outside 1..30 becomes
     * the 1st of the adjacent month instead of carrying the excess.
     */
    static int normalizeTableDate(ArithmeticHijri.DateFields date, int day, int iMonth, int year) {

        ArithmeticHijri.DateFields nextMonthStart = new ArithmeticHijri.DateFields();
        if (day > 30) {
            ++iMonth;
            day = 1;
        }
        if (day < 1) {
            --iMonth;
            day = 1;
        }
        if (iMonth > 12) {
            ++year;
            iMonth = 1;
        }
        if (iMonth < 1) {
            --year;
            iMonth = 12;
        }

        int result = computeTableDate(date, iMonth, year);
        // Offset from the month's 1st, added to both the Gregorian day and the weekday.
        int dayOffset = day - 1;
        date.dayOfMonth += dayOffset;
        normalizeDate(date);
        date.dayOfWeek += dayOffset;
        date.dayOfWeek = date.dayOfWeek % 7;

        if (day == 30) {
            int nextMonth = iMonth + 1;
            if (nextMonth > 12) {
                nextMonth -= 12;
                year += 1;
            }

            result = computeTableDate(nextMonthStart, nextMonth, year);

            if (date.dayOfMonth == nextMonthStart.dayOfMonth) {
                date.month = nextMonthStart.month;
                date.year = nextMonthStart.year;
                date.dayOfMonth = nextMonthStart.dayOfMonth;
            }
        }
        return result;
    }
    
    /**
     * Converts a Julian day number to a Gregorian date stored in output.
     *
     * @param jd Julian day number
     * @param output receives day of month, month and year
     *
     * @return the fractional part of the day in hours
     */
    private static double julianDayToDate(double jd, ArithmeticHijri.DateFields output) {

        // Julian days start at noon, so adding 0.5 makes the integer part the civil day.
        double remainderdays = jd + 0.5;
        int days = (int) Math.floor(remainderdays);

        double remainder = remainderdays - days; /* fractional part */

        double a = days;

        // Meeus-style conversion. The century correction b is always applied, so the output is
        // always Gregorian.
        int b = (int) ((a - 1867216.25) / 36524.25);
        double c = a + 1 + b - b / 4 + 1524;

        int d = (int) ((c - 122.1) / 365.25);
        int e = (int) (365.25 * d);
        int f = (int) ((c - e) / 30.6001);

        output.dayOfMonth = (int) (c - e - Math.floor(30.6001 * f) + remainder);

        // f runs 4..15 counting from March, and 14 and 15 are January and February of the
        // following year.
        if (f < 14) {
            output.month = f - 1;
        } else {
            output.month = f - 13;
        }

        if (output.month > 2) {
            output.year = d - 4716;
        } else {
            output.year = d - 4715;
        }
        return remainder * 24;
    }

    /**
     * Convert a gregorian date to julian day.
     *
     * @param year e.g. -4710 for 4710 B.C.E, 1996 for 1996 C.E.
     * @param month gregorian month 1..12
     * @param day day of month 0..31
     */
    private static double gregorianToJulianDay(int year, int month, double day) {

        // January and February count as months 13 and 14 of the previous year. For example, 1
        // January 2000 gives 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5.
        int m = month;
        int y = year;
        if (m <= 2) {
            --y;
            m += 12;
        }
        int a = y / 100;
        int b = 2 - a + a / 4;
        y += 4716;
        double gjd = (truncate(365.25 * y) + truncate(30.6001 * (m + 1)) + day
                + b) - 1524.5;
        return gjd;
    }

    private static int isGregorianLeapYear(int year) {
        //in the gregorian calendar, every year which is divisible by 4 is a leap year
        //except for centennial years that are not divisible by 400
        //the centennial years are 1700, 1800, 1900, 2100, 2200 and so on.
        //1700, 1800 and 1900 are not divisible by 400 whereas 2000 and 2400 are
        return (year % 4 == 0) ? (((year % 100 == 0)) ? ((year % 400 == 0) ? 1 : 0) : 1) : 0;
    }

    /**
     * Handles one month of overflow or underflow, with an extra step when the overflow lands in
     * February. Index 0 of monthLengths gives December's 31 when January's day drops below 1.
     */
    private static void normalizeDate(ArithmeticHijri.DateFields hDate) {

        //adjust the month if it is not in range
        if (hDate.month < 1) { //month is less than one
            hDate.month += 12;
            --(hDate.year);
        }
        if (hDate.dayOfMonth < 1) { //day is less than one
            --hDate.month;
            hDate.dayOfMonth += monthLengths[hDate.month];

            if (hDate.month == 2) {
                hDate.dayOfMonth += isGregorianLeapYear(hDate.year);
            }
            if (hDate.month < 1) {
                hDate.month += 12;
                --(hDate.year);
            }
        }

        if (hDate.month > 12) { //month is greater than 12
            hDate.month -= 12;
            ++hDate.year;
        }
        int monthLen;

        // Leap years handled by isGregorianLeapYear
        if (hDate.month == 2) {
            monthLen = monthLengths[hDate.month] + isGregorianLeapYear(hDate.year);
        } else {
            monthLen = monthLengths[hDate.month];
        }

        if (hDate.dayOfMonth > monthLen) { //day is greater than monthlen
            hDate.dayOfMonth -= monthLen;
            ++hDate.month;
            if (hDate.month == 2) {
                monthLen = monthLengths[hDate.month] + isGregorianLeapYear(hDate.year);
                if (hDate.dayOfMonth > monthLen) {
                    hDate.dayOfMonth -= monthLen;
                    ++hDate.month;
                }
            }
            if (hDate.month > 12) {
                hDate.month -= 12;
                ++hDate.year;
            }
        }
        hDate.monthLength = monthLen;
    }

    /**
     * Gives a rough Hijri date from the mean year and month lengths, which setDateFromTable then
     * corrects.
     */
    private static void fillDateFromJulianDay(double julianDay, ArithmeticHijri.DateFields output) {

        //julian day of the Hijrah epoch
        int epoch = 1948439;
        double fractionalEpoch = 0.5;

        double totalDays = julianDay - epoch;

        //day within the mean year
        output.dayOfMonth = floorMod(totalDays, 354.367068);
        int dayOfYear = output.dayOfMonth;
        output.dayOfMonth = (floorMod(fractionalEpoch + dayOfYear, 29.530589) + 1);
        //calculate the month

        output.month = (int) (dayOfYear / 29.530589 + 1);

        output.year = (int) (((totalDays - dayOfYear) / 354.367068 + 1));

        if (output.dayOfMonth > 30) {
            output.dayOfMonth -= 30;
            ++output.month;
        }

        //adjust the month if that number is greater than the number of months in a year
        if (output.month > 12) {
            output.month -= 12;
            ++output.year;
        }
    }

    /**
     * Explicit rounding to integer by truncation.
     *
     * @param x a double number
     */
    private static double truncate(double x) {
        return ((int) x);
    }

    /**
     * Remainder of n1 / n2, with a negative truncated quotient stepped down by one.
     */
    private static int floorMod(double n1, double n2) {

        // For example, n1 = -10 and n2 = 3 give q = -4 and r = 2, while n1 = 10 gives 1.
        int q = (int) (n1 / n2);
        q = q < 0 ? (q - 1) : q;
        int r = (int) (n1 - (q * n2));

        return r;
    }

    /**
     * Julian day of a Hijri date computed from the mean year and month lengths.
     *
     * @param year Hijri year
     * @param month Hijri month 1..12
     * @param day day of month
     *
     * @return Julian day number
     */
    private static double arithmeticJulianDay(int year, int month,
            int day) {

        final double daysPerYear = 354.367068;
        final double daysPerMonth = 29.530589;

		return (year - 1) * daysPerYear
                + (month - 1) * daysPerMonth
                + day - 1.0
                + 1948439.0;
    }
}
