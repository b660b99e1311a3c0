// Stand-in for haibin CalendarView's LunarUtil (the library is not served): solar to lunar dates through the
// platform's android.icu.util.ChineseCalendar.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

public final class LunarUtil {
    private LunarUtil() {}

    /** Returns {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        ChineseCalendar c = new ChineseCalendar(new GregorianCalendar(year, month - 1, day, 12, 0).getTime());
        // EXTENDED_YEAR counts from 2637 BC; the lunar year that starts in Gregorian year Y gets Y.
        return new int[]{c.get(ChineseCalendar.EXTENDED_YEAR) - 2637, c.get(ChineseCalendar.MONTH) + 1,
                c.get(ChineseCalendar.DAY_OF_MONTH), c.get(ChineseCalendar.IS_LEAP_MONTH)};
    }
}
