/* Part of the backend replacement in stubs/: versions, SMS codes, login and the profile. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class Accounts {

    private final BackendServer server;
    private final Store store;

    Accounts(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** Makes a code for the phone and prints it to the log: no SMS service is reached. */
    private Object sendCode(String phone) {
        String code = String.format("%04d", store.random.nextInt(10000));
        store.codes.put(phone, code);
        server.log.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private static int count(java.util.List<Map<String, Object>> records, Map<String, Object> user) {
        int n = 0;
        for (Map<String, Object> r : records) if (user.get("id").equals(r.get("userId"))) n++;
        return n;
    }

    void register() {
        server.route("/app/appVersion/list", call -> Store.page(store.versions, call));
        server.route("/app/common/toTel", call -> {
            if (!call.need("userPhone").matches("1[3-9]\\d{9}")) throw new BackendServer.Fail("手机号格式错误");
            return sendCode(call.get("userPhone"));
        });
        server.route("/app/userCenter/userRegister", call -> {
            String phone = call.need("userPhone");
            store.checkCode(phone, call.get("code"));
            Map<String, Object> user = store.userByPhone(phone);
            if (user == null) user = store.newUser(phone);
            if (!call.get("wechatOpenid").isEmpty()) user.put("wechatOpenid", call.get("wechatOpenid"));
            return user.get("id");
        });
        server.route("/app/userCenter/userLogin", call -> {
            String openId = call.need("wechatOpenid");
            for (Map<String, Object> user : store.users.values()) {
                if (openId.equals(user.get("wechatOpenid"))) return user.get("id");
            }
            throw new BackendServer.Fail("201", "请绑定手机号");
        });
        server.route("/app/userCenter/userCenterIndex", call -> {
            Map<String, Object> user = store.user(call);
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("users", user);
            int unread = 0;
            for (String id : store.notices.keySet()) if (!store.read.contains(user.get("id") + ":" + id)) unread++;
            mine.put("isread", String.valueOf(unread));
            mine.put("countUserCollectionRecords", String.valueOf(count(store.collections, user)));
            mine.put("countUserRecord", String.valueOf(count(store.browsed, user)));
            mine.put("customerServiceTel", "400-000-0000");
            return mine;
        });
        server.route("/app/userCenter/updUser", call -> {
            Map<String, Object> user = store.users.get(call.get("users.id"));
            if (user == null) throw new BackendServer.Fail("请先登录");
            String phone = call.get("users.userPhone");
            if (!phone.isEmpty()) {
                store.checkCode(phone, call.get("code"));
                if (store.userByPhone(phone) != null) throw new BackendServer.Fail("该手机号已被使用");
            }
            for (String field : new String[]{"userNickname", "sex", "headImg", "userPhone", "userBirthday"}) {
                String value = call.get("users." + field);
                if (!value.isEmpty()) user.put(field, value);
            }
            return null;
        });
        server.route("/app/announcement/list", call -> {
            Map<String, Object> user = store.user(call);
            java.util.List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> notice : store.notices.values()) {
                Map<String, Object> row = new LinkedHashMap<>(notice);
                row.put("isRead", store.read.contains(user.get("id") + ":" + notice.get("id")) ? "1" : "0");
                rows.add(row);
            }
            return Store.page(rows, call);
        });
        server.route("/app/announcement/isRead", call -> {
            Map<String, Object> user = store.user(call);
            if (!store.notices.containsKey(call.get("id"))) throw new BackendServer.Fail("消息不存在");
            store.read.add(user.get("id") + ":" + call.get("id"));
            return null;
        });
        server.route("/app/user/deleteUserDesc", call ->
                "注销后，账号的积分、订单和收藏将被清除且无法恢复。请确认后输入验证码完成注销。");
        server.route("/app/genericClass/toTelForDelete", call -> {
            Map<String, Object> user = store.user(call);
            if (!user.get("userPhone").equals(call.get("users.userPhone"))) throw new BackendServer.Fail("手机号不一致");
            return sendCode((String) user.get("userPhone"));
        });
        server.route("/app/users/deleteUserPhone", call -> {
            Map<String, Object> user = store.user(call);
            store.checkCode((String) user.get("userPhone"), call.get("deleteCode"));
            store.users.remove(user.get("id"));
            return null;
        });
        server.route("/app/common/uploadImg", call -> {
            byte[] image = call.files.get("imgFile");
            if (image == null) throw new BackendServer.Fail("没有图片");
            String name = store.id() + ".jpg";
            store.uploads.put(name, image);
            return server.base() + "/files/" + name;
        });
    }
}
