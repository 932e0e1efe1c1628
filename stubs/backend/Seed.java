/* Part of the backend replacement in stubs/: the seed data the server starts with. */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Store.KNOWN_USER;
import static backend.Store.row;

class Seed {

    /** Images are served by the server itself; "{base}" becomes its address in every answer. */
    static String img(String name) {
        return "{base}/files/" + name + ".png";
    }

    static void fill(Store s) {
        String now = s.time(s.now());
        Map<String, Object> leader = s.newUser("13800000002");
        leader.put("id", "1002");
        s.users.remove(leader.get("id"));
        s.users.put("1002", leader);
        leader.put("userNickname", "王团长");
        leader.put("identity", "2");
        leader.put("identityState", "2");
        Map<String, Object> known = s.users.get(KNOWN_USER);
        known.put("identity", "2");
        known.put("identityState", "2");
        known.put("realName", "李积分");
        known.put("balance", "128.50");

        String[][] classes = {{"1", "数码"}, {"2", "食品"}, {"3", "日用"}};
        for (String[] c : classes) s.classes.add(row("id", c[0], "classifyName", c[1], "classifyImg", img("class" + c[0])));
        s.labels.add(row("id", "1", "labelName", "热门兑换", "labelDesc", "大家都在换"));
        s.labels.add(row("id", "2", "labelName", "站点自提", "labelDesc", "附近站点取货"));
        s.banners.add(row("bannerImg", img("banner1"), "bannerUrl", "", "toType", "1", "toId", "101"));
        s.banners.add(row("bannerImg", img("banner2"), "bannerUrl", "/view/actvity/index.html", "toType", "0", "toId", ""));

        s.sites.put("201", row("userTeamId", "201", "id", "201", "userId", KNOWN_USER, "addressName", "阳光小区站",
                "addressDesc", "深圳市南山区阳光小区3栋", "addressImg", img("site201"), "latitude", "22.5431", "longitude", "113.9298"));
        s.sites.put("202", row("userTeamId", "202", "id", "202", "userId", "1002", "addressName", "幸福里站",
                "addressDesc", "深圳市福田区幸福里1号", "addressImg", img("site202"), "latitude", "22.5410", "longitude", "114.0540"));

        product(s, "101", "蓝牙耳机", "0", "", "1", "1", "1000", "9.90", "0");
        product(s, "102", "保温杯", "0", "", "3", "1", "500", "0.00", "1");
        product(s, "103", "大米5kg", "1", "201", "2", "2", "300", "5.00", "0");
        product(s, "104", "纸巾一提", "1", "201", "3", "2", "100", "0.00", "1");
        product(s, "105", "充电宝", "0", "", "1", "1", "2000", "19.90", "0");
        product(s, "106", "酸奶", "1", "202", "2", "2", "80", "1.00", "1");
        s.specKeys.put("101", Arrays.asList(row("keyId", "1", "keyName", "颜色", "productSpecValueList", Arrays.asList(
                row("valueId", "11", "valueName", "白色", "skuImg", img("p101")), row("valueId", "12", "valueName", "黑色", "skuImg", img("p101"))))));
        s.skus.put("101", Arrays.asList(
                row("comb", "11", "productSku", row("id", "1011", "sku", "白色", "skuImg", img("p101"), "skuIntergral", "1000", "skuPrice", "9.90", "skuNum", "50")),
                row("comb", "12", "productSku", row("id", "1012", "sku", "黑色", "skuImg", img("p101"), "skuIntergral", "1200", "skuPrice", "9.90", "skuNum", "3"))));
        s.comments.add(row("id", s.id(), "productId", "101", "userId", "1002", "userNickname", "王团长", "headImg", "",
                "content", "音质很好，续航也不错", "evaluateLevel", "5", "imgs", img("c1"), "createTime", now));
        s.comments.add(row("id", s.id(), "productId", "101", "userId", KNOWN_USER, "userNickname", "积分达人", "headImg", "",
                "content", "一般般", "evaluateLevel", "3", "imgs", "", "createTime", now));

        s.addresses.put("301", row("id", "301", "userId", KNOWN_USER, "userName", "李积分", "userPhone", Store.KNOWN_PHONE,
                "addressArea", "广东省深圳市南山区", "addressDetail", "科技园1号", "addressIds", "44,4403,440305", "defaultType", "1"));
        region(s, "44", "", "广东省");
        region(s, "4403", "44", "深圳市");
        region(s, "440305", "4403", "南山区");
        region(s, "440304", "4403", "福田区");
        region(s, "4401", "44", "广州市");
        region(s, "440106", "4401", "天河区");
        region(s, "33", "", "浙江省");
        region(s, "3301", "33", "杭州市");
        region(s, "330106", "3301", "西湖区");

        String[][] orders = {
                // state, product, sku, logistics number, QR number
                {"0", "101", "1011", "", ""}, {"1", "105", "", "", ""}, {"2", "101", "1012", "SF1000001", ""},
                {"2", "103", "", "", "QR20260001"}, {"3", "102", "", "", ""}, {"4", "104", "", "", "QR20260002"},
                {"5", "106", "", "", "QR20260003"}, {"6", "102", "", "", ""}, {"7", "105", "", "", ""}};
        for (String[] o : orders) {
            Map<String, Object> order = Orders.newOrder(s, s.users.get(KNOWN_USER), s.products.get(o[1]), o[2].isEmpty() ? null : sku(s, o[1], o[2]),
                    1, s.addresses.get("301"), "");
            order.put("orderState", o[0]);
            order.put("paid", !"0".equals(o[0]) && !"7".equals(o[0]));
            if (!o[3].isEmpty()) ship(s, order, o[3]);
            if (!o[4].isEmpty()) order.put("orderQrcodeNum", o[4]);
        }

        s.props.add(prop("401", "新手矿机", "0.00", "10", "2"));
        s.props.add(prop("402", "高级矿机", "9.90", "50", "24"));
        s.props.add(prop("403", "超级矿机", "29.90", "120", "24"));

        List<Map<String, Object>> digital = new ArrayList<>(), snacks = new ArrayList<>();
        box(s, digital, "501", "数码盲盒", "500", new Object[][]{{"0", "谢谢参与", 50}, {"1", "100", 30}, {"2", "105", 20}});
        box(s, snacks, "502", "零食盲盒", "100", new Object[][]{{"0", "谢谢参与", 40}, {"1", "50", 40}, {"2", "106", 20}});
        s.boxClasses.add(row("classifyName", "数码", "records", digital));
        s.boxClasses.add(row("classifyName", "零食", "records", snacks));
        Map<String, Object> won = boxRecord(s, s.products.get("105"));
        boxRecord(s, s.products.get("106")).putAll(row("addressarea", "广东省深圳市南山区", "addressdetail", "科技园1号",
                "addressids", "44,4403,440305", "receivername", "李积分", "receivertel", Store.KNOWN_PHONE));
        ship(s, won, "YT2000001");
        won.putAll(row("addressarea", "广东省深圳市南山区", "addressdetail", "科技园1号", "addressids", "44,4403,440305",
                "receivername", "李积分", "receivertel", Store.KNOWN_PHONE));

        s.notices.put("601", row("id", "601", "noticeTitle", "欢迎使用积分商城", "noticeContent", "每天采集积分，兑换好礼。", "createTime", now));
        s.notices.put("602", row("id", "602", "noticeTitle", "盲盒上新", "noticeContent", "数码盲盒已上架。", "createTime", now));
        for (String r : new String[]{"不想要了", "商品信息拍错", "未按约定时间发货"}) s.refundReasons.add(row("id", s.id(), "reason", r));
        for (String w : new String[]{"耳机", "大米", "酸奶"}) s.hotWords.add(row("searchName", w));
        s.accounts.add(row("id", "701", "userId", KNOWN_USER, "userAccount", "2088000000000001", "userName", "李积分",
                "bankType", 0, "insertTime", now, "hide", 0));
        s.cashRecords.add(row("id", s.id(), "userId", KNOWN_USER, "account", "2088000000000001", "accountId", "701",
                "cashDealnum", "TX0001", "cashMoney", "20.00", "cashState", 1, "cashType", 0, "createTime", now));
    }

