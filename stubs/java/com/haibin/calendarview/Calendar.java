// Stand-in for haibin CalendarView's Calendar (the library is not served): one day of the month grid, with its
// lunar text and an optional scheme (a mark with text and colour).
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year, month, day;
    private boolean currentMonth, currentDay;
    private String lunar = "";
    private String scheme;
    private int schemeColor;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    /** Whether the day belongs to the month the grid shows. */
    public boolean isCurrentMonth() { return currentMonth; }

    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    public boolean isCurrentDay() { return currentDay; }

    void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }

    public String getLunar() { return lunar; }

    void setLunar(String lunar) { this.lunar = lunar; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean hasScheme() { return scheme != null && !scheme.isEmpty(); }

    /** Local midnight at the start of the day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** yyyyMMdd: the key of a scheme in the map given to CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
