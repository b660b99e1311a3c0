/*
 * Stand-in: part of the replacement for the app's backend (see BackendServer). Calendar facts of a
 * day (FestivalInfo): lunar date (Chinese calendar computed from new moons and solar longitudes in
 * UTC+8), day of year, days left, festivals and solar terms, week-day and week-of-year labels.
 */
package stub.backend;

import static java.lang.Math.PI;
import static java.lang.Math.floor;
import static java.lang.Math.sin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Festival {
    private static final double TZ = 8 / 24.0;
    private static final String DIGITS = "一二三四五六七八九十";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    private static final Map<String, String> SOLAR = Map.ofEntries(Map.entry("01-01", "元旦"), Map.entry("02-14", "情人节"),
            Map.entry("03-08", "妇女节"), Map.entry("03-12", "植树节"), Map.entry("04-01", "愚人节"), Map.entry("05-01", "劳动节"),
            Map.entry("05-04", "青年节"), Map.entry("06-01", "儿童节"), Map.entry("07-01", "建党节"), Map.entry("08-01", "建军节"),
            Map.entry("09-10", "教师节"), Map.entry("10-01", "国庆节"), Map.entry("12-24", "平安夜"), Map.entry("12-25", "圣诞节"));
    private static final Map<Integer, String> LUNAR = Map.of(101, "春节", 115, "元宵节", 202, "龙抬头", 505, "端午节", 707, "七夕节",
            715, "中元节", 815, "中秋节", 909, "重阳节", 1208, "腊八节", 1223, "小年");

    static Map<String, Object> info(LocalDate d) {
        // l and next hold {year, month, day, leap}; checking whether the next day is lunar 1-1
        // (not leap) marks the last day of month 12 as 除夕, whether that month has 29 or 30 days.
        int[] l = lunar(d), next = lunar(d.plusDays(1));
        List<String> list = new ArrayList<>();
        String solar = SOLAR.get(d.toString().substring(5));
        if (solar != null) list.add(solar);
        if (d.equals(d.withMonth(5).with(TemporalAdjusters.dayOfWeekInMonth(2, DayOfWeek.SUNDAY)))) list.add("母亲节");
        if (d.equals(d.withMonth(6).with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.SUNDAY)))) list.add("父亲节");
        // Keys are month * 100 + day, so month 8 day 15 looks up 815; days in a leap month are
        // skipped, so a repeated month gets no festival.
        if (l[3] == 0 && LUNAR.containsKey(l[1] * 100 + l[2])) list.add(LUNAR.get(l[1] * 100 + l[2]));
        if (next[1] == 1 && next[2] == 1 && next[3] == 0) list.add("除夕");
        long jd = d.toEpochDay() + 2440588;
        int term = term(jd + 1);
        // A solar term starts on d when the 15° sector at the start of the next day differs from
        // the one at the start of d.
        if (term != term(jd)) list.add(TERMS[term]);
        Calendar cal = new GregorianCalendar(Locale.CHINA);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.clear();
        cal.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        String day = l[2] == 10 ? "初十" : l[2] == 20 ? "二十" : l[2] == 30 ? "三十"
                : "初十廿".charAt((l[2] - 1) / 10) + String.valueOf(DIGITS.charAt((l[2] - 1) % 10));
        return Plans.m("chinese_day", (l[3] == 1 ? "闰" : "") + MONTHS[l[1] - 1] + "月" + day,
                "day_in_year", d.getDayOfYear(), "day_left_year", d.lengthOfYear() - d.getDayOfYear(), "festival_list", list,
                "week_day", "周" + "日一二三四五六".charAt(d.getDayOfWeek().getValue() % 7),
                "week_year", "第" + cal.get(Calendar.WEEK_OF_YEAR) + "周");
    }

    /** Julian day of the k-th new moon after 1900-01-01 (mean new moon plus the main periodic terms). */
    private static double newMoon(int k) {
        double t = k / 1236.85, t2 = t * t, t3 = t2 * t, dr = PI / 180;
        double jd = 2415020.75933 + 29.53058868 * k + 0.0001178 * t2 - 0.000000155 * t3
                + 0.00033 * sin((166.56 + 132.87 * t - 0.009173 * t2) * dr);
        double m = (359.2242 + 29.10535608 * k - 0.0000333 * t2 - 0.00000347 * t3) * dr;
        double mp = (306.0253 + 385.81691806 * k + 0.0107306 * t2 + 0.00001236 * t3) * dr;
        double f = (21.2964 + 390.67050646 * k - 0.0016528 * t2 - 0.00000239 * t3) * dr;
        double c = (0.1734 - 0.000393 * t) * sin(m) + 0.0021 * sin(2 * m) - 0.4068 * sin(mp) + 0.0161 * sin(2 * mp)
                - 0.0004 * sin(3 * mp) + 0.0104 * sin(2 * f) - 0.0051 * sin(m + mp) - 0.0074 * sin(m - mp)
                + 0.0004 * sin(2 * f + m) - 0.0004 * sin(2 * f - m) - 0.0006 * sin(2 * f + mp) + 0.0010 * sin(2 * f - mp)
                + 0.0005 * sin(2 * mp + m);
        double dt = t < -11 ? 0.001 + 0.000839 * t + 0.0002261 * t2 - 0.00000845 * t3 - 0.000000081 * t * t3
                : -0.000278 + 0.000265 * t + 0.000262 * t2;
        return jd + c - dt;
    }

    /** Apparent solar longitude in radians, 0..2π, at Julian day jd. */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525, t2 = t * t, dr = PI / 180;
        double m = 357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t * t2;
        double l0 = 280.46645 + 36000.76983 * t + 0.0003032 * t2;
        double dl = (1.914600 - 0.004817 * t - 0.000014 * t2) * sin(dr * m) + (0.019993 - 0.000101 * t) * sin(dr * 2 * m)
                + 0.000290 * sin(dr * 3 * m);
        double l = (l0 + dl - 0.00569 - 0.00478 * sin((125.04 - 1934.136 * t) * dr)) * dr;
        return l - 2 * PI * floor(l / (2 * PI));
    }

    private static long newMoonDay(int k) {
        return (long) floor(newMoon(k) + 0.5 + TZ);
    }

    /** Index 0..11 of the major solar term (30° sector) at the start of local day jd. */
    private static int sector(long jd) {
        // Subtracting 0.5 and TZ moves the integer Julian day (which begins at noon) back to local
        // midnight in UTC+8; the factor 6 / π maps 0..2π onto sectors 0..11.
        return (int) (sunLongitude(jd - 0.5 - TZ) / PI * 6);
    }

    /** Index 0..23 of the solar term (15° sector) at the start of local day jd. */
    private static int term(long jd) {
        return (int) (sunLongitude(jd - 0.5 - TZ) / PI * 12);
    }

    /** Start of the lunar month that holds the winter solstice of year y. */
    private static long month11(int y) {
        long off = LocalDate.of(y, 12, 31).toEpochDay() + 2440588 - 2415021;
        int k = (int) floor(off / 29.530588853);
        long nm = newMoonDay(k);
        return sector(nm) >= 9 ? newMoonDay(k - 1) : nm;
    }

    /** Months after month 11 (a11) up to the first month without a major term: the leap month. */
    private static int leapOffset(long a11) {
        int k = (int) floor((a11 - 2415021.076998695) / 29.530588853 + 0.5), i = 1, last, arc = sector(newMoonDay(k + 1));
        do {
            last = arc;
            i++;
            arc = sector(newMoonDay(k + i));
        } while (arc != last && i < 14);
        return i - 1;
    }

    /** {lunar year, month 1..12, day 1..30, leap 0/1} of a date. */
    static int[] lunar(LocalDate d) {
        long day = d.toEpochDay() + 2440588;
        int k = (int) floor((day - 2415021.076998695) / 29.530588853), y = d.getYear(), year;
        long start = newMoonDay(k + 1);
        if (start > day) start = newMoonDay(k);
        long a11 = month11(y), b11;
        if (a11 >= start) {
            year = y;
            b11 = a11;
            a11 = month11(y - 1);
        } else {
            year = y + 1;
            b11 = month11(y + 1);
        }
        int diff = (int) floor((start - a11) / 29.0), month = diff + 11, leap = 0;
        // More than 365 days between the two month-11 starts means 13 new moons fall between them,
        // so one month of this lunar year is a leap month.
        if (b11 - a11 > 365) {
            int leapDiff = leapOffset(a11);
            if (diff >= leapDiff) {
                month = diff + 10;
                if (diff == leapDiff) leap = 1;
            }
        }
        if (month > 12) month -= 12;
        if (month >= 11 && diff < 4) year -= 1;
        return new int[]{year, month, (int) (day - start + 1), leap};
    }
}
