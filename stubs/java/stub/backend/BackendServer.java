/*
 * Stand-in for the app's backend (the server behind LoginApi, MainApi and ConfigApi), which cannot
 * be had here. Plain JDK: com.sun.net.httpserver on 127.0.0.1, an in-memory store (optionally kept
 * in the JSON file named by -Dbackend.store), and the envelope {code, msg, data} the app's
 * DefaultApiWrapper reads: success code 0, -250 for a missing or unknown token, data never null.
 * The SMS gateway and the WeChat sign-in behind it are stand-ins too: codes are printed and can be
 * read at GET /stub/sms?phone=, and a WeChat code is taken as the identity of the WeChat user.
 *
 * Run on its own: java -cp <classes> stub.backend.BackendServer [port]   (0 or none = a free port;
 * or -Dbackend.port=). In-process: BackendServer.start(0) returns the base URL, stop() ends it.
 * Upgrade check: -Dbackend.upgrade.version=<versionCode> [.name, .info, .force=true,
 * .apk=<file served for download>], read on every check.
 */
package stub.backend;

import static stub.backend.Plans.m;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.Store.Account;
import stub.backend.Store.Plan;
import stub.backend.Store.Step;

public final class BackendServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    private static Store store;
    private static Path storeFile;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(boolean auth, Handler h) {
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: query, form and JSON body fields in one map, multipart parts, the caller's account. */
    private static final class Req {
        final Map<String, Object> p = new HashMap<>();
        Map<String, byte[]> parts = Map.of();
        String base, token;
        Account acc;

        String str(String k) {
            Object v = p.get(k);
            return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString();
        }

        String need(String k) {
            String v = str(k);
            if (v == null || v.isBlank()) throw fail(400, "缺少参数 " + k);
            return v.trim();
        }

        int num(String k) {
            try {
                return Integer.parseInt(need(k));
            } catch (NumberFormatException e) {
                throw fail(400, "参数无效 " + k);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        System.out.println("BackendServer listening on " + start(port));
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) and returns its base URL; a running server is kept, and a restarted one keeps its data. */
    public static synchronized String start(int port) throws Exception {
        if (server != null) return baseUrl;
        String file = System.getProperty("backend.store");
        storeFile = file == null || file.isBlank() ? null : Path.of(file);
        if (store == null) store = Store.load(storeFile);
        // Unlike a hosted backend, this server listens only on the loopback address, so only
        // clients on the same machine can reach it; a backlog of 0 leaves the connection queue
        // length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", BackendServer::exchange);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        baseUrl = null;
    }

    private static ApiError fail(int code, String msg) {
        return new ApiError(code, msg);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        int code = 0;
        String msg = "";
        Object data;
        synchronized (BackendServer.class) {
            try {
                parse(ex, r);
                if (path.startsWith("/stub/") && !path.equals("/stub/sms")) {
                    file(ex, path);
                    return;
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                Long uid = r.token == null ? null : store.tokens.get(r.token);
                r.acc = uid == null ? null : store.accounts.get(uid);
                Route route = ROUTES.get(path);
                if (route == null) throw fail(404, "接口不存在: " + path);
                if (route.auth && r.acc == null) throw fail(-250, "登录已失效，请重新登录");
                data = route.h.handle(r);
                if (storeFile != null && (!"GET".equals(ex.getRequestMethod()) || path.endsWith("/logout"))) store.save(storeFile);
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = Map.of();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器错误: " + e;
                data = Map.of();
            }
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(m("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/")) {
            r.parts = multipart(body, type);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        try {
            if (text.startsWith("{")) r.p.putAll((Map<String, Object>) Json.parse(text));
            else form(text, r.p);
        } catch (RuntimeException e) {
            throw fail(400, "请求格式错误");
        }
    }

    private static void form(String s, Map<String, Object> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return parts;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2, head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = head < 0 ? -1 : indexOf(body, delim, head);
            if (next < 0) break;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
            if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(body, head + 4, next));
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Stand-in resources: uploaded files, the upgrade apk and plain pages for the configured URLs. */
    private static void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] b = null;
        String type = "application/octet-stream";
        if (path.startsWith("/stub/files/")) {
            b = store.files.get(name);
            type = "image/jpeg";
        } else if (path.startsWith("/stub/apk/") && System.getProperty("backend.upgrade.apk") != null) {
            Path apk = Path.of(System.getProperty("backend.upgrade.apk"));
            if (Files.isRegularFile(apk)) b = Files.readAllBytes(apk);
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/stub/page/")) {
            String title = Map.of("user_agreement", "用户协议", "privacy_agreement", "隐私政策", "member_agreement", "会员协议",
                    "help", "帮助中心", "download", "下载时间大师").getOrDefault(name, name);
            b = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>时间大师</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, b);
    }

    private static void route(String path, boolean auth, Handler h) {
        ROUTES.put(path, new Route(auth, h));
    }

    // ---------------------------------------------------------------- accounts (LoginApi)

    private static String phone(Req r) {
        String phone = r.need("phone_number");
        if (!phone.matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
        return phone;
    }

    /** The SMS gateway stand-in: keeps and prints a 6-digit code; one per phone and purpose per minute. */
    private static Object sendSms(String purpose, String phone) {
        String[] old = store.sms.get(purpose + ":" + phone);
        if (old != null && System.currentTimeMillis() - Long.parseLong(old[1]) < 60_000) throw fail(429, "验证码已发送，请稍后再试");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.sms.put(purpose + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[backend] SMS to +86 " + phone + " (" + purpose + "): " + code);
        return Map.of();
    }

    private static void checkSms(String purpose, String phone, String code) {
        String[] sent = store.sms.get(purpose + ":" + phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > 600_000)
            throw fail(400, "验证码错误或已过期");
        store.sms.remove(purpose + ":" + phone);
    }

    private static Object signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, a.uid);
        return m("uid", String.valueOf(a.uid), "access_token", token);
    }

    private static Account newAccount(String nickname) {
        Account a = new Account();
        a.uid = store.nextUid++;
        a.nickname = nickname;
        store.accounts.put(a.uid, a);
        return a;
    }

    private static Object user(Account a, String base) {
        int level = Stats.level(store, a.uid, LocalDate.now());
        return m("uid", a.uid, "avatar", a.avatar.isEmpty() ? "" : base + a.avatar, "gender", a.gender, "nickname", a.nickname, "level", level,
                "level_name", Stats.LEVELS[level][0], "need_enter_pass", a.enterPass == null ? 0 : 1, "theme", 0,
                "vip_flag", 0, "is_binded", a.phone == null ? 0 : 1, "phone_number", m("mcode", 86, "mobile", a.phone));
    }

    static {
        route("/stub/sms", false, r -> {
            String phone = r.need("phone"), found = null;
            long at = -1;
            for (Map.Entry<String, String[]> e : store.sms.entrySet())
                if (e.getKey().endsWith(":" + phone) && Long.parseLong(e.getValue()[1]) > at) {
                    at = Long.parseLong(e.getValue()[1]);
                    found = e.getKey();
                }
            if (found == null) throw fail(404, "没有发给该号码的验证码");
            return m("phone", phone, "purpose", found.substring(0, found.indexOf(':')), "code", store.sms.get(found)[0]);
        });
        route("/api/login/mobile", false, r -> sendSms("login", phone(r)));
        route("/api/login/mobile/token", false, r -> {
            String phone = phone(r);
            checkSms("login", phone, r.need("verify_code"));
            Account a = store.accountByPhone(phone);
            if (a == null) {
                a = newAccount("用户" + phone.substring(7));
                a.phone = phone;
            }
            return signIn(a);
        });
        route("/api/login/wechat/token", false, r -> {
            String code = r.need("code");
            for (Account a : store.accounts.values()) if (code.equals(a.wx)) return signIn(a);
            Account a = newAccount("微信用户" + Integer.toHexString(code.hashCode() & 0xffff));
            a.wx = code;
            return signIn(a);
        });
        route("/api/account/info", true, r -> user(r.acc, r.base));
        route("/api/account/logout", false, r -> {
            if (r.token != null) store.tokens.remove(r.token);
            return Map.of();
        });
        route("/api/account/cancel", true, r -> {
            store.accounts.remove(r.acc.uid);
            store.tokens.values().removeIf(uid -> uid == r.acc.uid);
            store.plans.values().removeIf(p -> p.uid == r.acc.uid);
            return Map.of();
        });
        route("/api/account/info/upload/avatar", true, r -> {
            byte[] img = r.parts.get("avatar");
            if (img == null || img.length == 0) throw fail(400, "缺少头像文件");
            String name = "avatar-" + r.acc.uid + "-" + System.currentTimeMillis() + ".jpg";
            store.files.put(name, img);
            r.acc.avatar = "stub/files/" + name;
            return m("avatar", r.base + r.acc.avatar);
        });
        route("/api/account/info/update", true, r -> {
            if (r.str("nickname") != null && !r.str("nickname").isBlank()) r.acc.nickname = r.str("nickname").trim();
            if (r.str("gender") != null && !r.str("gender").isBlank()) r.acc.gender = r.str("gender").trim();
            return Map.of();
        });
        route("/api/feedback/add", true, r -> {
            int type = r.num("type");
            String content = r.need("content");
            if (type != 1 && type != 2) throw fail(400, "反馈类型无效");
            if (content.length() > 200) throw fail(400, "反馈内容不能超过200字");
            store.feedback.add(m("uid", r.acc.uid, "type", type, "content", content, "created_at", LocalDateTime.now().format(Plans.TIME)));
            return Map.of();
        });
        route("/api/account/info/mobile/bind/verify", true, r -> {
            String phone = phone(r);
            Account owner = store.accountByPhone(phone);
            if (owner != null) throw fail(400, owner == r.acc ? "已绑定该手机号" : "该手机号已被其他账号绑定");
            return sendSms("bind", phone);
        });
        route("/api/account/info/mobile/bind", true, r -> {
            String phone = phone(r);
            checkSms("bind", phone, r.need("verify_code"));
            if (store.accountByPhone(phone) != null) throw fail(400, "该手机号已被其他账号绑定");
            r.acc.phone = phone;
            return Map.of();
        });
        route("/api/account/enterpass/cancel/verify", true, r -> {
            if (r.acc.phone == null) throw fail(400, "请先绑定手机号");
            if (!r.acc.phone.equals(phone(r))) throw fail(400, "与绑定的手机号不一致");
            return sendSms("cleanpwd", r.acc.phone);
        });
        route("/api/account/enterpass/cancel", true, r -> {
            if (r.acc.phone == null) throw fail(400, "请先绑定手机号");
            checkSms("cleanpwd", r.acc.phone, r.need("verify_code"));
            r.acc.enterPass = null;
            return Map.of();
        });
        route("/api/account/enterpass/set", true, r -> {
            String pass = r.need("enter_pass");
            if (!pass.equals(r.str("enter_pass_repeat"))) throw fail(400, "两次输入的密码不一致");
            if (r.acc.phone == null) throw fail(400, "请先绑定手机号");
            r.acc.enterPass = pass;
            return Map.of();
        });

        // ------------------------------------------------------------ config (ConfigApi)

        route("/api/sys/config/info", false, r -> m("ad_switch", 0, "comment_guide_rate", 30, "comment_guide_switch", 1,
                "download_url", r.base + "stub/page/download", "help_acticle_list_url", r.base + "stub/page/help",
                "member_agreement_url", r.base + "stub/page/member_agreement",
                "privacy_agreement_url", r.base + "stub/page/privacy_agreement",
                "share_app_text", "时间大师，助您规划时光、养成好习惯，实现高效自我提升",
                "user_agreement_url", r.base + "stub/page/user_agreement", "user_level_list", Stats.levelList()));
        route("/api/sys/upgrade/check", false, r -> {
            int latest = Integer.getInteger("backend.upgrade.version", 0), mine = r.num("version_number");
            if (latest <= mine) return m("lastest_version_number", Math.max(latest, mine), "lastest_version_str", null,
                    "upgrade_info", null, "force_upgrade", 0, "upgrade_from", 1, "download_url", null);
            String apk = System.getProperty("backend.upgrade.apk");
            String name = System.getProperty("backend.upgrade.name", String.valueOf(latest));
            return m("lastest_version_number", latest, "lastest_version_str", name,
                    "upgrade_info", System.getProperty("backend.upgrade.info", "新版本 v" + name),
                    "force_upgrade", Boolean.getBoolean("backend.upgrade.force") ? 1 : 0, "upgrade_from", 1,
                    "download_url", apk != null && Files.isRegularFile(Path.of(apk)) ? r.base + "stub/apk/timelordor-" + latest + ".apk" : "");
        });
        route("/api/account/device/report", true, r -> {
            Map<String, Object> d = new LinkedHashMap<>(r.p);
            d.put("reported_at", LocalDateTime.now().format(Plans.TIME));
            store.devices.put(String.valueOf(r.acc.uid), d);
            return Map.of();
        });

        // ------------------------------------------------------------ tasks (MainApi)

        route("/api/task/plan/list", true, r -> {
            List<Object> list = new ArrayList<>();
            LocalDateTime now = LocalDateTime.now();
            for (Plan p : Stats.plansOf(store, r.acc.uid)) if (Plans.realEnd(p, now.toLocalDate()) == null) list.add(Plans.info(p, now));
            return m("current_page", 1, "has_more", 0, "list", list);
        });
        route("/api/task/plan/info/detail", true, r -> Plans.detail(plan(r, "task_plan_id"), LocalDateTime.now()));
        route("/api/task/plan/stop/detail", true, r -> Plans.detail(plan(r, "task_plan_id"), LocalDateTime.now()));
        route("/api/task/plan/info", true, r -> Plans.base(plan(r, "task_plan_id")));
        route("/api/task/plan/create", true, r -> {
            Plan p = new Plan();
            edit(p, r);
            p.id = store.nextPlanId++;
            p.uid = r.acc.uid;
            store.plans.put(p.id, p);
            return m("task_plan_id", String.valueOf(p.id));
        });
        route("/api/task/plan/update", true, r -> edit(plan(r, "id"), r));
        route("/api/task/plan/delete", true, r -> {
            store.plans.remove(plan(r, "id").id);
            return Map.of();
        });
        route("/api/task/plan/stop", true, r -> {
            Plan p = plan(r, "id");
            if (Plans.realEnd(p, LocalDate.now()) != null) throw fail(400, "任务已结束");
            p.stopped = LocalDate.now();
            return Map.of();
        });
        route("/api/task/plan/report", true, r -> {
            Plan p = running(r);
            int size = r.num("step_size");
            if (size < 1) throw fail(400, "记录数量无效");
            Step s = step(p, 1, size);
            s.begin = r.str("step_begin_time");
            s.end = r.str("step_end_time");
            return progress(p, size);
        });
        route("/api/task/plan/cancel", true, r -> {
            Plan p = running(r);
            LocalDate cur = Plans.periodStart(p.cycle, LocalDate.now());
            for (int i = p.steps.size() - 1; i >= 0; i--) {
                Step s = p.steps.get(i);
                if (s.act == 3 || !Plans.periodStart(p.cycle, s.at.toLocalDate()).equals(cur)) break;
                if (s.act == 1 && !s.reverted) {
                    s.reverted = true;
                    step(p, 2, s.size);
                    return progress(p, s.size);
                }
            }
            throw fail(400, "本周期没有可撤销的记录");
        });
        route("/api/task/plan/reset", true, r -> {
            Plan p = running(r);
            int done = Plans.currentDone(p, LocalDate.now());
            if (done <= 0) throw fail(400, "本周期还没有进度");
            step(p, 3, done);
            return progress(p, done);
        });
        route("/api/task/plan/info/log/day", true, r -> Plans.page(Plans.logRows(plan(r, "task_plan_id"), date(r.need("date"))), r.num("page")));
        route("/api/task/plan/info/log/year", true, r -> {
            Plan p = plan(r, "task_plan_id");
            int year = r.num("year");
            Map<String, List<Object>> out = new LinkedHashMap<>();
            for (int mo = 1; mo <= 12; mo++) out.put(String.valueOf(mo), new ArrayList<>());
            Plans.days(p).forEach((d, v) -> {
                if (d.getYear() == year) out.get(String.valueOf(d.getMonthValue())).add(Plans.dayLog(p, d, v[0]));
            });
            return out;
        });
        route("/api/task/plan/stop/list", true, r -> {
            LocalDate today = LocalDate.now();
            List<Plan> ended = new ArrayList<>();
            for (Plan p : Stats.plansOf(store, r.acc.uid)) if (Plans.realEnd(p, today) != null) ended.add(p);
            ended.sort((a, b) -> Plans.realEnd(b, today).compareTo(Plans.realEnd(a, today)));
            List<Object> list = new ArrayList<>();
            for (Plan p : ended) list.add(Plans.stopped(p, today));
            return Plans.page(list, r.num("page"));
        });
        route("/api/task/plan/info/log/history", true, r -> {
            LocalDate day = date(r.need("date"));
            List<Object> list = new ArrayList<>();
            for (Plan p : Stats.plansOf(store, r.acc.uid)) {
                Map<String, Object> h = Plans.history(p, day);
                if (h != null) list.add(h);
            }
            return Plans.page(list, r.num("page"));
        });
        route("/api/account/stat", true, r -> Stats.detail(store, r.acc.uid, LocalDate.now()));
        route("/api/account/stat/log/year", true, r -> Stats.logYear(store, r.acc.uid, r.num("year")));
        route("/api/account/stat/cycle/year", true, r -> Stats.byCycle(store, r.acc.uid, r.num("year"), LocalDate.now()));
        route("/api/sys/festival/info", false, r -> Festival.info(date(r.need("date"))));
    }

    // ---------------------------------------------------------------- task helpers

    /** A date sent as yyyy-MM-dd, also unpadded (2024-3-7). */
    private static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw fail(400, "日期无效: " + s);
        }
    }

    /** The caller's plan with the id in the given field. */
    private static Plan plan(Req r, String key) {
        Plan p = store.plans.get(r.num(key));
        if (p == null || p.uid != r.acc.uid) throw fail(404, "任务不存在");
        return p;
    }

    /** The caller's plan of task_plan_id that has started and not ended. */
    private static Plan running(Req r) {
        Plan p = plan(r, "task_plan_id");
        if (Plans.realEnd(p, LocalDate.now()) != null) throw fail(400, "任务已结束");
        if (p.start.isAfter(LocalDate.now())) throw fail(400, "任务尚未开始");
        return p;
    }

    private static Step step(Plan p, int act, int size) {
        Step s = new Step();
        s.at = LocalDateTime.now();
        s.act = act;
        s.size = size;
        p.steps.add(s);
        return s;
    }

    /** TaskReportResponse after a step of the given size: the cycle's new amount and rate. */
    private static Object progress(Plan p, int size) {
        int after = Plans.currentDone(p, LocalDate.now()), before = after - Plans.delta(p.steps.get(p.steps.size() - 1));
        return m("current_done_amount", after, "current_complete_rate", Plans.rate(after, p.amount),
                "task_cycle_change_to_completed", before < p.amount && after >= p.amount ? 1 : 0, "step_size", size);
    }

    /** Sets a plan from the fields of create / update; a missing remind_time or end_date clears it. */
    private static Object edit(Plan p, Req r) {
        String title = r.need("title");
        int type = r.num("type"), cycle = r.num("cycle"), amount = Plans.parseAmount(r.need("amount"));
        if (type != 1 && type != 2) throw fail(400, "任务类型无效");
        if (cycle < 1 || cycle > 3) throw fail(400, "任务周期无效");
        if (amount <= 0) throw fail(400, "任务目标无效");
        LocalDate start = date(r.need("start_date"));
        LocalDate end = r.str("end_date") == null || r.str("end_date").isBlank() ? null : date(r.str("end_date"));
        if (end != null && end.isBefore(start)) throw fail(400, "结束日期不能早于开始日期");
        String remind = r.str("remind_time");
        if (remind != null && !remind.isBlank()) {
            try {
                if (!(Json.parse(remind) instanceof List)) throw fail(400, "提醒时间无效");
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                throw fail(400, "提醒时间无效");
            }
        } else remind = null;
        p.title = title;
        p.type = type;
        p.cycle = cycle;
        p.amount = amount;
        p.start = start;
        p.end = end;
        p.remind = remind;
        return Map.of();
    }
}
