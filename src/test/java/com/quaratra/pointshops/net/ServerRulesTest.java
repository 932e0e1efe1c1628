/*
 * Checks server-side rules that the screens rely on by sending requests through the app's own
 * HttpUtils and then inspecting the backend's in-memory store. setUp keeps the BackendServer that
 * TestBackend.start returns, so tests can read its store: the SMS codes issued per phone, the
 * orders and the user maps. The post helper joins postRequest and await, so each request gives
 * back its decoded envelope in one call.
 */
package com.quaratra.pointshops.net;

import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.OrderPaymentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** The server's rules that the screens rest on, through the app's own HTTP calls. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Builds the full URL from the relative path, posts the parameters with the tag "test" and
     * returns what await yields; T is fixed by the caller's anonymous Keep, so one helper serves
     * String and OrderPaymentEntity results alike.
     */
    private static <T> BaseEntity<T> post(String path, Map<String, String> params, TestBackend.Keep<BaseEntity<T>> callback) throws Exception {
        HttpUtils.postRequest(URLBuilder.getUrl(path), "test", params, callback);
        return callback.await();
    }

    @Test
    public void anSmsCodeLogsInOnlyOnce() throws Exception {
        Map<String, String> phone = new HashMap<>();
        phone.put("userPhone", "13111112222");
        // Asking for a code makes the backend record it in store.codes under the phone, and the
        // test reads it from there.
        post("/app/common/toTel", phone, new TestBackend.Keep<BaseEntity<String>>() {
        });
        // The login map is a copy of the phone map, so it carries userPhone as well as the code.
        Map<String, String> login = new HashMap<>(phone);
        login.put("code", server.store.codes.get("13111112222"));
        assertEquals("200", post("/app/userCenter/userRegister", login, new TestBackend.Keep<BaseEntity<String>>() {
        }).getCode());
        // The second register call reuses the same code; the server must treat it as spent and
        // refuse it with the wrong-code message.
        BaseEntity<String> again = post("/app/userCenter/userRegister", login, new TestBackend.Keep<BaseEntity<String>>() {
        });
        assertEquals("验证码错误", again.getMessage());
    }

    @Test
    public void onlyTheSitesLeaderSeesAndVerifiesItsPickupOrder() throws Exception {
        // A newly logged-in user with 0 points does not lead the site of pickup order QR20260001,
        // so both viewing and confirming that order are refused.
        TestBackend.login("13111113333", 0);
        TestBackend.Keep<BaseEntity<OrderDetailEntity>> detail = new TestBackend.Keep<BaseEntity<OrderDetailEntity>>() {
        };
        HttpUtils.userOrderDetail("", "QR20260001", detail);
        assertEquals("不是本站点的订单", detail.await().getMessage());
        TestBackend.Keep<BaseEntity<String>> confirm = new TestBackend.Keep<BaseEntity<String>>() {
        };
        HttpUtils.confirmUserOrder("", "QR20260001", confirm);
        assertEquals("不是本站点的订单", confirm.await().getMessage());
        // The order must still be in state "2" afterwards, which shows the refused confirm changed
        // nothing in the store.
        assertEquals("2", server.store.orders.values().stream()
                .filter(o -> "QR20260001".equals(o.get("orderQrcodeNum"))).findFirst().get().get("orderState"));
    }

    @Test
    public void minedPointsAreClaimedOnlyWhenTheirTimeHasRun() throws Exception {
        Map<String, Object> user = TestBackend.login("13111114444", 0);
        Map<String, String> start = new HashMap<>();
        start.put("miningPropsId", "401");
        start.put("orderPayType", "");
        start.put("userId", (String) user.get("id"));
        BaseEntity<OrderPaymentEntity> started = post("/app/miningProps/miningRecordPayment", start,
                new TestBackend.Keep<BaseEntity<OrderPaymentEntity>>() {
                });
        Map<String, String> claim = new HashMap<>();
        // The payment's userOrderId is what the claim sends as the mining record id.
        claim.put("miningRecordId", started.getResult().getUserOrderId());
        TestBackend.Keep<BaseEntity<String>> early = new TestBackend.Keep<BaseEntity<String>>() {
        };
        // The claim is sent at once, before any mining time can have run, so the server must
        // answer that collection isn't finished; the user map's integral must stay "0".
        HttpUtils.getRequest(URLBuilder.getUrl("/app/miningProps/receiveMiningRecord"), "test", claim, early);
        assertEquals("采集尚未结束", early.await().getMessage());
        assertEquals("0", user.get("integral"));
    }
}
