/*
 * Stand-in: part of the replacement for the app's backend (see BackendServer). Cycle arithmetic of
 * a plan and the JSON shapes the app's task entities read (TaskInfo, TaskDetail, LogInfo,
 * YearMonthLog, HistoryTaskInfo, StopTaskInfo, TaskBaseInfo).
 */
package stub.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.Store.Plan;
import stub.backend.Store.Step;

final class Plans {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String WEEK = "日一二三四五六";
    private static final Pattern REMIND = Pattern.compile("(?:周(.)|(\\d{1,2})日)?\\s*(\\d{1,2}):(\\d{2})");
    private static final String[] QUOTES = {
            "坚持不是一时的热情，而是每天的选择。",
            "把每一件小事做好，就是不平凡。",
            "今天的积累，是明天的底气。",
            "慢一点没关系，不停下就好。",
            "自律给你自由。"
    };

    /** One cycle of a plan: its first day, the amount done in it, and whether it is still running. */
    record Cyc(LocalDate start, int done, boolean current) {
    }

    /** Counts of completed, incomplete and unexecuted cycles, and the amount done in them. */
    static final class Tally {
        int complete, incomplete, unexe, amount;

        void add(Cyc c, int target) {
            // A cycle is complete at done >= target, incomplete with some progress, and unexecuted
            // only once it is past with nothing done; an empty current cycle is left out of
            // counted().
            if (c.done >= target) complete++;
            else if (c.done > 0) incomplete++;
            else if (!c.current) unexe++;
            amount += c.done;
        }

        int counted() {
            return complete + incomplete + unexe;
        }

