/*
 * Drives the blind-box screens against the local test backend. Each test starts the server, grants
 * permissions and logs in a fresh user with a known balance. The tests then change the server's
 * store, drive the activities and dialogs by clicks, and wait for the UI or the stored user to
 * reach the expected state. Tests that reshape shared store data restore it in a finally block, so
 * later tests see the original box goods.
 */
package com.quaratra.pointshops.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.dialog.BoxSuccessDialog;
import com.quaratra.pointshops.dialog.CommonTipDialog;
import com.quaratra.pointshops.ui.address.GoodsAddrsActivity;
import com.quaratra.pointshops.ui.home.fragment.HomeBoxFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    /**
     * The local backend; tests read and edit its in-memory store directly to set up data and check
     * results.
     */
    private BackendServer server;
    /**
     * The logged-in user's record as held by the backend; balance changes made by the app show up
     * here.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // The suffix is an int from 1000 to 9998, so each run logs in a new eleven-digit number,
        // 13500001000 to 13500009998, with a starting balance of 600 points.
        user = TestBackend.login("1350000" + (int) (1000 + Math.random() * 8999), 600);
    }

    @Test
    public void theBoxTabListsTheBoxesByClass() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second child of the tab strip is the box tab.
        TestBackend.click(((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0)).getChildAt(1));
        // The box fragment is found by type among the main activity's fragments, because its tab
        // only creates it when selected.
        HomeBoxFragment box = (HomeBoxFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeBoxFragment).findFirst().get();
        RecyclerView classes = box.getView().findViewById(R.id.recyclerView);
        // Waits for the two box classes the store serves, and then for the balance label to show
        // the 600 points given at login.
        TestBackend.waitFor(() -> classes.getAdapter().getItemCount() == 2);
        TestBackend.waitFor(() -> "600".contentEquals(((TextView) box.getView().findViewById(R.id.tv_point_num)).getText()));
    }

    /**
     * Opens a box's detail page the way the app does, passing the box id and its point cost as
     * intent extras.
     */
    private BoxDetailActivity openBox(String id, String cost) {
        Intent intent = new Intent().putExtra("id", id).putExtra("point", cost);
        return Robolectric.buildActivity(BoxDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aDrawTakesThePointsAndShowsThePrize() throws Exception {
        // Box 501 is cut down to its third good only, so a draw can land on nothing else and the
        // prize title can be asserted.
        List<Map<String, Object>> goods = server.store.boxGoods.get("501");
        List<Map<String, Object>> onlyGoods = new ArrayList<>(Collections.singletonList(goods.get(2)));
        server.store.boxGoods.put("501", onlyGoods);
        try {
            BoxDetailActivity detail = openBox("501", "500");
            RecyclerView list = detail.findViewById(R.id.recyclerView);
            TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
            TestBackend.click(detail.findViewById(R.id.tv_buy));
            // Confirms the draw in the dialog that the buy button opens.
            TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoxSuccessDialog);
            Dialog prize = ShadowDialog.getLatestDialog();
            assertEquals("恭喜获得充电宝", ((TextView) prize.findViewById(R.id.tv_title)).getText().toString());
            // The draw costs 500 of the 600 points, leaving 100 on the user's record.
            assertEquals("100", user.get("integral"));
        } finally {
            // Puts the full goods list back even if an assertion fails, since the store outlives
            // this test.
            server.store.boxGoods.put("501", goods);
        }
    }

    @Test
    public void aBoxWhoseFirstLoadFailedShowsItsGoodsOnRefresh() throws Exception {
        // The goods list endpoint is taken offline only while the page opens and settles, so its
        // first load fails and the restore runs before the refresh.
        Runnable restore = TestBackend.offline("/app/blindBoxDetails/list");
        BoxDetailActivity detail;
        try {
            detail = openBox("501", "500");
            TestBackend.settle();
        } finally {
            restore.run();
        }
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.refresh(detail.findViewById(R.id.refresh_layout));
        // After a manual pull to refresh, the list must hold as many rows as the store has goods
        // for box 501.
        TestBackend.waitFor(() -> TestBackend.count(list) == server.store.boxGoods.get("501").size());
    }

    @Test
    public void aFailedLoadMoreOfTheRecordsAsksForTheSamePageAgain() throws Exception {
        // Twelve copies of an existing record, each with a new id and owned by this user, give the
        // records list more than one page.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> record = new HashMap<>(server.store.boxRecords.values().iterator().next());
            record.put("id", server.store.id());
            record.put("userId", user.get("id"));
            server.store.boxRecords.put((String) record.get("id"), record);
        }
        BoxRecordActivity records = Robolectric.buildActivity(BoxRecordActivity.class).setup().get();
        TestBackend.loadMoreAfterAFailure(records.findViewById(R.id.recyclerView), "/app/appBlindBox/userBlindBoxRecordList", 12);
    }

    @Test
    public void tooFewPointsAreRefusedWithTheMessage() throws Exception {
        // Box 502 costs 100, so a balance of 99 is one point short.
        user.put("integral", "99");
        BoxDetailActivity detail = openBox("502", "100");
        TestBackend.click(detail.findViewById(R.id.tv_buy));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString().contains("积分不足"));
        // The refused draw leaves the balance untouched.
        assertEquals("99", user.get("integral"));
    }

    @Test
    public void aPrizeGetsTheChosenDeliveryAddress() throws Exception {
        // A copy of a record owned by this user with an empty address and tracking number, so its
        // row offers to pick an address.
        Map<String, Object> record = new HashMap<>(server.store.boxRecords.values().iterator().next());
        record.put("id", server.store.id());
        record.put("userId", user.get("id"));
        record.put("addressarea", "");
        record.put("logisticsNum", "");
        server.store.boxRecords.put((String) record.get("id"), record);
        BoxRecordActivity records = Robolectric.buildActivity(BoxRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        TestBackend.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_info));

        Intent choose = shadowOf(records).getNextStartedActivityForResult().intent;
        // The records page opens the address list for a result, in choose mode.
        assertEquals("choose", choose.getStringExtra("state"));
        GoodsAddrsActivity addresses = Robolectric.buildActivity(GoodsAddrsActivity.class, choose).setup().get();
        TestBackend.click(addresses.findViewById(R.id.tv_add_address));
        // The new address is written straight into the store, standing for what the add-address
        // page would save; returning from that page makes the list reload.
        Map<String, Object> address = new HashMap<>(Map.of("id", server.store.id(), "userId", user.get("id"), "userName", "张三",
                "userPhone", "13500001111", "addressArea", "浙江省杭州市西湖区", "addressDetail", "文三路1号", "addressIds", "33,3301,330106", "defaultType", "1"));
        server.store.addresses.put((String) address.get("id"), address);
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent, 0, null);
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        TestBackend.click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Tapping an address in choose mode finishes the list with the choice as its result.
        assertTrue(addresses.isFinishing());
        // The address list's result is passed back to the records page, which sends it to the
        // backend for the prize record.
        shadowOf(records).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        TestBackend.waitFor(() -> "浙江省杭州市西湖区".equals(record.get("addressarea")));
        assertEquals("张三", record.get("receivername"));
    }
}
