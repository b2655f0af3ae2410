// Stand-in for the app's backend (can't be had): the server's state in memory, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, tokens, verification codes, orders and uploaded files. Seeded catalogue entries (stores,
 * cars, models, packages...) stay JsonObjects whose keys are the app's bean field names.
 */
final class Store {
    static final String RESERVED = "reserved", USING = "using", UNPAID = "unpaid", PAID = "paid", CANCELLED = "cancelled";
    static final String[] STATE_DESC = {"", "未认证", "审核中", "已认证", "认证未通过"};

    static final class User {
        String id, phone, name = "", idNo = "", recordNo = "", avatar = "", contactName = "", contactPhone = "";
        String province = "", city = "", county = "", address = "";
        int state = 1;
        double balance, deposit;
        final Map<String, String> images = new HashMap<>();
        final List<JsonObject> coupons = new ArrayList<>();
        /** Trade records, messages, refund requests, invoices, payment orders and the like, newest last. */
        final List<Map<String, Object>> trades = new ArrayList<>(), messages = new ArrayList<>(), refunds = new ArrayList<>(),
                invoices = new ArrayList<>(), payments = new ArrayList<>(), feedback = new ArrayList<>(),
                intentions = new ArrayList<>(), longRents = new ArrayList<>(), wholeOrders = new ArrayList<>();
    }

    static final class Order {
        String id, no, userId, carId, dotId, returnDotId, mealId, state = RESERVED, cancelBy;
        List<String> extras = new ArrayList<>();
        long created, deadline, begin, end, paidAt;
        boolean locked = true, invoiced;
        int minutes, overTime, reports;
        /** Condition reports: the stored photo names and the remarks. */
        final List<String> photos = new ArrayList<>(), remarks = new ArrayList<>();
        double km, fee, timeFee, mileFee, overMile, mealPrice, extrasFee, prePaid, paid, discount;
    }

