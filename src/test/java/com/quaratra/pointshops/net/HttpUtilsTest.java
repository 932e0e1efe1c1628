/*
 * Robolectric tests that call the app's HttpUtils against the backend that TestBackend.start
 * brings up before each test, and check the decoded response objects. Each test passes an
 * anonymous TestBackend.Keep as the callback and then reads the body with await. The two
 * user-centre tests depend on the stored login state: one saves Store.KNOWN_USER as the uid first
 * and the other logs out. The same call then yields either the user's data or a refusal.
 */
package com.quaratra.pointshops.net;

import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.entity.UpdateDataBean;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.entity.LzyResponse;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void versionCheckParsesTheEnvelopeThroughJsonCallback() throws Exception {
        // The empty braces make an anonymous subclass, so the full generic type, envelope and
        // payload, is kept in that class's generic superclass and can be read at runtime.
        TestBackend.Keep<LzyResponse<UpdateDataBean>> callback = new TestBackend.Keep<LzyResponse<UpdateDataBean>>() {
        };
        HttpUtils.getVersionInfo(callback);
        LzyResponse<UpdateDataBean> body = callback.await();
        // This envelope's code is compared as an int, while BaseEntity's getCode below is compared
        // as the string "200".
        assertEquals(200, body.code);
        assertEquals("1.0.0", body.result.records.get(0).appVersion);
    }

    @Test
    public void getRequestsCarryTheStoredUserId() throws Exception {
        UserUtils.getInstance().saveUid(Store.KNOWN_USER);
        TestBackend.Keep<BaseEntity<MineData>> callback = new TestBackend.Keep<BaseEntity<MineData>>() {
        };
        HttpUtils.getUserCenter(callback);
        BaseEntity<MineData> body = callback.await();
        assertEquals("200", body.getCode());
        assertEquals(Store.KNOWN_PHONE, body.getResult().getUsers().getUserPhone());
    }

    @Test
    public void aRefusalComesBackAsItsCodeAndMessage() throws Exception {
        UserUtils.getInstance().logOut();
        TestBackend.Keep<BaseEntity<MineData>> callback = new TestBackend.Keep<BaseEntity<MineData>>() {
        };
        HttpUtils.getUserCenter(callback);
        BaseEntity<MineData> body = callback.await();
        // With no stored uid the server answers code "500" and a message, and that refusal comes
        // back through await as an ordinary body.
        assertEquals("500", body.getCode());
        assertEquals("请先登录", body.getMessage());
    }
}