    private static void product(Store s, String id, String name, String type, String teamId, String classifyId,
                                String labelId, String points, String price, String module) {
        s.products.put(id, row("id", id, "productName", name, "productType", type, "userTeamId", teamId,
                "classifyId", classifyId, "labelId", labelId, "productIntergral", points, "productPrice", price,
                "productModuleType", module, "productImg", img("p" + id), "productListimg", img("p" + id),
                "productIntro", name + "，品质之选", "productDetails", "{base}/view/product/" + id + ".html", "maximumPurchase", "5",
                "postage", "", "productStock", "100", "productSales", "0", "teamMoney", "1.00", "isExpress", type));
    }

    static Map<String, Object> sku(Store s, String productId, String skuId) {
        for (Map<String, Object> comb : s.skus.getOrDefault(productId, new ArrayList<>())) {
            Map<String, Object> sku = (Map<String, Object>) comb.get("productSku");
            if (skuId.equals(sku.get("id"))) return sku;
        }
        return null;
    }

    static void ship(Store s, Map<String, Object> shipment, String number) {
        shipment.put("logisticsCom", number.startsWith("SF") ? "SF" : "YTO");
        shipment.put("orderShipStyleName", number.startsWith("SF") ? "顺丰速运" : "圆通速递");
        shipment.put("logisticsNum", number);
        shipment.put("sendTime", s.time(s.now()));
        s.tracking.put(number, Arrays.asList(
                row("time", s.time(s.now()), "status", "快件已到达深圳南山营业点"),
                row("time", s.time(s.now() - 3600_000), "status", "快件已揽收")));
    }