    final String base;
    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject su = seed.getAsJsonObject("user");
        User u = new User();
        u.id = su.get("id").getAsString();
        u.phone = su.get("phone").getAsString();
        u.name = su.get("name").getAsString();
        u.idNo = su.get("idNo").getAsString();
        u.recordNo = su.get("recordNo").getAsString();
        u.state = su.get("state").getAsInt();
        u.balance = su.get("balance").getAsDouble();
        u.deposit = su.get("deposit").getAsDouble();
        u.contactName = su.get("contactName").getAsString();
        u.contactPhone = su.get("contactPhone").getAsString();
        u.province = su.get("province").getAsString();
        u.city = su.get("city").getAsString();
        u.county = su.get("county").getAsString();
        u.address = su.get("address").getAsString();
        for (JsonElement c : su.getAsJsonArray("coupons")) u.coupons.add(c.getAsJsonObject());
        for (JsonElement e : su.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            message(u, msg.get("code").getAsString(), msg.get("title").getAsString(), msg.get("content").getAsString());
            u.messages.get(u.messages.size() - 1).put("name", msg.get("name").getAsString());
        }
        trade(u, "1", "充值", u.balance);
        trade(u, "1", "押金充值", u.deposit);
        users.put(u.id, u);
        JsonObject so = seed.getAsJsonObject("otherUser");
        User other = new User();
        other.id = so.get("id").getAsString();
        other.phone = so.get("phone").getAsString();
        other.name = so.get("name").getAsString();
        other.state = so.get("state").getAsInt();
        other.deposit = so.get("deposit").getAsDouble();
        users.put(other.id, other);
    }

    // ---- seeded catalogue ----

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The seeded entry of the list whose idKey equals id, or null. */
    JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : list(key)) if (o.get(idKey).getAsString().equals(id)) return o;
        return null;
    }

    JsonObject store(String id) {
        return id == null ? null : find("stores", "id", id);
    }

    /** Cars keep their own mutable JsonObject (position, store), so they are held once. */
    private List<JsonObject> cars;

    List<JsonObject> cars() {
        if (cars == null) cars = list("cars");
        return cars;
    }

    JsonObject car(String id) {
        for (JsonObject c : cars()) if (c.get("carId").getAsString().equals(id)) return c;
        return null;
    }

    JsonObject model(JsonObject car) {
        return find("models", "id", car.get("modelId").getAsString());
    }

    JsonObject strategy(JsonObject car) {
        return find("strategies", "id", car.get("strtgId").getAsString());
    }

    /** A car is free when no reserved or running order holds it. */
    boolean available(JsonObject car) {
        for (Order o : orders) if (o.carId.equals(car.get("carId").getAsString()) && (RESERVED.equals(o.state) || USING.equals(o.state))) return false;
        return true;
    }

    List<JsonObject> freeCars(String dotId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars()) if (c.get("dotId").getAsString().equals(dotId) && available(c)) out.add(c);
        return out;
    }

    /** Parking places left: capacity less the cars standing there and the running orders bound there. */
    int freeParking(JsonObject dot) {
        String id = dot.get("id").getAsString();
        int used = 0;
        for (JsonObject c : cars()) if (c.get("dotId").getAsString().equals(id)) used++;
        for (Order o : orders) if (id.equals(o.returnDotId) && (RESERVED.equals(o.state) || USING.equals(o.state)) && !id.equals(o.dotId)) used++;
        return Math.max(0, dot.get("parking").getAsInt() - used);
    }

    String abs(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    // ---- users, codes, tokens ----

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    void dropUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    /** A 6-digit code per phone, valid 5 minutes; the SMS gateway is the console. */
    void sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail(1, "请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("SMS code for " + phone + ": " + code);
    }

    /** Phone, code, phone, code...: every code must pass before any is used up. */
    void checkCode(String... phoneCode) {
        for (int i = 0; i < phoneCode.length; i += 2) {
            String[] c = codes.get(phoneCode[i]);
            String code = phoneCode[i + 1];
            if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
                throw new StubServer.Fail(1, "验证码错误或已过期");
            }
        }
        for (int i = 0; i < phoneCode.length; i += 2) codes.remove(phoneCode[i]);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String save(byte[] bytes, String ext) {
        String name = "up" + nextId("") + "." + ext;
        files.put(name, bytes);
        return name;
    }

    // ---- records ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SafeVarargs
    static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A message shown in the message list, unread until listed. */
    void message(User u, String code, String title, String content) {
        u.messages.add(m("id", nextId("MSG"), "code", code, "title", title, "name", title, "content", content,
                "createTime", String.valueOf(System.currentTimeMillis()), "isRead", "0"));
    }

    /** type "1" income, "2" expense. */
    void trade(User u, String type, String what, double amount) {
        u.trades.add(m("kind", type, "type", what, "tradeTime", time(System.currentTimeMillis()),
                "amount", ("1".equals(type) ? "+" : "-") + money(amount)));
    }

    Order order(String id) {
        for (Order o : orders) if (o.id.equals(id) || o.no.equals(id)) return o;
        return null;
    }

    /** The order of u that is reserved, running or waiting for payment. */
    Order openOrder(User u) {
        for (Order o : orders) if (o.userId.equals(u.id) && (RESERVED.equals(o.state) || USING.equals(o.state) || UNPAID.equals(o.state))) return o;
        return null;
    }

    boolean refundPending(User u) {
        for (Map<String, Object> r : u.refunds) if ("审核中".equals(r.get("state"))) return true;
        return false;
    }

    /** Cancels a reserved order; a prepaid package goes back to the balance. */
    void cancel(Order o, String by, String why) {
        o.state = CANCELLED;
        o.cancelBy = by;
        o.end = System.currentTimeMillis();
        User u = users.get(o.userId);
        if (u == null) return;
        if (o.prePaid > 0) {
            u.balance += o.prePaid;
            trade(u, "1", "套餐费退回", o.prePaid);
            o.prePaid = 0;
        }
        message(u, "2", "订单已取消", why);
    }

    /** Reservations not picked up by their deadline lapse. */
    void expireReservations() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if (RESERVED.equals(o.state) && o.deadline < now) cancel(o, "timer", "订单" + o.no + "超过取车时间，已自动取消。");
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** Car positions are GPS (WGS-84), store areas and the phone's fixes BD-09, as on the app's map: GPS to BD-09. */
    static double[] bd09(double lat, double lng) {
        double rad = Math.toRadians(lat), magic = 1 - 0.00669342162296594323 * Math.sin(rad) * Math.sin(rad), sq = Math.sqrt(magic);
        double x = lng - 105, y = lat - 35, w = (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + w
                + (20 * Math.sin(y * Math.PI) + 40 * Math.sin(y / 3 * Math.PI)) * 2 / 3 + (160 * Math.sin(y / 12 * Math.PI) + 320 * Math.sin(y * Math.PI / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + w
                + (20 * Math.sin(x * Math.PI) + 40 * Math.sin(x / 3 * Math.PI)) * 2 / 3 + (150 * Math.sin(x / 12 * Math.PI) + 300 * Math.sin(x / 30 * Math.PI)) * 2 / 3;
        lat += dLat * 180 / (6378245.0 * (1 - 0.00669342162296594323) / (magic * sq) * Math.PI);
        lng += dLng * 180 / (6378245.0 / sq * Math.cos(rad) * Math.PI);
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000 / 180);
        double t = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000 / 180);
        return new double[]{z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065};
    }

    /** BD-09 to GPS, by stepping back the forward conversion's offset until it lands. */
    static double[] gps(double lat, double lng) {
        double[] g = {lat, lng};
        for (int i = 0; i < 4; i++) {
            double[] b = bd09(g[0], g[1]);
            g = new double[]{g[0] + lat - b[0], g[1] + lng - b[1]};
        }
        return g;
    }

    /** Whether the car (GPS) stands in the store's return area (BD-09). */
    static boolean carInside(JsonObject store, JsonObject car) {
        double[] b = bd09(car.get("lati").getAsDouble(), car.get("longi").getAsDouble());
        return inside(store.getAsJsonArray("points"), b[0], b[1]);
    }

    /** Ray casting over the store's [[lat,lng],...] polygon. */
    static boolean inside(JsonArray poly, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double ai = poly.get(i).getAsJsonArray().get(0).getAsDouble(), bi = poly.get(i).getAsJsonArray().get(1).getAsDouble();
            double aj = poly.get(j).getAsJsonArray().get(0).getAsDouble(), bj = poly.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((bi > lng) != (bj > lng) && lat < (aj - ai) * (lng - bi) / (bj - bi) + ai) in = !in;
        }
        return in;
    }

    /** [[lat,lng],...] as the app's point beans, {"lat":"..","lng":".."} (asText) or numbers. */
    static List<Map<String, Object>> points(JsonArray poly, boolean asText) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement p : poly) {
            JsonArray a = p.getAsJsonArray();
            out.add(asText ? m("lat", a.get(0).getAsString(), "lng", a.get(1).getAsString()) : m("lat", a.get(0).getAsDouble(), "lng", a.get(1).getAsDouble()));
        }
        return out;
    }

    /** One page (from 1) of ten. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }
}
