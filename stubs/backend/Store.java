/* Part of the backend replacement in stubs/: the in-memory data and its seed. */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public static final String KNOWN_USER = "1001";
    public static final String KNOWN_PHONE = "13800000001";

    public final Random random = new Random();
    private final AtomicLong ids = new AtomicLong(5000);

    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<Map<String, Object>> versions = new ArrayList<>();
    public final List<Map<String, Object>> classes = new ArrayList<>();
    public final List<Map<String, Object>> labels = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    /** Each product's spec keys and SKUs, by product id. */
    public final Map<String, List<Map<String, Object>>> specKeys = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> skus = new HashMap<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final Map<String, Map<String, Object>> sites = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    public final List<Map<String, Object>> regions = new ArrayList<>();
    /** Collections and browse records: userId, recordType, recordTypeId. */
    public final List<Map<String, Object>> collections = new ArrayList<>();
    public final List<Map<String, Object>> browsed = new ArrayList<>();
    public final List<Map<String, Object>> pointRecords = new ArrayList<>();
    public final List<Map<String, Object>> props = new ArrayList<>();
    public final Map<String, Map<String, Object>> miningRecords = new LinkedHashMap<>();
    public final List<Map<String, Object>> boxClasses = new ArrayList<>();
    public final Map<String, Map<String, Object>> boxes = new LinkedHashMap<>();
    /** Each box's goods, by box id: type 0 nothing, 1 points, 2 goods, with a probability. */
    public final Map<String, List<Map<String, Object>>> boxGoods = new HashMap<>();
    public final Map<String, Map<String, Object>> boxRecords = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> notices = new LinkedHashMap<>();
    /** "userId:noticeId" of each notice a user has read. */
    public final java.util.Set<String> read = new java.util.HashSet<>();
    public final List<Map<String, Object>> refundReasons = new ArrayList<>();
    public final List<Map<String, Object>> hotWords = new ArrayList<>();
    public final List<Map<String, Object>> accounts = new ArrayList<>();
    public final List<Map<String, Object>> cashRecords = new ArrayList<>();
    /** Shipments' tracking steps, by logistics number. */
    public final Map<String, List<Map<String, Object>>> tracking = new HashMap<>();
    /** Added to the real time, so that a test can let time pass. */
    public long clockOffsetMillis;

    Store() {
        versions.add(row("id", "1", "appType", "0", "appVersion", "1.0.0", "appForce", "2",
                "appDesc", "首个版本", "appLink", "/files/app.apk", "createTime", "2026-01-01 00:00:00"));
        Map<String, Object> known = newUser(KNOWN_PHONE);
        known.put("id", KNOWN_USER);
        users.clear();
        users.put(KNOWN_USER, known);
        known.put("userNickname", "积分达人");
        known.put("integral", "5000");
        Seed.fill(this);
    }

    /** A paid prop starts collecting now, for its produce time in hours. */
    void startMining(Map<String, Object> record) {
        record.put("paid", true);
        record.put("orderState", "1");
        record.put("createTime", time(now()));
        record.put("endTime", time(now() + integer(record.get("produceTime")) * 3600_000L));
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    static final java.text.SimpleDateFormat FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    String time(long millis) {
        synchronized (FORMAT) {
            return FORMAT.format(new java.util.Date(millis));
        }
    }

    long millis(Object time) {
        try {
            synchronized (FORMAT) {
                return FORMAT.parse(String.valueOf(time)).getTime();
            }
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Adds (or with a negative amount takes) points, refusing to go below zero, and records it. */
    void points(Map<String, Object> user, int amount, String reason) throws BackendServer.Fail {
        int balance = integer(user.get("integral")) + amount;
        if (balance < 0) throw new BackendServer.Fail("201", "积分不足");
        user.put("integral", String.valueOf(balance));
        if (amount != 0) {
            pointRecords.add(0, row("id", id(), "userId", user.get("id"), "integralType", amount > 0 ? "1" : "2",
                    "integralNum", String.valueOf(Math.abs(amount)), "reasonTypeStr", reason, "createTime", time(now())));
        }
    }

    /** Marks an order or a prop purchase paid: what a payment service would report. */
    public synchronized void markPaid(String orderNum) {
        for (Map<String, Object> order : orders.values()) {
            if (orderNum.equals(order.get("orderNum")) && "0".equals(order.get("orderState"))) {
                order.put("orderState", "0".equals(order.get("orderType")) ? "1" : "2");
                order.put("paid", true);
            }
        }
        for (Map<String, Object> record : miningRecords.values()) {
            if (orderNum.equals(record.get("orderNum")) && !Boolean.TRUE.equals(record.get("paid"))) startMining(record);
        }
    }

    /** What the leader of an order's site earns by it: the product's teamMoney for each piece. */
    double teamMoney(Map<String, Object> order) {
        Map<String, Object> product = products.get(String.valueOf(order.get("productId")));
        return product == null ? 0 : money(product.get("teamMoney")) * integer(order.get("payNum"));
    }

    public String id() {
        return String.valueOf(ids.incrementAndGet());
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    public Map<String, Object> newUser(String phone) {
        String id = id();
        Map<String, Object> user = row("id", id, "userPhone", phone, "userNickname", "用户" + phone.substring(phone.length() - 4),
                "headImg", "", "sex", "1", "userBirthday", "", "identity", "1", "identityState", "0",
                "idNumber", "", "realName", "", "integral", "0", "balance", "0.00");
        users.put(id, user);
        return user;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("userPhone"))) return user;
        }
        return null;
    }

    /** The user the request names by userId (or id), or a refusal. */
    Map<String, Object> user(BackendServer.Call call) throws BackendServer.Fail {
        String id = call.get("userId").isEmpty() ? call.get("id") : call.get("userId");
        Map<String, Object> user = users.get(id);
        if (user == null) throw new BackendServer.Fail("请先登录");
        return user;
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    void checkCode(String phone, String code) throws BackendServer.Fail {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new BackendServer.Fail("验证码错误");
        codes.remove(phone);
    }

    static int integer(Object value) {
        try {
            return (int) Math.round(Double.parseDouble(String.valueOf(value)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static Map<String, Object> page(List<?> all, BackendServer.Call call) {
        int size = call.num("pageSize", 10);
        int current = Math.max(1, call.num("pageNo", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        List<?> records = all.subList(from, Math.min(all.size(), from + size));
        return row("records", new ArrayList<>(records), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }
}
