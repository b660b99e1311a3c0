// Stand-in for haibin CalendarView's LunarCalendar (the library is not served): Chinese names of lunar months
// and days, and the lunar text of a grid day.
package com.haibin.calendarview;

import android.content.Context;

public final class LunarCalendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿"};

    private LunarCalendar() {}

    /** The names are built in, so there is nothing to load; kept for the callers that call it first. */
    public static void init(Context context) {
    }

    /** month 1-12; leap 1 marks a leap month ("闰"). */
    public static String numToChineseMonth(int month, int leap) {
        return (leap == 1 ? "闰" : "") + MONTHS[month - 1];
    }

    /** day 1-30: 初一 … 初十, 十一 … 二十, 廿一 … 三十. */
    public static String numToChineseDay(int day) {
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[(day - 1) / 10] + DIGITS[(day - 1) % 10];
    }

    /** The grid text of a day: the month name on the first day of a lunar month, else the day name. */
    static String lunarText(int year, int month, int day) {
        int[] lunar = LunarUtil.solarToLunar(year, month, day);
        return lunar[2] == 1 ? numToChineseMonth(lunar[1], lunar[3]) : numToChineseDay(lunar[2]);
    }
}
