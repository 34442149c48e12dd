/*
 * Converts a moment to a Bengali day, month and year once, in the constructor, and keeps only
 * those three ints; getDate formats them on each call. The moment is shifted back by dayStartHour
 * and split into local Gregorian fields. The code then counts the days since the latest 14 April
 * and takes whole months off that count until the remainder falls inside a month. Both ends of the
 * count are taken at UTC midnight, so their difference is an exact multiple of DAY_MS even where
 * the local zone changes its offset.
 */
package com.galralia.sangbadlottery;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Date in the Bengali calendar as revised in Bangladesh (2019 revision, the Bangla Academy rules):
 * the year starts on 14 April (1 Boishakh); Boishakh to Ashshin have 31 days, Kartik to Magh and
 * Chaitra 30, Falgun 29, or 30 when that Falgun holds 29 February. The Bengali year is the
 * Gregorian year less 593 from 14 April on, less 594 before it.
 */
public class BanglaDate {
    private static final String[] MONTHS = {
            "বৈশাখ", "জ্যৈষ্ঠ", "আষাঢ়", "শ্রাবণ", "ভাদ্র", "আশ্বিন",
            "কার্তিক", "অগ্রহায়ণ", "পৌষ", "মাঘ", "ফাল্গুন", "চৈত্র"
    };
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final int day;
    private final int month;
    private final int year;

    /**
     * @param epochSeconds  the moment, in seconds since 1970-01-01 UTC
     * @param dayStartHour  local hour at which the Bengali day begins (0: midnight, as this calendar
     *                      counts; 6 would follow the sunrise custom)
     */
    public BanglaDate(int epochSeconds, int dayStartHour) {
        Calendar local = Calendar.getInstance(TimeZone.getDefault());
        // Subtracting dayStartHour hours moves a moment before that hour onto the previous date:
        // 05:30 on 14 April with 6 becomes 23:30 on 13 April.
        local.setTimeInMillis(epochSeconds * 1000L - dayStartHour * 3600000L);
        int y = local.get(Calendar.YEAR);
        int m = local.get(Calendar.MONTH);
        int d = local.get(Calendar.DAY_OF_MONTH);

        // 14 April itself already opens the new year, hence d >= 14.
        int startYear = (m > Calendar.APRIL || (m == Calendar.APRIL && d >= 14)) ? y : y - 1;
        int days = (int) ((utcDay(y, m, d) - utcDay(startYear, Calendar.APRIL, 14)) / DAY_MS);
        // The Falgun of a year that began in April of startYear lies in February of startYear + 1.
        boolean leapFalgun = new GregorianCalendar().isLeapYear(startYear + 1);

        int i = 0;
        // days stays below the year's 365 or 366 days, so i ends at 11 at most. For 29 Feb 2024
        // the count is 321; less 6×31 and 4×30 leaves 15, giving 16 Falgun 1430.
        while (days >= monthLength(i, leapFalgun)) {
            days -= monthLength(i, leapFalgun);
            i++;
        }
        this.day = days + 1;
        this.month = i;
        this.year = startYear - 593;
    }

    private static int monthLength(int month, boolean leapFalgun) {
        if (month < 6) return 31;
        if (month == 10) return leapFalgun ? 30 : 29;
        return 30;
    }

    private static long utcDay(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    /** Returns {day, month name, year}, the numbers in Bengali digits. */
    public String[] getDate() {
        return new String[]{toBengaliDigits(day), MONTHS[month], toBengaliDigits(year)};
    }

    private static String toBengaliDigits(int n) {
        StringBuilder sb = new StringBuilder(String.valueOf(n));
        for (int i = 0; i < sb.length(); i++) {
            // The Bengali digits are contiguous from ০, so each ASCII digit maps by its offset
            // from '0'.
            sb.setCharAt(i, (char) ('০' + (sb.charAt(i) - '0')));
        }
        return sb.toString();
    }
}
