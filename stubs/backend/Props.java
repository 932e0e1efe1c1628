/* Part of the backend replacement in stubs/: mining props and the points record. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.money;
import static backend.Store.row;

class Props {

    private final BackendServer server;
    private final Store store;

    Props(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/app/miningProps/miningPropsIndexNew", call -> {
            Map<String, Object> user = store.users.get(call.get("userId"));
            List<Map<String, Object>> cards = new ArrayList<>();
            Map<String, Object> current = null;
            for (Map<String, Object> prop : store.props) {
                Map<String, Object> card = new LinkedHashMap<>(prop);
                Map<String, Object> record = user == null ? null : active(user, (String) prop.get("miningPropsId"));
                if (record != null) {
                    card.put("miningRecordId", record.get("id"));
                    card.put("orderState", "1");
                    card.put("createTime", record.get("createTime"));
                    card.put("endTime", record.get("endTime"));
                    if (current == null) current = card;
                }
                cards.add(card);
            }
            int mined = 0;
            for (Map<String, Object> r : store.pointRecords) {
                if (user != null && user.get("id").equals(r.get("userId")) && "采集积分".equals(r.get("reasonTypeStr"))) {
                    mined += integer(r.get("integralNum"));
                }
            }
            return row("miningProps", current != null ? current : cards.get(0), "miningPropsList", cards, "users", user,
                    "userCount", "0", "integralNumAll", String.valueOf(mined), "newTime", store.time(store.now()));
        });
        server.route("/app/miningProps/miningRecordPayment", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> prop = null;
            for (Map<String, Object> p : store.props) if (p.get("miningPropsId").equals(call.get("miningPropsId"))) prop = p;
            if (prop == null) throw new BackendServer.Fail("道具不存在");
            if (active(user, (String) prop.get("miningPropsId")) != null) throw new BackendServer.Fail("该道具正在采集中");
            String id = store.id();
            Map<String, Object> record = row("id", id, "orderNum", "MP" + id, "userId", user.get("id"),
                    "miningPropsId", prop.get("miningPropsId"), "produceTime", prop.get("produceTime"),
                    "allEfficiency", prop.get("allEfficiency"), "orderState", "0", "paid", false);
            store.miningRecords.put(id, record);
            if (money(prop.get("payMoney")) == 0) store.startMining(record);
            return row("orderNum", record.get("orderNum"), "userOrderId", id, "paymentJSON",
                    row("payCode", "{base}/pay/" + record.get("orderNum"), "amount", prop.get("payMoney"), "merOrderId", record.get("orderNum")));
        });
        server.route("/app/miningProps/receiveMiningRecord", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> record = store.miningRecords.get(call.get("miningRecordId"));
            if (record == null || !user.get("id").equals(record.get("userId")) || !"1".equals(record.get("orderState"))) {
                throw new BackendServer.Fail("没有可领取的积分");
            }
            if (store.now() < store.millis(record.get("endTime"))) throw new BackendServer.Fail("采集尚未结束");
            record.put("orderState", "2");
            store.points(user, integer(record.get("allEfficiency")), "采集积分");
            return record.get("allEfficiency");
        });
        server.route("/app/miningProps/userIntegralRecordList", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.pointRecords) {
                if (user.get("id").equals(r.get("userId")) && call.get("integralType").equals(r.get("integralType"))) rows.add(r);
            }
            return Store.page(rows, call).get("records");
        });
    }

    /** The user's collecting record of the prop, if one is running or waiting to be claimed. */
    private Map<String, Object> active(Map<String, Object> user, String propId) {
        for (Map<String, Object> r : store.miningRecords.values()) {
            if (user.get("id").equals(r.get("userId")) && propId.equals(r.get("miningPropsId")) && "1".equals(r.get("orderState"))) return r;
        }
        return null;
    }
}
