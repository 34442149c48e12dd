/*
 * Checks BanglaDate against dates whose Bengali form follows from the calendar's rules. The JVM
 * default zone is set to Asia/Dhaka for the whole class, because BanglaDate and at both read the
 * default zone.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertArrayEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Dates fixed by the Bangladesh revised calendar's rules (Bangla Academy, 2019). */
public class BanglaDateTest {
    private static TimeZone saved;

    /**
     * The default zone is JVM-wide state, so it is set once here and put back in restore to leave
     * other test classes unaffected.
     */
    @BeforeClass
    public static void dhaka() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(saved);
    }

    /**
     * Builds local time y-m-d at hour:30 in the default zone, with the month given 1-based, hence
     * m - 1. It converts that to epoch seconds and returns BanglaDate's three strings.
     */
    private static String[] at(int y, int m, int d, int hour, int dayStartHour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, hour, 30);
        return new BanglaDate((int) (c.getTimeInMillis() / 1000), dayStartHour).getDate();
    }

    @Test
    public void fixedDaysOfTheRevisedCalendar() {
        // The first two cases straddle 1 Boishakh: 00:30 on 14 April is day one of 1432, and 23:30
        // on 13 April is the last day of Chaitra 1431.
        assertArrayEquals(new String[]{"১", "বৈশাখ", "১৪৩২"}, at(2025, 4, 14, 0, 0));
        assertArrayEquals(new String[]{"৩০", "চৈত্র", "১৪৩১"}, at(2025, 4, 13, 23, 0));
        assertArrayEquals(new String[]{"৩১", "আশ্বিন", "১৪৩২"}, at(2025, 10, 16, 12, 0));
        assertArrayEquals(new String[]{"১", "পৌষ", "১৪৩১"}, at(2024, 12, 16, 12, 0));
        assertArrayEquals(new String[]{"৮", "ফাল্গুন", "১৪৩১"}, at(2025, 2, 21, 12, 0));
        assertArrayEquals(new String[]{"১২", "চৈত্র", "১৪৩০"}, at(2024, 3, 26, 12, 0));
    }

    @Test
    public void falgunTakesTheLeapDay() {
        // 2024 has 29 February, so Falgun 1430 runs to the 30th, reached on 14 March. In 2023
        // Falgun ends on 14 March as the 29th, and 15 March is 1 Chaitra.
        assertArrayEquals(new String[]{"১৬", "ফাল্গুন", "১৪৩০"}, at(2024, 2, 29, 12, 0));
        assertArrayEquals(new String[]{"৩০", "ফাল্গুন", "১৪৩০"}, at(2024, 3, 14, 12, 0));
        assertArrayEquals(new String[]{"২৯", "ফাল্গুন", "১৪২৯"}, at(2023, 3, 14, 12, 0));
        assertArrayEquals(new String[]{"১", "চৈত্র", "১৪২৯"}, at(2023, 3, 15, 12, 0));
    }

    @Test
    public void theDayChangesAtTheGivenLocalHour() {
        // With the day starting at 6, 05:30 on 14 April is still 30 Chaitra and 06:30 is 1
        // Boishakh.
        assertArrayEquals(new String[]{"৩০", "চৈত্র", "১৪৩১"}, at(2025, 4, 14, 5, 6));
        assertArrayEquals(new String[]{"১", "বৈশাখ", "১৪৩২"}, at(2025, 4, 14, 6, 6));
    }
}
