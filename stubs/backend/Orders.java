/* Part of the backend replacement in stubs/: addresses, ordering, payment, the order lifecycle. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.integer;
import static backend.Store.money;
import static backend.Store.row;

public class Orders {

    private final BackendServer server;
    private final Store store;

    Orders(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** An unpaid order of num items of the product (or its SKU), stored and returned. */
    public static Map<String, Object> newOrder(Store s, Map<String, Object> user, Map<String, Object> product,
                                        Map<String, Object> sku, int num, Map<String, Object> address, String remark) {
        String id = s.id();
        Object points = sku != null ? sku.get("skuIntergral") : product.get("productIntergral");
        Object cash = sku != null ? sku.get("skuPrice") : product.get("productPrice");
        boolean express = "0".equals(product.get("productType"));
        Map<String, Object> order = row("id", id, "userId", user.get("id"), "orderNum", "PS" + id, "orderState", "0",
                "orderType", product.get("productType"), "orderPayType", "1", "productId", product.get("id"),
                "productName", product.get("productName"), "productImg", product.get("productImg"),
                "sku", sku != null ? sku.get("sku") : "", "payNum", String.valueOf(num),
                "singleOrderIntergral", String.valueOf(points), "singleOrderCash", String.valueOf(cash),
                "orderIntergral", String.valueOf(integer(points) * num), "orderCash", Store.money(money(cash) * num),
                "orderPostage", "0.00", "remark", remark, "userTeamId", product.get("userTeamId"),
                "receivername", express && address != null ? address.get("userName") : "",
                "receivertel", express && address != null ? address.get("userPhone") : "",
                "addressarea", express && address != null ? address.get("addressArea") : "",
                "addressdetail", express && address != null ? address.get("addressDetail") : "",
                "orderQrcodeNum", express ? "" : "QR" + id, "logisticsCom", "", "logisticsNum", "", "orderShipStyleName", "",
                "createTime", s.time(s.now()), "updateTime", s.time(s.now()), "sendTime", "", "confirmTime", "", "paid", false);
        s.orders.put(id, order);
        return order;
    }

    void register() {
        server.route("/app/userAddress/list", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> a : store.addresses.values()) if (user.get("id").equals(a.get("userId"))) mine.add(a);
            return row("records", mine);
        });
        server.route("/app/userCenter/saveUserAddress", call -> {
            Map<String, Object> user = store.user(call);
            String id = call.get("id").isEmpty() ? store.id() : call.get("id");
            Map<String, Object> address = store.addresses.get(id);
            if (address != null && !user.get("id").equals(address.get("userId"))) throw new BackendServer.Fail("地址不存在");
            for (String key : new String[]{"userName", "userPhone", "addressIds", "addressArea", "addressDetail"}) call.need(key);
            address = row("id", id, "userId", user.get("id"), "userName", call.get("userName"), "userPhone", call.get("userPhone"),
                    "addressIds", call.get("addressIds"), "addressArea", call.get("addressArea"),
                    "addressDetail", call.get("addressDetail"), "defaultType", "1".equals(call.get("defaultType")) ? "1" : "0");
            store.addresses.put(id, address);
            if ("1".equals(address.get("defaultType"))) makeDefault(user, id);
            return id;
        });
        server.route("/app/userAddress/delete", call -> {
            Map<String, Object> address = ownAddress(call);
            store.addresses.remove(address.get("id"));
            return null;
        });
        server.route("/app/userCenter/defaultUserAddress", call -> {
            Map<String, Object> address = ownAddress(call);
            makeDefault(store.user(call), (String) address.get("id"));
            return null;
        });
        server.route("/app/common/searchArea", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.regions) if (call.get("parentId").equals(r.get("parentId"))) rows.add(r);
            return rows;
        });
        server.route("/app/home/userOrderAdvancePayment", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> product = product(call);
            Map<String, Object> sku = sku(call, product);
            int num = quantity(call, product, sku);
            Map<String, Object> order = row("payNum", String.valueOf(num), "product", product, "productSku", sku,
                    "userAddress", address(call, user), "userTeam", store.sites.get(String.valueOf(product.get("userTeamId"))),
                    "users", user);
            Object points = sku != null ? sku.get("skuIntergral") : product.get("productIntergral");
            Object cash = sku != null ? sku.get("skuPrice") : product.get("productPrice");
            order.put("productIntergralAll", String.valueOf(integer(points) * num));
            order.put("productPriceAll", Store.money(money(cash) * num));
            return order;
        });
        server.route("/app/home/userOrderPayment", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> product = product(call);
            Map<String, Object> sku = sku(call, product);
            int num = quantity(call, product, sku);
            Map<String, Object> address = address(call, user);
            boolean express = "0".equals(product.get("productType"));
            if (express && address == null) throw new BackendServer.Fail("请选择收货地址");
            if (!express && call.get("remark").isEmpty()) throw new BackendServer.Fail("请输入预留手机号");
            Map<String, Object> order = newOrder(store, user, product, sku, num, address, call.get("remark"));
            try {
                store.points(user, -integer(order.get("orderIntergral")), "兑换商品");
            } catch (BackendServer.Fail fail) {
                store.orders.remove(order.get("id"));
                throw fail;
            }
            order.put("orderPayType", call.get("orderPayType"));
            if (money(order.get("orderCash")) == 0) store.markPaid((String) order.get("orderNum"));
            return payment(order);
        });
        server.route("/app/home/againUserOrderPayment", call -> {
            Map<String, Object> order = ownOrder(call);
            if (!"0".equals(order.get("orderState"))) throw new BackendServer.Fail("订单无需支付");
            order.put("orderPayType", call.get("orderPayType"));
            return payment(order);
        });
        server.route("/app/home/huiPayQuery", call -> {
            String orderNum = call.need("originalMerOrderId");
            for (Map<String, Object> o : store.orders.values()) {
                if (orderNum.equals(o.get("orderNum")) && Boolean.TRUE.equals(o.get("paid"))) return null;
            }
            for (Map<String, Object> r : store.miningRecords.values()) {
                if (orderNum.equals(r.get("orderNum")) && Boolean.TRUE.equals(r.get("paid"))) return null;
            }
            throw new BackendServer.Fail("未支付");
        });
        server.route("/app/home/userOrderList", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!call.get("orderStateType").isEmpty()) {
                for (Map<String, Object> o : store.orders.values()) {
                    Map<String, Object> site = store.sites.get(String.valueOf(o.get("userTeamId")));
                    if (site == null || !user.get("id").equals(site.get("userId"))) continue;
                    if (!call.get("userTeamId").isEmpty() && !call.get("userTeamId").equals(site.get("id"))) continue;
                    boolean waiting = "2".equals(o.get("orderState"));
                    boolean verified = "3".equals(o.get("orderState")) || "4".equals(o.get("orderState"));
                    if ("1".equals(call.get("orderStateType")) ? waiting : verified) rows.add(profitRow(o, site));
                }
            } else {
                String name = call.get("productName").replace("%", "");
                for (Map<String, Object> o : store.orders.values()) {
                    if (!user.get("id").equals(o.get("userId"))) continue;
                    if (!call.get("orderState").isEmpty() && !call.get("orderState").equals(o.get("orderState"))) continue;
                    if (!String.valueOf(o.get("productName")).contains(name)) continue;
                    rows.add(0, o);
                }
            }
            return Store.page(rows, call);
        });
        server.route("/app/home/userOrderDetail", call -> {
            Map<String, Object> order;
            if (!call.get("orderQrcodeNum").isEmpty()) {
                order = byQrcode(call);
            } else {
                order = ownOrder(call);
            }
            Map<String, Object> site = store.sites.get(String.valueOf(order.get("userTeamId")));
            Map<String, Object> team = site == null ? null : new java.util.LinkedHashMap<>(site);
            if (team != null) {
                team.put("state", order.containsKey("refuseReason") ? "2" : "1");
                team.put("refuseReason", order.get("refuseReason"));
            }
            return row("userOrder", order, "userTeam", team);
        });
        server.route("/app/home/confirmUserOrder", call -> {
            Map<String, Object> order = call.get("orderQrcodeNum").isEmpty() ? ownOrder(call) : byQrcode(call);
            if (!"2".equals(order.get("orderState"))) throw new BackendServer.Fail("订单状态不可确认");
            order.put("orderState", "3");
            order.put("confirmTime", store.time(store.now()));
            Map<String, Object> site = store.sites.get(String.valueOf(order.get("userTeamId")));
            if (site != null) {
                Map<String, Object> leader = store.users.get(String.valueOf(site.get("userId")));
                leader.put("balance", Store.money(money(leader.get("balance")) + store.teamMoney(order)));
            }
            return null;
        });
        server.route("/app/home/cancelUserOrder", call -> {
            Map<String, Object> order = ownOrder(call);
            if (!"0".equals(order.get("orderState"))) throw new BackendServer.Fail("订单不可取消");
            order.put("orderState", "7");
            store.points(store.user(call), integer(order.get("orderIntergral")), "取消订单退回");
            return null;
        });
        server.route("/app/home/delUserOrder", call -> {
            Map<String, Object> order = ownOrder(call);
            String state = (String) order.get("orderState");
            if (!"4".equals(state) && !"6".equals(state) && !"7".equals(state)) throw new BackendServer.Fail("订单不可删除");
            store.orders.remove(order.get("id"));
            return null;
        });
        server.route("/app/refundReason/list", call -> row("records", store.refundReasons));
        server.route("/app/userOrderRefund/add", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> order = store.orders.get(call.get("orderId"));
            if (order == null || !user.get("id").equals(order.get("userId"))) throw new BackendServer.Fail("订单不存在");
            if (!"1".equals(order.get("orderState")) && !"2".equals(order.get("orderState"))) {
                throw new BackendServer.Fail("该订单不能退款");
            }
            order.put("orderState", "5");
            order.put("refundReason", call.need("refundReason"));
            return null;
        });
        server.route("/app/common/queryExpress", call -> {
            List<Map<String, Object>> steps = store.tracking.get(call.get("logisticsNum"));
            if (steps == null) throw new BackendServer.Fail("暂无物流信息");
            return row("logisticsCom", call.get("logisticsCom"), "logisticsNum", call.get("logisticsNum"), "list", steps);
        });
    }

    private Map<String, Object> profitRow(Map<String, Object> o, Map<String, Object> site) {
        Map<String, Object> buyer = store.users.get(String.valueOf(o.get("userId")));
        Map<String, Object> row = new java.util.LinkedHashMap<>(o);
        Map<String, Object> product = store.products.get(String.valueOf(o.get("productId")));
        // 1: the site's own product; 0: a platform product picked up there.
        row.put("orderType", product != null && site.get("id").equals(product.get("userTeamId")) ? 1 : 0);
        row.put("addressName", site.get("addressName"));
        row.put("userNickname", buyer == null ? "" : buyer.get("userNickname"));
        row.put("teamMoney", Store.money(store.teamMoney(o)));
        row.put("teamIntergral", "0");
        return row;
    }

    private Map<String, Object> payment(Map<String, Object> order) {
        String orderNum = (String) order.get("orderNum");
        return row("orderNum", orderNum, "userOrderId", order.get("id"), "orderString", "", "appPayJson", "",
                "paymentJSON", row("payCode", "{base}/pay/" + orderNum, "amount", order.get("orderCash"), "merOrderId", orderNum, "status", "WAIT_BUYER_PAY"));
    }

    private Map<String, Object> product(BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> product = store.products.get(call.get("productId"));
        if (product == null) throw new BackendServer.Fail("商品不存在");
        return product;
    }

    private Map<String, Object> sku(BackendServer.Call call, Map<String, Object> product) throws BackendServer.Fail {
        if (call.get("productSkuId").isEmpty()) return null;
        Map<String, Object> sku = Seed.sku(store, (String) product.get("id"), call.get("productSkuId"));
        if (sku == null) throw new BackendServer.Fail("规格不存在");
        return sku;
    }

    private int quantity(BackendServer.Call call, Map<String, Object> product, Map<String, Object> sku) throws BackendServer.Fail {
        int num = call.num("payNum", 0);
        int stock = integer(sku != null ? sku.get("skuNum") : product.get("productStock"));
        if (num < 1) throw new BackendServer.Fail("购买数量有误");
        if (num > stock) throw new BackendServer.Fail("库存不足");
        if (num > integer(product.get("maximumPurchase"))) throw new BackendServer.Fail("超出限购数量");
        return num;
    }

    /** The chosen address, or else the user's default one. */
    private Map<String, Object> address(BackendServer.Call call, Map<String, Object> user) {
        Map<String, Object> chosen = store.addresses.get(call.get("userAddressId"));
        if (chosen != null && user.get("id").equals(chosen.get("userId"))) return chosen;
        for (Map<String, Object> a : store.addresses.values()) {
            if (user.get("id").equals(a.get("userId")) && "1".equals(a.get("defaultType"))) return a;
        }
        return null;
    }

    private Map<String, Object> ownAddress(BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> address = store.addresses.get(call.get("id"));
        if (address == null || !store.user(call).get("id").equals(address.get("userId"))) throw new BackendServer.Fail("地址不存在");
        return address;
    }

    private void makeDefault(Map<String, Object> user, String id) {
        for (Map<String, Object> a : store.addresses.values()) {
            if (user.get("id").equals(a.get("userId"))) a.put("defaultType", id.equals(a.get("id")) ? "1" : "0");
        }
    }

    private Map<String, Object> ownOrder(BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> order = store.orders.get(call.get("userOrderId"));
        if (order == null || !store.user(call).get("id").equals(order.get("userId"))) throw new BackendServer.Fail("订单不存在");
        return order;
    }

    /** A pickup order by its QR number; only the leader of its site may see or verify it. */
    private Map<String, Object> byQrcode(BackendServer.Call call) throws BackendServer.Fail {
        Map<String, Object> user = store.user(call);
        String qrcode = call.get("orderQrcodeNum").replace("orderQrcodeNum:", "");
        for (Map<String, Object> order : store.orders.values()) {
            if (!qrcode.equals(order.get("orderQrcodeNum"))) continue;
            Map<String, Object> site = store.sites.get(String.valueOf(order.get("userTeamId")));
            if (site == null || !user.get("id").equals(site.get("userId"))) throw new BackendServer.Fail("不是本站点的订单");
            return order;
        }
        throw new BackendServer.Fail("订单不存在");
    }
}
