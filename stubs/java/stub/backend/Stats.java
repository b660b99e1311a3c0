/*
 * Stand-in: part of the replacement for the app's backend (see BackendServer). Account statistics
 * over all plans of a user: completion rates, totals, level and progress to the next level, the
 * days with records, and per day / week / month counts of cycles (StatDetail, MonthLog,
 * TaskStatByCycle). Rates are in hundredths of a percent, focus amounts in minutes.
 */
package stub.backend;

import static stub.backend.Plans.m;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import stub.backend.Plans.Cyc;
import stub.backend.Plans.Tally;
import stub.backend.Store.Plan;

final class Stats {
    /** Levels 0..5: {clock-ins, focus minutes, overall rate} needed; either amount with the rate reaches the level. */
    static final Object[][] LEVELS = {
            {"时间新手", 0, 0, 0}, {"时间学徒", 10, 300, 3000}, {"时间能手", 50, 1500, 5000},
            {"时间达人", 150, 4500, 6000}, {"时间专家", 400, 12000, 7000}, {"时间大师", 1000, 30000, 8000}};

    /** user_level_list of the remote config (Level / LevelConfig). */
    static List<Object> levelList() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++)
            out.add(m("level", i, "name", LEVELS[i][0], "config", m("clock_for", LEVELS[i][1], "timer_for", LEVELS[i][2], "cmple_rate", LEVELS[i][3])));
        return out;
    }

    static List<Plan> plansOf(Store s, long uid) {
        List<Plan> out = new ArrayList<>();
        for (Plan p : s.plans.values()) if (p.uid == uid) out.add(p);
        return out;
    }

    /** Tallies of the user's cycles: [0] all, [1] clock-in plans, [2] focus plans, [3] this month, [4] last month. */
    static Tally[] tally(Store s, long uid, LocalDate today) {
        Tally[] t = {new Tally(), new Tally(), new Tally(), new Tally(), new Tally()};
        LocalDate month = today.withDayOfMonth(1), lastMonth = month.minusMonths(1);
        for (Plan p : plansOf(s, uid))
            for (Cyc c : Plans.cycles(p, today)) {
                t[0].add(c, p.amount);
                t[p.type == 1 ? 1 : 2].add(c, p.amount);
                LocalDate cm = c.start().withDayOfMonth(1);
                if (cm.equals(month)) t[3].add(c, p.amount);
                else if (cm.equals(lastMonth)) t[4].add(c, p.amount);
            }
        return t;
    }

    /** The level reached with these clock-ins, focus minutes and overall rate. */
    static int level(int clocks, int minutes, int rate) {
        int l = 0;
        for (int i = 1; i < LEVELS.length; i++)
            if ((clocks >= (int) LEVELS[i][1] || minutes >= (int) LEVELS[i][2]) && rate >= (int) LEVELS[i][3]) l = i;
        return l;
    }

    static int level(Store s, long uid, LocalDate today) {
        Tally[] t = tally(s, uid, today);
        return level(t[1].amount, t[2].amount, t[0].rate());
    }

    /** StatDetail of the account. */
    static Map<String, Object> detail(Store s, long uid, LocalDate today) {
        Tally[] t = tally(s, uid, today);
        int rate = t[0].rate(), clocks = t[1].amount, minutes = t[2].amount, lv = level(clocks, minutes, rate);
        int others = 0, below = 0, doing = 0;
        for (long other : s.accounts.keySet()) {
            if (other == uid) continue;
            others++;
            if (tally(s, other, today)[0].rate() < rate) below++;
        }
        List<Plan> plans = plansOf(s, uid);
        for (Plan p : plans) if (Plans.realEnd(p, today) == null && !p.start.isAfter(today)) doing++;
        int next = Math.min(lv + 1, LEVELS.length - 1), needClock = (int) LEVELS[next][1], needTime = (int) LEVELS[next][2];
        int clockShare = lv == next ? 10000 : Math.min(10000, clocks * 10000 / needClock);
        int timeShare = lv == next ? 0 : Math.min(10000 - clockShare, minutes * 10000 / needTime);
        List<Object> history = new ArrayList<>();
        for (Map.Entry<String, TreeMap<LocalDate, Integer>> e : recordDays(plans).entrySet())
            history.add(m("month", e.getKey(), "list", records(e.getValue())));
        return m("account_stat", m("compare_last_month_rate", t[3].rate() - t[4].rate(),
                        "over_of_people_rate", others == 0 ? 0 : below * 10000 / others, "overall_complete_rate", rate,
                        "clock_complete_rate", t[1].rate(), "timer_complete_rate", t[2].rate(), "total_task_plan", plans.size(),
                        "doing_task_count", doing, "total_clock_count", clocks, "total_timer_time_count", minutes),
                "level_diff_info", m("diff_clock", lv == next ? 0 : Math.max(0, needClock - clocks),
                        "diff_rate", lv == next ? 0 : Math.max(0, (int) LEVELS[next][3] - rate),
                        "diff_time", lv == next ? 0 : Math.max(0, needTime - minutes)),
                "level_upgrade_rate_info", m("clock_complete_rate", clockShare, "timer_complete_rate", timeShare),
                "task_plan_log_history", history,
                "task_stat_by_cycle", byCycle(s, uid, today.getYear(), today),
                "user_current_level_info", m("level", lv, "level_name", LEVELS[lv][0]),
                "user_next_level_info", m("level", next, "level_name", LEVELS[next][0]));
    }

    /** Records per day of the user's plans, grouped by month "yyyy-MM". */
    private static TreeMap<String, TreeMap<LocalDate, Integer>> recordDays(List<Plan> plans) {
        TreeMap<String, TreeMap<LocalDate, Integer>> out = new TreeMap<>();
        for (Plan p : plans)
            Plans.days(p).forEach((d, v) -> out.computeIfAbsent(d.toString().substring(0, 7), k -> new TreeMap<>()).merge(d, v[1], Integer::sum));
        return out;
    }

    private static List<Object> records(TreeMap<LocalDate, Integer> days) {
        List<Object> l = new ArrayList<>();
        if (days != null) days.forEach((d, n) -> l.add(m("cnt", n, "record_date", d.toString())));
        return l;
    }

    /** MonthLog list of a year: all twelve months in order, with the days that have records. */
    static List<Object> logYear(Store s, long uid, int year) {
        TreeMap<String, TreeMap<LocalDate, Integer>> days = recordDays(plansOf(s, uid));
        List<Object> out = new ArrayList<>();
        for (int mo = 1; mo <= 12; mo++) {
            String key = String.format("%d-%02d", year, mo);
            out.add(m("month", key, "list", records(days.get(key))));
        }
        return out;
    }

    /**
     * TaskStatByCycle of a year: days (daily plans, per day), weeks (weekly plans, per week numbered as
     * java.util.Calendar.WEEK_OF_YEAR with Sunday first) and months (monthly plans, per month).
     */
    static Map<String, Object> byCycle(Store s, long uid, int year, LocalDate today) {
        Map<String, List<Object[]>> cycles = new HashMap<>();
        for (Plan p : plansOf(s, uid))
            for (Cyc c : Plans.cycles(p, today)) cycles.computeIfAbsent(p.cycle + "@" + c.start(), k -> new ArrayList<>()).add(new Object[]{p, c});
        List<Object> days = new ArrayList<>(), weeks = new ArrayList<>(), months = new ArrayList<>();
        for (int mo = 1; mo <= 12; mo++) {
            LocalDate first = LocalDate.of(year, mo, 1);
            List<Object> list = new ArrayList<>();
            for (LocalDate d = first; d.getMonthValue() == mo; d = d.plusDays(1)) {
                Map<String, Object> info = bucket(cycles.get("1@" + d), 1, d);
                if (info != null) list.add(info);
            }
            if (!list.isEmpty()) days.add(m("year_month", first.toString().substring(0, 7), "list", list));
            Map<String, Object> month = bucket(cycles.get("3@" + first), 3, first);
            if (month != null) months.add(m("year_month", first.toString().substring(0, 7), "list", List.of(month)));
        }
        Calendar cal = new GregorianCalendar(TimeZone.getDefault(), Locale.CHINA);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.clear();
        cal.set(Calendar.YEAR, year);
        int maxWeek = cal.getActualMaximum(Calendar.WEEK_OF_YEAR);
        for (int w = 1; w <= maxWeek; w++) {
            cal.clear();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.WEEK_OF_YEAR, w);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            LocalDate sunday = cal.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            Map<String, Object> week = bucket(cycles.get("2@" + sunday), 2, sunday);
            if (week != null) weeks.add(m("year_week", String.format("%d~%02d", year, w), "list", List.of(week)));
        }
        return m("days", days, "weeks", weeks, "months", months);
    }

    /** StatInfo of the given cycles (plan, cycle) that start on one day, or null when there are none. */
    private static Map<String, Object> bucket(List<Object[]> cycles, int cycle, LocalDate start) {
        if (cycles == null) return null;
        Tally clock = new Tally(), timer = new Tally(), all = new Tally();
        for (Object[] pc : cycles) {
            Plan p = (Plan) pc[0];
            (p.type == 1 ? clock : timer).add((Cyc) pc[1], p.amount);
            all.add((Cyc) pc[1], p.amount);
        }
        return m("date", start.toString(), "task_plan_cycle", cycle, "overall_complete_rate", all.rate(),
                "complete_clock_task_count", clock.complete, "incomplete_clock_task_count", clock.incomplete,
                "unexe_clock_task_count", clock.unexe, "task_clock_complete_rate", clock.rate(), "total_clock_times", clock.amount,
                "complete_timer_task_count", timer.complete, "incomplete_timer_task_count", timer.incomplete,
                "unexe_timer_task_count", timer.unexe, "task_timer_complete_rate", timer.rate(), "total_timer_time", timer.amount);
    }
}
