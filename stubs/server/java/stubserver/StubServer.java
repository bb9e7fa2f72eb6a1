// Replacement of the app's backend (the /dj-tools-api/ service) and of its two IP lookups for local runs and tests;
// not the real servers.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every path of the app's HttpApi on 127.0.0.1 with {code, msg, data} JSON (code 200 on success, 400 on bad
 * input, 500 when refused), keeping users, friend requests, friendships and location reports in memory. Config,
 * question types and contact entries come from stubs/server/data/backend.json (path relative to the working
 * directory, or the system property stubserver.data), else from a class-path resource /backend.json.
 * The IP lookups answer as their hosts do: /get_client_ip the caller's address as text, /ip.jsp?ip=… JSON with the
 * place of that IPv4 address in backend.json's ipRanges ("addr", empty outside every range).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final class User {
        int id;
        String appId, djId, phone = "";
        final Set<User> friends = new LinkedHashSet<>(); // in order of becoming friends
        final List<Report> reports = new ArrayList<>();
    }

    private record Report(long time, String lat, String lng, String address) {}

    private static final class Msg {
        int id, status; // 0 pending, 1 accepted, 2 refused
        User from, to;
        long time;
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byDevice = new HashMap<>(), byPhone = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<JsonObject> installs = new ArrayList<>(), forms = new ArrayList<>();

    /** Starts on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        data = load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The bodies of the install reports received (app/v2/install), oldest first. */
    public synchronized List<JsonObject> installs() {
        return new ArrayList<>(installs);
    }

    /** The after-sales forms received (vip/afterSalesForm), oldest first. */
    public synchronized List<JsonObject> forms() {
        return new ArrayList<>(forms);
    }

    private static JsonObject load() throws IOException {
        Path f = Paths.get(System.getProperty("stubserver.data", "stubs/server/data/backend.json"));
        try (Reader r = Files.exists(f) ? Files.newBufferedReader(f, UTF_8) : new InputStreamReader(
                Objects.requireNonNull(StubServer.class.getResourceAsStream("/backend.json"), "no backend.json"), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/dj-tools-api/", "");
        int status = 200;
        Object out;
        try {
            // The server binds only the loopback address, so every caller runs on the same
            // machine. This path therefore gives back a local address, not the public address that
            // a lookup host on the internet would see.
            if (path.equals("/get_client_ip")) {
                send(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress());
                return;
            }
            if (path.equals("/ip.jsp")) {
                JsonObject p = params(ex), b = new JsonObject();
                String ip = p.has("ip") ? str(p, "ip").trim() : "";
                b.addProperty("ip", ip);
                b.addProperty("addr", place(ip));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(b));
                return;
            }
            JsonObject p = params(ex);
            synchronized (this) {
                out = route(path, p);
            }
        } catch (Refused e) {
            status = e.code == 404 ? 404 : 200;
            out = resp(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = resp(500, String.valueOf(e), null);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The place of an IPv4 address in backend.json's ipRanges; empty outside every range or for another form. */
    private String place(String ip) {
        long v = ipv4(ip);
        for (JsonElement e : data.getAsJsonArray("ipRanges")) {
            JsonObject r = e.getAsJsonObject();
            if (v >= 0 && ipv4(str(r, "from")) <= v && v <= ipv4(str(r, "to"))) return str(r, "addr");
        }
        return "";
    }

    /** A dotted IPv4 address as a number, or -1. */
    private static long ipv4(String s) {
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) return -1;
        long v = 0;
        for (String x : parts) {
            if (!x.matches("\\d{1,3}") || Integer.parseInt(x) > 255) return -1;
            v = v * 256 + Integer.parseInt(x);
        }
        return v;
    }

    /** Query parameters (as strings) and the members of a JSON object body, in one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        if (!body.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw bad("请求体必须是JSON对象");
                e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
            } catch (JsonParseException e) {
                throw bad("请求体不是合法的JSON");
            }
        }
        return p;
    }

    private Object route(String path, JsonObject p) {
        return switch (path) {
            case "location/getUserInfo" -> ok("成功", info(device(p)));
            case "location/bindingPhone" -> ok("绑定成功", bindPhone(p));
            case "location/addFriends" -> ok(addFriend(p), null);
            case "location/getMsgList" -> ok("成功", msgList(p));
            case "location/msgProcessing" -> ok(process(p), null);
            case "location/getFriendList" -> {
                User u = user(p, "userId");
                yield ok("成功", page(new ArrayList<>(u.friends), p).stream().map(f -> people(f, newest(f))).collect(Collectors.toList()));
            }
            case "location/reportLocateInfo" -> ok(report(p), null);
            case "location/getLocationInfoList" -> ok("成功", locations(p));
            case "app/config", "app/v2/config" -> ok("成功", data.get("config"));
            case "app/v2/install" -> {
                installs.add(p);
                yield ok("成功", data.get("config"));
            }
            case "vip/issuesList" -> ok("成功", data.get("issues"));
            case "vip/commonConfig" -> ok("成功", data.get("commonConfig"));
            case "vip/afterSalesForm" -> {
                if (str(p, "issuesId").isBlank()) throw bad("请选择问题类型");
                if (str(p, "content").isBlank()) throw bad("请填写反馈内容");
                forms.add(p);
                yield ok("提交成功", null);
            }
            default -> throw new Refused(404, "接口不存在: /" + path);
        };
    }

    private User device(JsonObject p) {
        String djId = str(p, "djId");
        User u = byDevice.computeIfAbsent(djId, k -> {
            User n = new User();
            users.add(n);
            n.id = users.size();
            return n;
        });
        u.appId = str(p, "appId");
        u.djId = djId;
        return u;
    }

    private Map<String, Object> bindPhone(JsonObject p) {
        String phone = str(p, "phone").trim();
        if (phone.isEmpty()) throw bad("手机号不能为空");
        User u = device(p), owner = byPhone.get(phone);
        if (owner != null && owner != u) { // the phone's user takes over this device
            byDevice.put(u.djId, owner);
            owner.appId = u.appId;
            owner.djId = u.djId;
            return info(owner);
        }
        byPhone.remove(u.phone);
        u.phone = phone;
        byPhone.put(phone, u);
        return info(u);
    }

    private String addFriend(JsonObject p) {
        User from = user(p, "userId"), to = byPhone.get(str(p, "phone").trim());
        if (from.phone.isEmpty()) throw refused("请先绑定手机号");
        if (to == null) throw refused("该手机号未注册");
        if (to == from) throw refused("不能添加自己为好友");
        if (from.friends.contains(to)) throw refused("已经是好友");
        if (msgs.stream().anyMatch(m -> m.from == from && m.to == to && m.status == 0)) throw refused("好友请求已发送，请等待对方处理");
        Msg m = new Msg();
        m.id = msgs.size() + 1;
        m.from = from;
        m.to = to;
        m.time = System.currentTimeMillis();
        msgs.add(m);
        return "好友请求已发送";
    }

    private List<Map<String, Object>> msgList(JsonObject p) {
        User u = user(p, "userId");
        List<Msg> mine = msgs.stream().filter(m -> m.from == u || m.to == u)
                .sorted(Comparator.<Msg>comparingLong(m -> m.time).thenComparingInt(m -> m.id).reversed())
                .collect(Collectors.toList());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return page(mine, p).stream().map(m -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("acceptUserId", m.to.id);
            b.put("acceptUserPhone", m.to.phone);
            b.put("addType", m.from == u ? 0 : 1);
            b.put("createTime", fmt.format(new Date(m.time)));
            b.put("msgId", m.id);
            b.put("sendUserId", m.from.id);
            b.put("sendUserPhone", m.from.phone);
            b.put("status", m.status);
            return b;
        }).collect(Collectors.toList());
    }

    private String process(JsonObject p) {
        int id = integer(p, "msgId"), status = integer(p, "status"), userId = integer(p, "userId");
        if (status != 1 && status != 2) throw bad("status 只能是1或2");
        if (id < 1 || id > msgs.size()) throw refused("消息不存在");
        Msg m = msgs.get(id - 1);
        if (m.to.id != userId) throw refused("无权处理该消息");
        if (m.status != 0) throw refused("该消息已处理");
        m.status = status;
        if (status == 2) return "已拒绝";
        m.from.friends.add(m.to);
        m.to.friends.add(m.from);
        return "已同意";
    }

    private String report(JsonObject p) {
        User u = user(p, "userId");
        JsonElement list = p.get("locateInfoDTOList");
        if (list == null || !list.isJsonArray()) throw bad("locateInfoDTOList 缺失");
        List<Report> add = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) throw bad("locateInfoDTOList 的元素必须是对象");
            JsonObject o = e.getAsJsonObject();
            add.add(new Report(number(o, "reportTime"), str(o, "latitude"), str(o, "longitude"),
                    o.has("address") && !o.get("address").isJsonNull() ? str(o, "address") : ""));
        }
        u.reports.addAll(add);
        return "上报成功";
    }

    private List<Map<String, Object>> locations(JsonObject p) {
        User u = user(p, "userId"), who = p.has("friendUserId") ? user(p, "friendUserId") : u;
        if (who != u && !u.friends.contains(who)) throw refused("对方不是您的好友");
        long start = time(p, "startTime", false), end = time(p, "endTime", true);
        return who.reports.stream().filter(r -> r.time >= start && r.time <= end)
                .sorted(Comparator.comparingLong(Report::time)).map(r -> people(who, r)).collect(Collectors.toList());
    }

    private static Report newest(User u) {
        Report best = null;
        for (Report r : u.reports) if (best == null || r.time >= best.time) best = r;
        return best;
    }

    private static Map<String, Object> people(User u, Report r) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("address", r == null ? null : r.address);
        b.put("latitude", r == null ? null : r.lat);
        b.put("longitude", r == null ? null : r.lng);
        b.put("phone", u.phone);
        b.put("reportTime", r == null ? null : r.time);
        b.put("userId", u.id);
        b.put("nickName", null);
        return b;
    }

    private static Map<String, Object> info(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("appId", u.appId);
        b.put("djId", u.djId);
        b.put("phone", u.phone);
        b.put("userId", u.id);
        return b;
    }

    private static <T> List<T> page(List<T> all, JsonObject p) {
        long page = integer(p, "page"), size = integer(p, "size");
        if (page < 1 || size < 1) throw bad("page 和 size 必须大于0");
        int from = (int) Math.min(all.size(), (page - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    private User user(JsonObject p, String key) {
        int id = integer(p, key);
        if (id < 1 || id > users.size()) throw refused("用户不存在");
        return users.get(id - 1);
    }

    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long[] SPANS = {999, 59_999, 86_399_999};

    /**
     * Epoch milliseconds from a number (values below 1e11 are seconds) or a local date-time string
     * "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; an end time covers the whole last second, minute or day it names.
     */
    private static long time(JsonObject p, String key, boolean end) {
        String s = str(p, key).trim().replace('/', '-').replace('T', ' ');
        if (s.matches("\\d+")) {
            long v = number(p, key);
            return v < 100_000_000_000L ? v * 1000 + (end ? 999 : 0) : v;
        }
        for (int i = 0; i < FORMATS.length; i++) {
            SimpleDateFormat f = new SimpleDateFormat(FORMATS[i]);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d.getTime() + (end ? SPANS[i] : 0);
        }
        throw bad(key + " 格式错误: " + s);
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || !e.isJsonPrimitive()) throw bad("缺少参数 " + key);
        return e.getAsString();
    }

    private static int integer(JsonObject p, String key) {
        return (int) parse(p, key, s -> (long) Integer.parseInt(s));
    }

    private static long number(JsonObject p, String key) {
        return parse(p, key, Long::parseLong);
    }

    private static long parse(JsonObject p, String key, Function<String, Long> f) {
        String s = str(p, key).trim();
        try {
            return f.apply(s);
        } catch (NumberFormatException e) {
            throw bad("参数 " + key + " 不是整数: " + s);
        }
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return resp(200, msg, data);
    }

    private static Map<String, Object> resp(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static Refused bad(String msg) {
        return new Refused(400, msg);
    }

    private static Refused refused(String msg) {
        return new Refused(500, msg);
    }
}