    private static void region(Store s, String id, String parent, String name) {
        s.regions.add(row("cityId", id, "parentId", parent, "cityName", name));
    }

    private static Map<String, Object> prop(String id, String name, String money, String efficiency, String hours) {
        return row("miningPropsId", id, "propsName", name, "payMoney", money, "efficiency", efficiency,
                "produceTime", hours, "allEfficiency", String.valueOf(Integer.parseInt(efficiency) * Integer.parseInt(hours)),
                "coverImg", img("prop" + id), "propsImg", img("prop" + id));
    }

    private static void box(Store s, List<Map<String, Object>> into, String id, String name, String cost, Object[][] goods) {
        Map<String, Object> box = row("id", id, "blindBoxName", name, "consumeIntergral", cost, "blindBoxImg", img("box" + id));
        s.boxes.put(id, box);
        into.add(box);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] g : goods) {
            String type = (String) g[0];
            Map<String, Object> product = "2".equals(type) ? s.products.get(g[1]) : null;
            rows.add(row("id", s.id(), "type", type, "probability", String.valueOf(g[2]),
                    "detailsTitle", product != null ? product.get("productName") : "1".equals(type) ? g[1] + "积分" : g[1],
                    "intergral", "1".equals(type) ? g[1] : "0", "productName", product != null ? product.get("productName") : "",
                    "productImg", product != null ? product.get("productImg") : ""));
        }
        s.boxGoods.put(id, rows);
    }

    static Map<String, Object> boxRecord(Store s, Map<String, Object> product) {
        String id = s.id();
        Map<String, Object> record = row("id", id, "userId", KNOWN_USER, "type", "2", "intergral", "0",
                "productName", product.get("productName"), "productImg", product.get("productImg"), "createTime", s.time(s.now()),
                "addressarea", "", "addressdetail", "", "addressids", "", "receivername", "", "receivertel", "",
                "logisticsCom", "", "logisticsNum", "", "orderShipStyleName", "");
        s.boxRecords.put(id, record);
        return record;
    }
}
