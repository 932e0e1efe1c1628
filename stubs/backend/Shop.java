/* Part of the backend replacement in stubs/: the shop, team sites, comments, collections, history. */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.money;
import static backend.Store.row;

class Shop {

    private final BackendServer server;
    private final Store store;

    Shop(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/app/home/index", call -> {
            List<Map<String, Object>> module0 = new ArrayList<>(), module1 = new ArrayList<>();
            for (Map<String, Object> p : store.products.values()) {
                ("0".equals(p.get("productModuleType")) ? module0 : module1).add(p);
            }
            return row("users", store.users.get(call.get("userId")), "bannerList", store.banners,
                    "productClassifyList", store.classes, "productLabelList", store.labels,
                    "productModuleTypeList0", module0, "productModuleTypeList1", module1);
        });
        server.route("/app/home/productList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String name = call.get("productName").replace("%", "");
            for (Map<String, Object> p : store.products.values()) {
                if (!call.get("labelId").isEmpty() && !call.get("labelId").equals(p.get("labelId"))) continue;
                if (!call.get("classifyId").isEmpty() && !call.get("classifyId").equals(p.get("classifyId"))) continue;
                if (!call.get("userTeamId").isEmpty() && !call.get("userTeamId").equals(p.get("userTeamId"))) continue;
                if (!String.valueOf(p.get("productName")).contains(name)) continue;
                rows.add(p);
            }
            Comparator<Map<String, Object>> points = Comparator.comparingInt(p -> integer(p.get("productIntergral")));
            Comparator<Map<String, Object>> price = Comparator.comparingDouble(p -> money(p.get("productPrice")));
            switch (call.get("orerByType")) {
                case "1": rows.sort(points); break;
                case "2": rows.sort(points.reversed()); break;
                case "3": rows.sort(price); break;
                case "4": rows.sort(price.reversed()); break;
                default: break;
            }
            return Store.page(rows, call);
        });
        server.route("/app/home/productDetail", call -> {
            Map<String, Object> product = product(call);
            Map<String, Object> user = store.users.get(call.get("userId"));
            Map<String, Object> address = null;
            if (user != null) {
                for (Map<String, Object> a : store.addresses.values()) {
                    if (user.get("id").equals(a.get("userId")) && "1".equals(a.get("defaultType"))) address = a;
                }
            }
            List<Map<String, Object>> comments = comments(call.get("productId"), "0");
            return row("isSku", store.skus.containsKey(product.get("id")) ? 1 : 0, "isUserCollectionRecords",
                    collection(call.get("userId"), "0", call.get("productId")) != null, "product", product,
                    "productEvaluateVoList", comments.subList(0, Math.min(2, comments.size())), "userAddress", address);
        });
        server.route("/app/home/getSku", call -> {
            Map<String, Object> product = product(call);
            return row("product", product, "productSpecKeyList", store.specKeys.getOrDefault(product.get("id"), new ArrayList<>()),
                    "combList", store.skus.getOrDefault(product.get("id"), new ArrayList<>()));
        });
        server.route("/app/home/addUserRecord", call -> {
            Map<String, Object> user = store.user(call);
            store.browsed.removeIf(r -> user.get("id").equals(r.get("userId")) && call.get("recordNum").equals(r.get("recordTypeId")));
            store.browsed.add(0, row("userRecordId", store.id(), "userId", user.get("id"), "recordType", call.get("recordType"),
                    "recordTypeId", call.need("recordNum")));
            return null;
        });
        server.route("/app/userCenter/userCollectionRecords", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> existing = collection((String) user.get("id"), call.need("recordType"), call.need("recordTypeId"));
            if (existing != null) {
                store.collections.remove(existing);
                return "0";
            }
            store.collections.add(0, row("userRecordId", store.id(), "userId", user.get("id"), "recordType", call.get("recordType"),
                    "recordTypeId", call.get("recordTypeId")));
            return "1";
        });
        server.route("/app/userCenter/userCollectionRecordsList", call -> records(store.collections, call));
        server.route("/app/userCenter/userRecordList", call -> records(store.browsed, call));
        server.route("/app/userCenter/cancelUserCollectionRecords", call -> cancel(store.collections, call));
        server.route("/app/userCenter/cancelUserRecord", call -> cancel(store.browsed, call));
        server.route("/app/home/userTeamList", call -> {
            double lat = money(call.get("latitude")), lng = money(call.get("longitude"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> site : store.sites.values()) rows.add(site(site, lat, lng));
            rows.sort(Comparator.comparingDouble(r -> money(r.get("juli"))));
            return row("users", store.users.get(call.get("userId")), "userTeamListVoIPage", Store.page(rows, call));
        });
        server.route("/app/home/userTeamDetail", call -> {
            Map<String, Object> site = store.sites.get(call.get("id"));
            if (site == null) throw new BackendServer.Fail("站点不存在");
            Map<String, Object> detail = site(site, money(call.get("latitude")), money(call.get("longitude")));
            detail.put("userPhone", store.users.get(String.valueOf(site.get("userId"))).get("userPhone"));
            detail.put("isUserCollectionRecords", collection(call.get("userId"), "1", call.get("id")) != null);
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Map<String, Object> c : store.classes) {
                for (Map<String, Object> p : store.products.values()) {
                    if (site.get("id").equals(p.get("userTeamId")) && c.get("id").equals(p.get("classifyId")) && !classes.contains(c)) classes.add(c);
                }
            }
            detail.put("productClassifyList", classes);
            return detail;
        });
        server.route("/app/home/productEvaluateTitle", call -> {
            List<Map<String, Object>> all = comments(call.need("productId"), "0");
            return row("allNum", all.size(), "imgNum", comments(call.get("productId"), "1").size(),
                    "praiseNum", comments(call.get("productId"), "2").size(), "pertinentNum", comments(call.get("productId"), "3").size(),
                    "differenceNum", comments(call.get("productId"), "4").size());
        });
        server.route("/app/home/productEvaluateList", call -> Store.page(comments(call.need("productId"), call.get("type")), call));
        server.route("/app/home/saveProductEvaluate", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> order = store.orders.get(call.get("orderId"));
            if (order == null || !user.get("id").equals(order.get("userId"))) throw new BackendServer.Fail("订单不存在");
            if (!"3".equals(order.get("orderState"))) throw new BackendServer.Fail("该订单不能评价");
            int level = call.num("evaluateLevel", 0);
            if (level < 1 || level > 5) throw new BackendServer.Fail("请选择评分");
            store.comments.add(0, row("id", store.id(), "productId", order.get("productId"), "userId", user.get("id"),
                    "userNickname", user.get("userNickname"), "headImg", user.get("headImg"), "content", call.need("content"),
                    "evaluateLevel", String.valueOf(level), "imgs", call.get("imgs"), "createTime", store.time(store.now())));
            order.put("orderState", "4");
            return null;
        });
        server.route("/app/productSearch/list", call -> row("records", store.hotWords));
    }

    private Map<String, Object> product(BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> product = store.products.get(call.get("productId"));
        if (product == null) throw new BackendServer.Fail("商品不存在");
        return product;
    }

    /** type 0 all, 1 with pictures, 2 good (4-5), 3 middling (3), 4 bad (1-2). */
    private List<Map<String, Object>> comments(String productId, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.comments) {
            if (!productId.equals(c.get("productId"))) continue;
            int level = integer(c.get("evaluateLevel"));
            boolean keep;
            switch (type) {
                case "1": keep = !String.valueOf(c.get("imgs")).isEmpty(); break;
                case "2": keep = level >= 4; break;
                case "3": keep = level == 3; break;
                case "4": keep = level <= 2; break;
                default: keep = true;
            }
            if (keep) rows.add(c);
        }
        return rows;
    }

    private Map<String, Object> collection(String userId, String type, String id) {
        for (Map<String, Object> c : store.collections) {
            if (c.get("userId").equals(userId) && c.get("recordType").equals(type) && c.get("recordTypeId").equals(id)) return c;
        }
        return null;
    }

    /** A user's records of one type, each with what it names: the product or the team site. */
    private Map<String, Object> records(List<Map<String, Object>> all, BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> user = store.user(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (!user.get("id").equals(r.get("userId")) || !call.get("recordType").equals(r.get("recordType"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(r);
            row.put("productId", r.get("recordTypeId"));
            Map<String, Object> product = store.products.get(String.valueOf(r.get("recordTypeId")));
            Map<String, Object> site = store.sites.get(String.valueOf(r.get("recordTypeId")));
            if ("0".equals(r.get("recordType")) && product != null) {
                row.put("productName", product.get("productName"));
                row.put("productImg", product.get("productImg"));
                row.put("productIntergral", product.get("productIntergral"));
                row.put("productPrice", product.get("productPrice"));
            } else if (site != null) {
                row.put("addressName", site.get("addressName"));
                row.put("addressImg", site.get("addressImg"));
                row.put("userNickname", store.users.get(String.valueOf(site.get("userId"))).get("userNickname"));
            }
            rows.add(row);
        }
        return Store.page(rows, call);
    }

    private Object cancel(List<Map<String, Object>> all, BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> user = store.user(call);
        List<String> ids = java.util.Arrays.asList(call.need("ids").split(","));
        all.removeIf(r -> user.get("id").equals(r.get("userId")) && ids.contains(String.valueOf(r.get("userRecordId"))));
        return null;
    }

    /** A team site as the lists show it, with its leader and its distance in km from the position. */
    private Map<String, Object> site(Map<String, Object> site, double lat, double lng) {
        Map<String, Object> row = new LinkedHashMap<>(site);
        row.put("userNickname", store.users.get(String.valueOf(site.get("userId"))).get("userNickname"));
        double dLat = Math.toRadians(money(site.get("latitude")) - lat), dLng = Math.toRadians(money(site.get("longitude")) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(money(site.get("latitude")))) * Math.pow(Math.sin(dLng / 2), 2);
        row.put("juli", String.format("%.2f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))));
        return row;
    }
}
