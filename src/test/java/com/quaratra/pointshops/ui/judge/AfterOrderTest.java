/*
 * Covers what happens after an order is placed: tracking, refunds, after-sales tabs, posting
 * comments with pictures and paging the comment list. Orders are created directly in the store
 * through the backend's order builder and marked paid with a given state, then the matching
 * activity is opened with the order's id. Pages that open others for a result are chained by
 * taking the started intent from one activity and feeding results back through the shadows. Native
 * graphics mode lets the picture helper draw and compress real JPEG files for the upload.
 */
package com.quaratra.pointshops.ui.judge;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.goods.BaseOrderActivity;
import com.quaratra.pointshops.ui.goods.OrderDetailActivity;
import com.quaratra.pointshops.ui.logic.LogisticsDetailActivity;
import com.quaratra.pointshops.ui.mine.AfterSalesActivity;
import com.quaratra.pointshops.ui.refund.RefundActivity;
import com.quaratra.pointshops.view.StarBar;

import io.valuesfeng.picker.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;
import backend.Orders;

import static com.quaratra.pointshops.TestBackend.click;
import static com.quaratra.pointshops.TestBackend.count;
import static com.quaratra.pointshops.TestBackend.row;
import static com.quaratra.pointshops.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterOrderTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // A fresh phone number with a starting balance of 0 points.
        user = TestBackend.login("1310000" + (int) (1000 + Math.random() * 8999), 0);
    }

    /**
     * Builds a paid order of one unit of the product in the store, then sets its state directly,
     * skipping the checkout flow.
     */
    private Map<String, Object> order(String productId, String state) {
        Map<String, Object> order = Orders.newOrder(server.store, user, server.store.products.get(productId), null, 1, null, "");
        order.put("orderState", state);
        order.put("paid", true);
        return order;
    }

    /**
     * Opens the order's detail page and waits until the bottom-right button shows the label for
     * the order's state, which means the detail has loaded.
     */
    private OrderDetailActivity detail(Map<String, Object> order, String bottomRight) throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("userOrderId", (String) order.get("id"))).setup().get();
        waitFor(() -> bottomRight.contentEquals(((TextView) detail.findViewById(R.id.tv_bottom_right)).getText()));
        return detail;
    }

    @Test
    public void aShipmentsTrackingIsShown() throws Exception {
        Map<String, Object> order = order("101", "2");
        order.put("logisticsCom", "SF");
        order.put("logisticsNum", "SF1000001");
        order.put("orderShipStyleName", "顺丰速运");
        OrderDetailActivity detail = detail(order, "确认收货");
        // On a shipped order the bottom-left button opens tracking, which lists the two steps the
        // backend returns for this tracking number.
        click(detail.findViewById(R.id.tv_bottom_left));
        LogisticsDetailActivity tracking = Robolectric.buildActivity(LogisticsDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView steps = tracking.findViewById(R.id.recyclerView);
        waitFor(() -> count(steps) == 2);
        assertEquals("顺丰速运", ((TextView) tracking.findViewById(R.id.tv_logistics_com)).getText().toString());
    }

    @Test
    public void aRefundIsAskedFromTheOrderListWithAReason() throws Exception {
        Map<String, Object> order = order("101", "1");
        BaseOrderActivity orders = Robolectric.buildActivity(BaseOrderActivity.class).setup().get();
        ViewPager tabs = orders.findViewById(R.id.viewPager);
        // The first pager page is the all-orders list, read from the fragment the pager adapter
        // holds.
        RecyclerView all = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(all) == 1);
        click(row(all, 0).findViewById(R.id.tv_refund));
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        click(refund.findViewById(R.id.tv_commit));
        // Committing with no reason chosen is refused with a toast.
        assertEquals("请选择退款原因", TestBackend.toast());
        click(refund.findViewById(R.id.tv_reason));
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 1 of the reason sheet is chosen and confirmed; the chosen reason must show on the
        // page and be stored with the refund.
        click(row(sheet.findViewById(R.id.recyclerView), 1));
        click(sheet.findViewById(R.id.tv_ok));
        assertEquals("商品信息拍错", ((TextView) refund.findViewById(R.id.tv_reason)).getText().toString());
        click(refund.findViewById(R.id.tv_commit));
        // A refund request moves the order to state 5.
        waitFor(() -> "5".equals(order.get("orderState")));
        assertEquals("商品信息拍错", order.get("refundReason"));
        waitFor(refund::isFinishing);
        assertEquals("操作成功", TestBackend.toast());
        // The order list, still open under the refund page, updates its row to the
        // refund-in-progress state.
        waitFor(() -> "退款处理中".contentEquals(((TextView) row(all, 0).findViewById(R.id.tv_order_state)).getText()));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("userOrderId", (String) order.get("id"))).setup().get();
        waitFor(() -> "退款处理中".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
    }

    @Test
    public void afterSalesOpensItsTabs() throws Exception {
        AfterSalesActivity afterSales = Robolectric.buildActivity(AfterSalesActivity.class).setup().get();
        TestBackend.settle();
        RecyclerView list = afterSales.findViewById(R.id.recyclerView);
        // The after-sales page shows two entries once it has settled.
        waitFor(() -> count(list) == 2);
    }

    @Test
    public void aCommentWaitsForItsOrderToLoad() throws Exception {
        Map<String, Object> order = order("104", "3");
        // With the detail endpoint offline the page never gets its order, so committing must not
        // post a comment or finish the page.
        Runnable restore = TestBackend.offline("/app/home/userOrderDetail");
        try {
            PostJudgeGoodsActivity post = Robolectric.buildActivity(PostJudgeGoodsActivity.class,
                    new Intent().putExtra("userOrderId", (String) order.get("id"))).setup().get();
            TestBackend.settle();
            ((EditText) post.findViewById(R.id.judge_show_content)).setText("纸巾很软");
            click(post.findViewById(R.id.tv_commit));
            TestBackend.settle();
            // The order stays in state 3, awaiting a comment.
            assertEquals("3", order.get("orderState"));
            assertEquals(false, post.isFinishing());
        } finally {
            restore.run();
        }
    }

    @Test
    public void aFailedLoadMoreOfTheCommentsAsksForTheSamePageAgain() throws Exception {
        // Twelve comments on product 102 from this user give the comment list more than one page.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> comment = new java.util.HashMap<>();
            comment.put("id", server.store.id());
            comment.put("productId", "102");
            comment.put("userId", user.get("id"));
            comment.put("userNickname", "买家" + i);
            comment.put("content", "第" + i + "条");
            comment.put("evaluateLevel", "5");
            comment.put("imgs", "");
            comment.put("createTime", "2026-12-01 10:00:00");
            server.store.comments.add(comment);
        }
        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, new Intent().putExtra("productId", "102")).setup().get();
        TestBackend.loadMoreAfterAFailure(judge.findViewById(R.id.recyclerView), "/app/home/productEvaluateList", 12);
    }

    /**
     * Writes a 200 by 200 JPEG of one solid colour at quality 90 into the cache directory and
     * returns its file URI.
     */
    private Uri picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aCommentWithStarsTextAndTwoPicturesIsPostedAndShown() throws Exception {
        Map<String, Object> order = order("104", "3");
        PostJudgeGoodsActivity post = Robolectric.buildActivity(PostJudgeGoodsActivity.class,
                new Intent().putExtra("userOrderId", (String) order.get("id"))).setup().get();
        TestBackend.settle();
        click(post.findViewById(R.id.tv_commit));
        // Committing with no text is refused before anything is uploaded.
        assertEquals("请输入评价内容", TestBackend.toast());

        click(post.findViewById(R.id.judge_show_offer1));
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        // The first picture slot opens the picker activity, which in turn asks the system for
        // content.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Intent picked = new Intent();
        // Two picture URIs are returned together as clip data, as a multi-select chooser would.
        ClipData clip = ClipData.newRawUri("", picture("a", Color.RED));
        clip.addItem(new ClipData.Item(picture("b", Color.BLUE)));
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(chooser, android.app.Activity.RESULT_OK, picked);
        // The picker's result is handed back to the comment page, which now holds two pictures.
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((StarBar) post.findViewById(R.id.judge_show_rating)).setStarMark(4);
        ((EditText) post.findViewById(R.id.judge_show_content)).setText("纸巾很软");
        // A refused upload closes the loading dialog, so the user can commit again.
        java.lang.reflect.Field loading = com.quaratra.pointshops.base.BaseActivity.class.getDeclaredField("mLoading");
        loading.setAccessible(true);
        android.app.Dialog dialog = (android.app.Dialog) loading.get(post);
        Runnable restore = TestBackend.refused("/app/common/uploadImg");
        try {
            click(post.findViewById(R.id.tv_commit));
            waitFor(() -> "服务繁忙".equals(TestBackend.toast()));
            TestBackend.settle();
            // After the refused upload and its busy message, the loading dialog must be closed.
            assertEquals(false, dialog.isShowing());
        } finally {
            restore.run();
        }
        click(post.findViewById(R.id.tv_commit));
        // With uploads allowed again, the second commit posts the comment, moving the order to
        // state 4.
        waitFor(() -> "4".equals(order.get("orderState")), 20000);
        Map<String, Object> comment = server.store.comments.get(0);
        assertEquals("纸巾很软", comment.get("content"));
        assertEquals("4", comment.get("evaluateLevel"));
        // The stored comment keeps the four stars and joins the two uploaded image paths with a
        // comma.
        assertEquals(2, ((String) comment.get("imgs")).split(",").length);

        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, new Intent().putExtra("productId", "104")).setup().get();
        RecyclerView comments = judge.findViewById(R.id.recyclerView);
        // The product's comment list shows the new comment.
        waitFor(() -> count(comments) == 1);
    }
}
