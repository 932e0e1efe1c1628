/* Part of the backend replacement in stubs/: team leaders, their balance and withdrawals. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.money;
import static backend.Store.row;

class Team {

    private final BackendServer server;
    private final Store store;

    Team(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/app/home/applyUserTeam", call -> {
            Map<String, Object> user = store.user(call);
            if ("2".equals(user.get("identity"))) throw new BackendServer.Fail("您已是团长");
            if ("1".equals(user.get("identityState"))) throw new BackendServer.Fail("申请审核中");
            user.put("realName", call.need("realName"));
            user.put("idNumber", call.need("idNumber"));
            user.put("applyPhone", call.need("userPhone"));
            user.put("identityState", "1");
            return null;
        });
        server.route("/app/userCenter/myUserBalance", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> sites = new ArrayList<>();
            double done = 0, frozen = 0;
            for (Map<String, Object> site : store.sites.values()) {
                if (!user.get("id").equals(site.get("userId"))) continue;
                sites.add(row("id", site.get("id"), "addressName", site.get("addressName")));
                for (Map<String, Object> o : store.orders.values()) {
                    if (!site.get("id").equals(o.get("userTeamId"))) continue;
                    double money = store.teamMoney(o);
                    if ("3".equals(o.get("orderState")) || "4".equals(o.get("orderState"))) done += money;
                    if ("2".equals(o.get("orderState"))) frozen += money;
                }
            }
            return row("balance", user.get("balance"), "teamMoneyAll", Store.money(done),
                    "teamMoneyFrozenAll", Store.money(frozen), "userTeamList", sites);
        });
        server.route("/app/userCenter/queryUserCash", call -> {
            Map<String, Object> user = store.user(call);
            return row("users", row("balance", money(user.get("balance"))),
                    "withdrawalInstructions", "1. 每次提现不少于1元\\n2. 1-3个工作日到账", "userAccountList", accounts(user));
        });
        // Alipay sign-in is a sign-in service: this stand-in hands out an auth request but never
        // grants one.
        server.route("/app/userCenter/getAliStr", call -> {
            store.user(call);
            return "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&scope=kuaijie&target_id=" + store.id();
        });
        server.route("/app/userCenter/getAliUser", call -> {
            throw new BackendServer.Fail("支付宝授权不可用");
        });
        server.route("/app/userAccount/add", call -> {
            Map<String, Object> user = store.user(call);
            store.accounts.add(row("id", store.id(), "userId", user.get("id"), "userAccount", call.need("userAccount"),
                    "userName", call.need("userName"), "bankType", 0, "insertTime", store.time(store.now()), "hide", 0));
            return null;
        });
        server.route("/app/userCenter/addUserCash", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> account = null;
            for (Map<String, Object> a : accounts(user)) if (a.get("id").equals(call.get("accountId"))) account = a;
            if (account == null) throw new BackendServer.Fail("请先绑定提现账户");
            double amount = money(call.need("cashMoney"));
            if (amount < 1) throw new BackendServer.Fail("每次提现不少于1元");
            double balance = money(user.get("balance"));
            if (amount > balance) throw new BackendServer.Fail("余额不足");
            user.put("balance", Store.money(balance - amount));
            store.cashRecords.add(0, row("id", store.id(), "userId", user.get("id"), "account", account.get("userAccount"),
                    "accountId", account.get("id"), "cashDealnum", "TX" + store.id(), "cashMoney", Store.money(amount),
                    "cashState", 0, "cashType", 0, "createTime", store.time(store.now())));
            return null;
        });
        server.route("/app/userCash/list", call -> {
            Map<String, Object> user = store.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.cashRecords) if (user.get("id").equals(r.get("userId"))) rows.add(r);
            return Store.page(rows, call);
        });
    }

    private List<Map<String, Object>> accounts(Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.accounts) if (user.get("id").equals(a.get("userId"))) rows.add(a);
        return rows;
    }
}
