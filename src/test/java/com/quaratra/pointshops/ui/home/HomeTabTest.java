/*
 * Exercises the home tab, where the user starts props that earn points over time, along with the
 * points record page and the main activity's tab fragments. Each test logs in a user with 300
 * points, opens the main activity and waits until the balance label shows them. The prop tests
 * move the store's clock forward or refuse chosen endpoints, then pause and resume the activity so
 * it reloads and reacts. Every clock or endpoint change is undone in a finally block.
 */
package com.quaratra.pointshops.ui.home;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.dialog.PointOverDialog;
import com.quaratra.pointshops.ui.points.PointRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // A fresh eleven-digit phone number, 13600001000 to 13600009998, with a starting balance
        // of 300 points.
        user = TestBackend.login("1360000" + (int) (1000 + Math.random() * 8999), 300);
    }

    /**
     * Opens the main activity and returns its controller, so tests can pause, resume or recreate
     * it, once the login balance is on screen.
     */
    private ActivityController<MainActivity> openMain() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> "300".contentEquals(text(main, R.id.tv_point_num)));
        return main;
    }

    private static CharSequence text(ActivityController<MainActivity> main, int id) {
        return ((TextView) main.get().findViewById(id)).getText();
    }

    @Test
    public void theUsersPropsAndPointsShow() throws Exception {
        ActivityController<MainActivity> main = openMain();
        RecyclerView props = main.get().findViewById(R.id.recyclerView_daoju);
        // The user owns three props, and the base rate line reads 20 points every 2 hours.
        assertEquals(3, props.getAdapter().getItemCount());
        assertEquals("基础收益:20积分/2小时", text(main, R.id.tv_current_chanlv).toString());
    }

    @Test
    public void aFreePropStartsAtOnceAndIsClaimedWhenDue() throws Exception {
        ActivityController<MainActivity> main = openMain();
        // Tapping the income label starts the free prop; a running countdown shows it has begun.
        TestBackend.click(main.get().findViewById(R.id.tv_current_income));
        TestBackend.waitFor(() -> text(main, R.id.tv_current_countdown).length() > 0);
        assertTrue(text(main, R.id.tv_current_income).toString().startsWith("当前收益"));

        // Three hours past a 2-hour cycle is due for one payout of 20, so 300 becomes 320 once the
        // resume reloads the prop.
        server.store.clockOffsetMillis += 3 * 3600_000L;
        try {
            main.pause().resume();
            TestBackend.waitFor(() -> "320".equals(user.get("integral")));
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PointOverDialog);
            Dialog over = ShadowDialog.getLatestDialog();
            TestBackend.click(over.findViewById(R.id.tv_cancel));
            TestBackend.waitFor(() -> "320".contentEquals(text(main, R.id.tv_point_num)));
            // The newest points record is the collection that this claim produced.
            assertEquals("采集积分", server.store.pointRecords.get(0).get("reasonTypeStr"));
        } finally {
            // The clock is wound back so later tests run at real time.
            server.store.clockOffsetMillis -= 3 * 3600_000L;
        }
    }

    /** Starts the list's paid prop, paying by WeChat. */
    private static void startThePaidProp(ActivityController<MainActivity> main) throws Exception {
        RecyclerView props = main.get().findViewById(R.id.recyclerView_daoju);
        // Row 1 is the paid prop; its start button, the confirm dialog and then the WeChat option
        // lead into payment.
        TestBackend.click(TestBackend.row(props, 1).findViewById(R.id.tv_start));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
    }

    @Test
    public void aPaidPropIsToldItsPaymentIsMissing() throws Exception {
        ActivityController<MainActivity> main = openMain();
        startThePaidProp(main);
        // The mining record appears as soon as payment is asked for; no payment ever completes
        // here.
        TestBackend.waitFor(() -> server.store.miningRecords.values().stream().anyMatch(r -> user.get("id").equals(r.get("userId"))));
        TestBackend.settle();
        main.pause().resume();
        // Resuming with the mining record unpaid reports the payment as cancelled or failed.
        TestBackend.waitFor(() -> "用户取消支付/支付失败".equals(TestBackend.toast()));
    }

    @Test
    public void aPaidPropTheServerRefusesLeavesThePageReloadingOnResume() throws Exception {
        ActivityController<MainActivity> main = openMain();
        // The payment endpoint refuses the request, which the app reports with the server's busy
        // message.
        Runnable restore = TestBackend.refused("/app/miningProps/miningRecordPayment");
        try {
            startThePaidProp(main);
            TestBackend.waitFor(() -> "服务繁忙".equals(TestBackend.toast()));
        } finally {
            restore.run();
        }
        // A balance change made only on the server must show after the resume, proving the page
        // reloads.
        user.put("integral", "350");
        main.pause().resume();
        TestBackend.waitFor(() -> "350".contentEquals(text(main, R.id.tv_point_num)));
    }

    @Test
    public void theTabsStayOneEachAfterARecreate() throws Exception {
        ActivityController<MainActivity> main = openMain();
        main.recreate();
        TestBackend.settle();
        java.util.List<androidx.fragment.app.Fragment> tabs = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only fragments held in the main container count as tabs; recreating must not add a
            // second copy of any of the five.
            if (f.getId() == R.id.main_fm_container) tabs.add(f);
        }
        assertEquals(5, tabs.size());
    }

    @Test
    public void thePointsRecordListsGainsAndSpending() throws Exception {
        // A spending record, type 2, is put at the front of the store's point records.
        server.store.pointRecords.add(0, new java.util.HashMap<>(java.util.Map.of("userId", user.get("id"),
                "integralType", "2", "integralNum", "100", "reasonTypeStr", "开盲盒", "createTime", "2026-12-01 10:00:00")));
        PointRecordActivity record = Robolectric.buildActivity(PointRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> "300".contentEquals(((TextView) record.findViewById(R.id.tv_point_num)).getText()));
        // The default tab lists gains, so the spending record is not shown until the spending tab
        // is picked.
        assertEquals(0, list.getAdapter().getItemCount());
        TestBackend.click(record.findViewById(R.id.tv_recorder_expend));
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Idling the looper and laying the list out by hand creates its row views, so
        // getChildAt(0) returns a row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("消耗积分：", ((TextView) list.getChildAt(0).findViewById(R.id.tv_3)).getText().toString());
    }
}
