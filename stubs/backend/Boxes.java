/* Part of the backend replacement in stubs/: blind boxes, draws and their records. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.row;

class Boxes {

    private final BackendServer server;
    private final Store store;

    Boxes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.page("/view/actvity/index.html", "活动规则",
                "1. 每开一次盲盒，扣除该盲盒标示的积分；积分不足时不能开启。",
                "2. 开出积分奖励时，积分立即存入您的账户。",
                "3. 开出实物奖品时，请在开奖记录中填写收货地址，奖品将按地址寄出。",
                "4. 开出“谢谢参与”时不退还积分。");
        server.route("/app/appBlindBox/appBlindBoxHome", call -> row("users", store.users.get(call.get("userId"))));
        server.route("/app/blindBox/classifylist", call -> store.boxClasses);
        server.route("/app/blindBoxDetails/list", call -> {
            List<Map<String, Object>> goods = store.boxGoods.get(call.get("blindBoxId"));
            if (goods == null) throw new BackendServer.Fail("盲盒不存在");
            return row("records", goods);
        });
        server.route("/app/appBlindBox/drawBlindBox", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> box = store.boxes.get(call.get("blindBoxId"));
            if (box == null) throw new BackendServer.Fail("盲盒不存在");
            store.points(user, -integer(box.get("consumeIntergral")), "开盲盒");
            List<Map<String, Object>> goods = store.boxGoods.get(box.get("id"));
            int total = 0;
            for (Map<String, Object> g : goods) total += integer(g.get("probability"));
            int pick = store.random.nextInt(total);
            Map<String, Object> prize = goods.get(goods.size() - 1);
            for (Map<String, Object> g : goods) {
                pick -= integer(g.get("probability"));
                if (pick < 0) {
                    prize = g;
                    break;
                }
            }
            if ("1".equals(prize.get("type"))) store.points(user, integer(prize.get("intergral")), "盲盒奖励");
            if (!"0".equals(prize.get("type"))) {
                String id = store.id();
                store.boxRecords.put(id, row("id", id, "userId", user.get("id"), "type", prize.get("type"),
                        "intergral", prize.get("intergral"), "productName", prize.get("productName"),
                        "productImg", prize.get("productImg"), "createTime", store.time(store.now()),
                        "addressarea", "", "addressdetail", "", "addressids", "", "receivername", "", "receivertel", "",
                        "logisticsCom", "", "logisticsNum", "", "orderShipStyleName", ""));
            }
            return row("type", prize.get("type"), "intergral", prize.get("intergral"),
                    "productName", prize.get("productName"), "productImg", prize.get("productImg"));
        });
        server.route("/app/appBlindBox/userBlindBoxRecordList", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.boxRecords.values()) {
                if (!user.get("id").equals(r.get("userId"))) continue;
                if (!call.get("type").isEmpty() && !call.get("type").equals(r.get("type"))) continue;
                rows.add(0, r);
            }
            return Store.page(rows, call);
        });
        server.route("/app/userBlindBoxRecord/edit", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> record = store.boxRecords.get(call.get("id"));
            if (record == null || !user.get("id").equals(record.get("userId")) || !"2".equals(record.get("type"))) {
                throw new BackendServer.Fail("记录不存在");
            }
            if (!String.valueOf(record.get("logisticsNum")).isEmpty()) throw new BackendServer.Fail("商品已发货");
            for (String key : new String[]{"addressarea", "addressdetail", "addressids", "receivername", "receivertel"}) {
                record.put(key, call.need(key));
            }
            return null;
        });
    }
}
