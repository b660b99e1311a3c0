/*
 * Stand-in: part of the replacement for the app's backend (see BackendServer). The in-memory store
 * (accounts, tokens, plans and their steps, feedback, device reports, uploaded files), optionally
 * kept in a JSON file.
 */
package stub.backend;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** An account; avatar is the path of the uploaded image below the server's base URL, or "". */
    static final class Account {
        long uid;
        String phone, wx, nickname, avatar = "", gender, enterPass;
    }

    /** A task plan; type 1 clock-in (amount = count), 2 focus (amount = minutes); cycle 1 day, 2 week, 3 month. */
    static final class Plan {
        int id, type, cycle, amount;
        long uid;
        String title, remind;
        LocalDate start, end, stopped;
        List<Step> steps = new ArrayList<>();
    }

    /** One log row: act 1 report (+size), 2 revert (-size), 3 reset (-size); reverted marks an undone report. */
    static final class Step {
        LocalDateTime at;
        int act, size;
        String begin, end;
        boolean reverted;
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    final Map<Integer, Plan> plans = new LinkedHashMap<>();
    final List<Object> feedback = new ArrayList<>();
    final Map<String, Object> devices = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Sent SMS codes by purpose + phone: {code, sent millis}. Not saved. */
    final Map<String, String[]> sms = new HashMap<>();
    long nextUid = 10001;
    int nextPlanId = 1;

    Account accountByPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    void save(Path file) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> acc = new ArrayList<>(), pl = new ArrayList<>();
        for (Account a : accounts.values()) acc.add(dump(a));
        for (Plan p : plans.values()) pl.add(dump(p));
        m.put("accounts", acc);
        m.put("tokens", tokens);
        m.put("plans", pl);
        m.put("feedback", feedback);
        m.put("devices", devices);
        m.put("files", files);
        m.put("nextUid", nextUid);
        m.put("nextPlanId", nextPlanId);
        Files.writeString(file, Json.write(m), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    static Store load(Path file) throws Exception {
        Store s = new Store();
        if (file == null || !Files.exists(file)) return s;
        Map<String, Object> m = (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
        for (Object o : (List<Object>) m.get("accounts")) {
            Account a = fill(new Account(), (Map<String, Object>) o);
            s.accounts.put(a.uid, a);
        }
        ((Map<String, Object>) m.get("tokens")).forEach((k, v) -> s.tokens.put(k, ((Number) v).longValue()));
        for (Object o : (List<Object>) m.get("plans")) {
            Plan p = fill(new Plan(), (Map<String, Object>) o);
            s.plans.put(p.id, p);
        }
        s.feedback.addAll((List<Object>) m.get("feedback"));
        s.devices.putAll((Map<String, Object>) m.get("devices"));
        ((Map<String, Object>) m.get("files")).forEach((k, v) -> s.files.put(k, Base64.getDecoder().decode((String) v)));
        s.nextUid = ((Number) m.get("nextUid")).longValue();
        s.nextPlanId = ((Number) m.get("nextPlanId")).intValue();
        return s;
    }

    private static Map<String, Object> dump(Object o) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Field f : o.getClass().getDeclaredFields()) {
            Object v = f.get(o);
            if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object e : (List<?>) v) l.add(dump(e));
                v = l;
            } else if (v instanceof LocalDate || v instanceof LocalDateTime) v = v.toString();
            m.put(f.getName(), v);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T> T fill(T o, Map<String, Object> m) throws Exception {
        for (Field f : o.getClass().getDeclaredFields()) {
            Object v = m.get(f.getName());
            Class<?> t = f.getType();
            if (v == null) continue;
            if (t == int.class) f.setInt(o, ((Number) v).intValue());
            else if (t == long.class) f.setLong(o, ((Number) v).longValue());
            else if (t == boolean.class) f.setBoolean(o, (Boolean) v);
            else if (t == LocalDate.class) f.set(o, LocalDate.parse((String) v));
            else if (t == LocalDateTime.class) f.set(o, LocalDateTime.parse((String) v));
            else if (t == List.class) for (Object e : (List<Object>) v) ((Plan) o).steps.add(fill(new Step(), (Map<String, Object>) e));
            else f.set(o, v);
        }
        return o;
    }
}
