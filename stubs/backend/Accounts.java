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

    void register() {
        server.route("/app/appVersion/list", call -> Store.page(store.versions, call));
        server.route("/app/common/toTel", call -> {
            String phone = call.need("userPhone");
            String code = String.format("%04d", store.random.nextInt(10000));
            store.codes.put(phone, code);
            server.log.println("SMS code for " + phone + ": " + code);
            return null;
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
            mine.put("isread", "1");
            mine.put("countUserCollectionRecords", "0");
            mine.put("countUserRecord", "0");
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
        server.route("/app/common/uploadImg", call -> {
            byte[] image = call.files.get("imgFile");
            if (image == null) throw new BackendServer.Fail("没有图片");
            String name = store.id() + ".jpg";
            store.uploads.put(name, image);
            return server.base() + "/files/" + name;
        });
    }
}