        int rate() {
            // The rate is in hundredths of a percent: 3 complete out of 4 counted gives 7500.
            return counted() == 0 ? 0 : complete * 10000 / counted();
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static LocalDate periodStart(int cycle, LocalDate d) {
        // Cycle 2 weeks start on Sunday (getValue() % 7 is 0 for Sunday), cycle 3 months start on
        // day 1, and any other value is a daily cycle.
        return cycle == 2 ? d.minusDays(d.getDayOfWeek().getValue() % 7) : cycle == 3 ? d.withDayOfMonth(1) : d;
    }

    static LocalDate nextPeriod(int cycle, LocalDate start) {
        return cycle == 2 ? start.plusWeeks(1) : cycle == 3 ? start.plusMonths(1) : start.plusDays(1);
    }

    static int rate(int done, int amount) {
        return amount <= 0 ? 0 : (int) (done * 10000L / amount);
    }

    static int delta(Step s) {
        // act 1 adds size; any other act subtracts it.
        return s.act == 1 ? s.size : -s.size;
    }

    /** The day the plan stopped or ended, or null while it runs. */
    static LocalDate realEnd(Plan p, LocalDate today) {
        return p.stopped != null ? p.stopped : p.end != null && p.end.isBefore(today) ? p.end : null;
    }

    static LocalDate lastDay(Plan p, LocalDate today) {
        LocalDate e = realEnd(p, today);
        return e == null ? today : e;
    }

    /** Amount done in the plan's current cycle (the one holding today, or its last one once ended). */
    static int currentDone(Plan p, LocalDate today) {
        LocalDate ps = periodStart(p.cycle, lastDay(p, today));
        int d = 0;
        for (Step s : p.steps) if (periodStart(p.cycle, s.at.toLocalDate()).equals(ps)) d += delta(s);
        return d;
    }

    /** Every cycle from the plan's start to today or its end, with the amount done in each. */
    static List<Cyc> cycles(Plan p, LocalDate today) {
        List<Cyc> out = new ArrayList<>();
        LocalDate last = lastDay(p, today);
        if (last.isBefore(p.start)) return out;
        Map<LocalDate, Integer> done = new HashMap<>();
        for (Step s : p.steps) done.merge(periodStart(p.cycle, s.at.toLocalDate()), delta(s), Integer::sum);
        LocalDate cur = periodStart(p.cycle, last);
        boolean running = realEnd(p, today) == null;
        for (LocalDate ps = periodStart(p.cycle, p.start); !ps.isAfter(cur); ps = nextPeriod(p.cycle, ps))
            out.add(new Cyc(ps, done.getOrDefault(ps, 0), running && ps.equals(cur)));
        return out;
    }

    /** The cycle state at the end of each day with records: date -> {done in its cycle, records that day}. */
    static TreeMap<LocalDate, int[]> days(Plan p) {
        TreeMap<LocalDate, int[]> out = new TreeMap<>();
        Map<LocalDate, Integer> run = new HashMap<>();
        for (Step s : p.steps) {
            // merge returns the cycle's running total after this step, so v[0] ends up holding the
            // total after that day's last step in list order.
            int d = run.merge(periodStart(p.cycle, s.at.toLocalDate()), delta(s), Integer::sum);
            int[] v = out.computeIfAbsent(s.at.toLocalDate(), k -> new int[2]);
            v[0] = d;
            v[1]++;
        }
        return out;
    }

    static Map<String, Object> dayLog(Plan p, LocalDate day, int done) {
        return m("current_cmple_rate", rate(done, p.amount), "current_done_amount", done,
                "cycle_completed_flag", done >= p.amount ? 1 : 0, "record_date", day.toString());
    }

    /** Amount sent as digits, or for focus plans as text such as "1小时30分钟". */
    static int parseAmount(String s) {
        if (s == null) return 0;
        s = s.trim().replace("次", "");
        if (s.matches("\\d+")) return Integer.parseInt(s);
        Matcher h = Pattern.compile("(\\d+)小时").matcher(s), mi = Pattern.compile("(\\d+)分钟").matcher(s);
        return (h.find() ? Integer.parseInt(h.group(1)) * 60 : 0) + (mi.find() ? Integer.parseInt(mi.group(1)) : 0);
    }

    /** The reminder of the current cycle: the next one to come, else the last one passed: {text, epoch seconds}. */
    static String[] reminder(Plan p, LocalDateTime now) {
        String[] none = {"", "0"};
        if (p.remind == null || realEnd(p, now.toLocalDate()) != null || p.start.isAfter(now.toLocalDate())
                || currentDone(p, now.toLocalDate()) >= p.amount) return none;
        LocalDateTime next = null, past = null;
        String nextText = null, pastText = null;
        for (Object o : (List<?>) Json.parse(p.remind)) {
            Matcher mt = REMIND.matcher(String.valueOf(o).trim());
            if (!mt.matches()) continue;
            LocalDate d = now.toLocalDate();
            // The weekday character is looked up in WEEK, where 日 is 0 (this week's Sunday); an
            // unknown character gives -1, which is clamped to Sunday.
            if (mt.group(1) != null) d = periodStart(2, d).plusDays(Math.max(0, WEEK.indexOf(mt.group(1))));
            else if (mt.group(2) != null) {
                int dom = Integer.parseInt(mt.group(2));
                // A day-of-month reminder past this month's length, such as 31 in a 30-day month,
                // is skipped.
                if (dom > d.lengthOfMonth()) continue;
                d = d.withDayOfMonth(dom);
            }
            LocalDateTime t = d.atTime(Integer.parseInt(mt.group(3)), Integer.parseInt(mt.group(4)));
            if (!t.isBefore(now)) {
                if (next == null || t.isBefore(next)) { next = t; nextText = String.valueOf(o); }
            } else if (past == null || t.isAfter(past)) { past = t; pastText = String.valueOf(o); }
        }
        LocalDateTime t = next != null ? next : past;
        if (t == null) return none;
        return new String[]{next != null ? nextText : pastText, String.valueOf(t.atZone(ZoneId.systemDefault()).toEpochSecond())};
    }

    /** Row of the home list (TaskInfo). */
    static Map<String, Object> info(Plan p, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        Tally t = new Tally();
        int streak = 0, total = 0;
        for (Cyc c : cycles(p, today)) {
            t.add(c, p.amount);
            if (c.done > 0) total++;
            // The streak grows with each full cycle; an unfinished current cycle leaves it
            // unchanged, and any other shortfall resets it to 0.
            streak = c.done >= p.amount ? streak + 1 : c.current ? streak : 0;
        }
        int cur = p.start.isAfter(today) ? 0 : currentDone(p, today);
        String[] r = reminder(p, now);
        return m("id", p.id, "title", p.title, "type", p.type, "cycle", p.cycle, "amount", p.amount,
                "start_date", p.start.toString(), "end_date", p.end == null ? null : p.end.toString(),
                "continuous_no", streak, "total_times", total, "plan_done_amount", t.amount,
                "current_done_amount", cur, "completed_flag", cur >= p.amount ? 1 : 0,
                "cycle_cmple_rate", rate(cur, p.amount), "current_remind_time", r[0], "current_remind_timestamp", r[1]);
    }

    /** TaskDetail: the home row's values plus the plan statistics and the marked days. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(Plan p, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        Map<String, Object> info = info(p, now);
        Tally t = new Tally();
        for (Cyc c : cycles(p, today)) t.add(c, p.amount);
        Map<String, Object> months = new TreeMap<>();
        days(p).forEach((d, v) -> ((List<Object>) months.computeIfAbsent(d.toString().substring(0, 7), k -> new ArrayList<>()))
                .add(dayLog(p, d, v[0])));
        LocalDate end = realEnd(p, today);
        LocalDate last = lastDay(p, today);
        Period run = last.isBefore(p.start) ? Period.ZERO : Period.between(p.start, last.plusDays(1));
        // A run of 1 month and 15 days gives "1月15天"; years and months appear only when nonzero,
        // and days appear when nonzero or when the whole run is under a month.
        String duration = (run.getYears() > 0 ? run.getYears() + "年" : "") + (run.getMonths() > 0 ? run.getMonths() + "月" : "")
                + (run.getDays() > 0 || run.toTotalMonths() == 0 ? run.getDays() + "天" : "");
        return m("id", p.id, "title", p.title, "type", p.type, "cycle", p.cycle, "amount", p.amount,
                "avg_taken_amount", t.counted() == 0 ? 0 : t.amount / t.counted(), "start_date", p.start.toString(),
                "real_end_date", end == null ? null : end.toString(), "end_date", p.end == null ? null : p.end.toString(),
                "current_cycle", m("completed_flag", info.get("completed_flag"), "current_done_amount", info.get("current_done_amount"),
                        "cycle_cmple_rate", info.get("cycle_cmple_rate")),
                "current_remind_time", info.get("current_remind_time"), "current_remind_timestamp", info.get("current_remind_timestamp"),
                "stats", m("plan_ach_rate", t.rate(), "plan_done_amount", t.amount, "duration", duration,
                        "continuous_times", info.get("continuous_no"), "total_times", info.get("total_times"),
                        "complete_times", t.complete, "incomplete_times", t.incomplete, "unexe_times", t.unexe),
                "year_month_days", months, "quotation", QUOTES[Math.floorMod(p.id + today.getDayOfYear(), QUOTES.length)]);
    }

    /** The plan's log rows of one day, newest first (LogInfo). */
    static List<Object> logRows(Plan p, LocalDate day) {
        List<Object> out = new ArrayList<>();
        Map<LocalDate, Integer> run = new HashMap<>();
        for (Step s : p.steps) {
            int d = run.merge(periodStart(p.cycle, s.at.toLocalDate()), delta(s), Integer::sum);
            if (s.at.toLocalDate().equals(day))
                out.add(0, m("amount", p.amount, "created_at", s.at.format(TIME), "current_cmple_rate", rate(d, p.amount),
                        "current_done_amount", d, "cycle_completed_flag", d >= p.amount ? 1 : 0, "step_act", s.act, "step_size", s.size));
        }
        return out;
    }

    /** HistoryTaskInfo of a plan on a day with records, or null when it has none that day. */
    static Map<String, Object> history(Plan p, LocalDate day) {
        int[] v = days(p).get(day);
        if (v == null) return null;
        LocalDateTime last = null;
        for (Step s : p.steps) if (s.at.toLocalDate().equals(day)) last = s.at;
        return m("task_plan_id", p.id, "title", p.title, "type", p.type, "cycle", p.cycle, "amount", p.amount,
                "last_record_time", last.format(TIME), "current_done_amount", v[0],
                "cycle_completed_flag", v[0] >= p.amount ? 1 : 0, "current_cmple_rate", rate(v[0], p.amount));
    }

    /** StopTaskInfo of an ended plan. */
    static Map<String, Object> stopped(Plan p, LocalDate today) {
        Tally t = new Tally();
        int total = 0;
        for (Cyc c : cycles(p, today)) {
            t.add(c, p.amount);
            if (c.done > 0) total++;
        }
        return m("id", p.id, "title", p.title, "type", p.type, "cycle", p.cycle, "amount", p.amount,
                "start_date", p.start.toString(), "real_end_date", realEnd(p, today).toString(),
                "total_times", total, "plan_ach_rate", t.rate());
    }

    /** TaskBaseInfo: the plan as it was entered, for editing. */
    static Map<String, Object> base(Plan p) {
        return m("id", p.id, "title", p.title, "type", p.type, "cycle", p.cycle, "amount", p.amount,
                "start_date", p.start.toString(), "end_date", p.end == null ? null : p.end.toString(), "remind_time", p.remind);
    }

    /** One page of a list: PageInfo / LogPageInfo. */
    static Map<String, Object> page(List<?> all, int page) {
        // Pages are 1-based with 20 rows each; page 0 or below gives the first 20 rows, and a page
        // past the end gives an empty list with has_more 0.
        int size = 20, from = Math.min(all.size(), Math.max(0, (page - 1) * size)), to = Math.min(all.size(), from + size);
        return m("current_page", page, "has_more", to < all.size() ? 1 : 0, "list", new ArrayList<>(all.subList(from, to)));
    }
}
