/*
 * Robolectric tests of buying and order handling: submitting an order, adding a delivery address,
 * paying, cancelling, confirming receipt and the order list tabs. setUp logs in a fresh user with
 * a random phone and 5000 points. The tests compare the screens with the backend's store, reading
 * its order and user maps and sometimes changing them directly. Helpers open the submit screen
 * once its quantity shows 1, create an unpaid order straight in the store with Orders.newOrder,
 * open an order's detail screen and wait for an order tab to show a given count with its refresh
 * finished.
 */
package com.quaratra.pointshops.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.address.GoodsAddrsActivity;
import com.quaratra.pointshops.ui.address.ReceivingAddressActivity;
import com.quaratra.pointshops.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;
import backend.Orders;
import backend.Store;

import static com.quaratra.pointshops.TestBackend.click;
import static com.quaratra.pointshops.TestBackend.count;
import static com.quaratra.pointshops.TestBackend.row;
import static com.quaratra.pointshops.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // The suffix runs from 1000 to 9998, giving each test a new user, so the filters on this
        // user's id don't match orders from other tests.
        user = TestBackend.login("1320000" + (int) (1000 + Math.random() * 8999), 5000);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ActivityController<SubmitOrderActivity> submit(String productId) throws Exception {
        // A payNum of "1" and an empty productSkuId open the submit screen for one unit with no
        // SKU chosen.
        Intent intent = new Intent().putExtra("productId", productId).putExtra("payNum", "1").putExtra("productSkuId", "");
        ActivityController<SubmitOrderActivity> submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup();
        // The quantity text reading "1" marks the screen as loaded.
        waitFor(() -> text(submit.get(), R.id.tv_num_edit).equals("1"));
        return submit;
    }

    @Test
    public void aBuyerAddsAnAddressSeesTheTotalsAndTheUnpaidOrderWaits() throws Exception {
        ActivityController<SubmitOrderActivity> controller = submit("105");
        SubmitOrderActivity submit = controller.get();
        // One unit of product 105 costs 2000 points; after one more is added, the points read 4000
        // and the money total 39.80, that is two times 19.90.
        assertEquals("2000", text(submit, R.id.tv_use_point));
        click(submit.findViewById(R.id.iv_add));
        waitFor(() -> "4000".equals(text(submit, R.id.tv_use_point)));
        assertEquals("39.80", text(submit, R.id.tv_order_total));

        click(submit.findViewById(R.id.cl_add_loc));
        // Robolectric doesn't launch activities, so each address screen is built from the intent
        // the previous screen started.
        Intent list = shadowOf(submit).getNextStartedActivity();
        GoodsAddrsActivity addresses = Robolectric.buildActivity(GoodsAddrsActivity.class, list).setup().get();
        click(addresses.findViewById(R.id.tv_add_address));
        ReceivingAddressActivity form = Robolectric.buildActivity(ReceivingAddressActivity.class,
                shadowOf(addresses).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13200001111");
        ((EditText) form.findViewById(R.id.et_detail)).setText("天河路2号");
        click(form.findViewById(R.id.tv_area));
        // The area picker is stepped through province, city and district: each level waits until
        // its list holds the wanted name, taps it and settles so the next level's dialog appears.
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            Dialog picker = ShadowDialog.getLatestDialog();
            ListView choices = findList(picker.getWindow().getDecorView());
            waitFor(() -> { for (int i = 0; i < choices.getCount(); i++) if (region.equals(choices.getItemAtPosition(i))) return true; return false; });
            for (int i = 0; i < choices.getCount(); i++) {
                if (region.equals(choices.getItemAtPosition(i))) {
                    choices.performItemClick(null, i, i);
                    break;
                }
            }
            TestBackend.settle();
        }
        assertEquals("广东省广州市天河区", text(form, R.id.tv_area));
        click(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        // The form's result is handed to the address list by hand, and the list is then expected
        // to show the single new address.
        shadowOf(addresses).receiveResult(new Intent(addresses, ReceivingAddressActivity.class), android.app.Activity.RESULT_OK, null);
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 1);
        // Tapping the address row must fill the submit screen's receiver name.
        click(row(rows, 0));
        waitFor(() -> text(submit, R.id.tv_order_username).equals("王五"));

        click(submit.findViewById(R.id.tv_order_buy));
        // The new order shows up in the store in state "0", unpaid, and the user's points fall
        // from 5000 to 1000, the 4000 points of two units.
        waitFor(() -> server.store.orders.values().stream().anyMatch(o -> user.get("id").equals(o.get("userId"))));
        Map<String, Object> order = server.store.orders.values().stream().filter(o -> user.get("id").equals(o.get("userId"))).findFirst().get();
        assertEquals("0", order.get("orderState"));
        assertEquals("1000", user.get("integral"));
        TestBackend.settle();
        // Pausing and resuming the submit screen makes it finish and start the detail screen for
        // the new order's id.
        controller.pause().resume();
        waitFor(submit::isFinishing);
        Intent detail = shadowOf(submit).getNextStartedActivity();
        assertEquals(order.get("id"), detail.getStringExtra("userOrderId"));
        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        waitFor(() -> "待支付".equals(text(shown, R.id.tv_title)));

        // The order list opened on state "0" must show this one unpaid order in its resumed tab.
        BaseOrderActivity orders = Robolectric.buildActivity(BaseOrderActivity.class, new Intent().putExtra("order_state", "0")).setup().get();
        waitFor(() -> {
            return orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                    && f.isResumed() && count(f.getView().findViewById(R.id.recyclerView)) == 1);
        });
    }

    /**
     * Depth-first search for the first ListView under a view; returns null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPickupProductNeedsTheReservedPhone() throws Exception {
        // Product 103 needs a reserved phone: with the field cleared, buying is refused with a
        // toast, and the screen stays usable, since one more unit raises the points from 300 to
        // 600.
        SubmitOrderActivity submit = submit("103").get();
        ((EditText) submit.findViewById(R.id.et_my_phone)).setText("");
        click(submit.findViewById(R.id.tv_order_buy));
        assertEquals("请输入预留电话", TestBackend.toast());
        click(submit.findViewById(R.id.iv_add));
        waitFor(() -> "600".equals(text(submit, R.id.tv_use_point)));
    }

    private Map<String, Object> unpaidOrder() {
        // Creates one unit of product 101 for this user straight in the store, without any screen;
        // the tests watch the returned map for changes the server makes.
        return Orders.newOrder(server.store, user, server.store.products.get("101"), null, 1, null, "");
    }

    private OrderDetailActivity detail(Object orderId) throws Exception {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("userOrderId", (String) orderId)).setup().get();
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        Map<String, Object> order = unpaidOrder();
        OrderDetailActivity detail = detail(order.get("id"));
        waitFor(() -> "取消订单".equals(text(detail, R.id.tv_bottom_center)));
        click(detail.findViewById(R.id.tv_bottom_center));
        waitFor(() -> "7".equals(order.get("orderState")));
        // The order's state turning "7" is what waitFor watches, and after the cancel the user map
        // must show 6000 points.
        assertEquals("6000", user.get("integral"));
    }

    @Test
    public void anOrderThatIsPaidMovesOn() throws Exception {
        Map<String, Object> order = unpaidOrder();
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("userOrderId", (String) order.get("id"))).setup();
        OrderDetailActivity detail = controller.get();
        waitFor(() -> "立即支付".equals(text(detail, R.id.tv_bottom_right)));
        click(detail.findViewById(R.id.tv_bottom_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        TestBackend.settle();
        // The WeChat choice doesn't complete payment here, so the test marks the order paid in the
        // store itself; pause and resume then reload the detail into the to-ship state with a
        // reorder button.
        server.store.markPaid((String) order.get("orderNum"));
        controller.pause().resume();
        waitFor(() -> "待发货".equals(text(detail, R.id.tv_title)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bottom_left).getVisibility());
        assertEquals("再来一单", text(detail, R.id.tv_bottom_left));
    }

    /** The order list tab of the given state, once it shows the given number of orders and is at rest. */
    private static RecyclerView tab(BaseOrderActivity orders, String state, int shown) throws Exception {
        // orderState is private in OrderListFragment, so it's read by reflection to tell the tabs
        // apart.
        java.lang.reflect.Field field = com.quaratra.pointshops.ui.mine.OrderListFragment.class.getDeclaredField("orderState");
        field.setAccessible(true);
        // A one-element array lets the lambda pass the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.quaratra.pointshops.ui.mine.OrderListFragment && state.equals(field.get(f)) && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            }
            // The tab counts as ready only when its row count matches and its SmartRefreshLayout
            // parent is in the None state, so no refresh is still running.
            return list[0] != null && count(list[0]) == shown && ((com.scwang.smart.refresh.layout.SmartRefreshLayout)
                    list[0].getParent()).getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        return list[0];
    }

    @Test
    public void anOrderCancelledFromTheAllTabLeavesTheUnpaidTab() throws Exception {
        unpaidOrder();
        BaseOrderActivity orders = Robolectric.buildActivity(BaseOrderActivity.class, new Intent().putExtra("order_state", "")).setup().get();
        // The unpaid order shows both in the "0" tab and in the all tab, whose state is empty;
        // cancelling it from the all tab must empty the "0" tab.
        tab(orders, "0", 1);
        RecyclerView all = tab(orders, "", 1);
        click(row(all, 0).findViewById(R.id.tv_pay_cancel));
        tab(orders, "0", 0);
    }

    @Test
    public void theOrderTabsKeepTheirStatesWhenTheScreenIsRecreated() throws Exception {
        unpaidOrder();
        // The second order, set to state "7", shows only in the all tab, so the counts 1 and 2
        // tell the tabs apart after recreate.
        unpaidOrder().put("orderState", "7");
        ActivityController<BaseOrderActivity> orders = Robolectric.buildActivity(BaseOrderActivity.class, new Intent().putExtra("order_state", "0")).setup();
        tab(orders.get(), "0", 1);
        orders.recreate();
        tab(orders.get(), "0", 1);
        tab(orders.get(), "", 2);
    }

    @Test
    public void theKnownUsersShippedOrderIsConfirmedAndItsPickupOrderShowsItsCode() throws Exception {
        // The known user's seeded orders include a shipped one with logistics number SF1000001 and
        // a pickup one with code QR20260001.
        UserUtils.getInstance().saveUid(Store.KNOWN_USER);
        Map<String, Object> shipped = server.store.orders.values().stream()
                .filter(o -> "SF1000001".equals(o.get("logisticsNum"))).findFirst().get();
        OrderDetailActivity detail = detail(shipped.get("id"));
        waitFor(() -> "确认收货".equals(text(detail, R.id.tv_bottom_right)));
        click(detail.findViewById(R.id.tv_bottom_right));
        // Confirming receipt must move the shipped order to state "3".
        waitFor(() -> "3".equals(shipped.get("orderState")));

        Map<String, Object> pickup = server.store.orders.values().stream()
                .filter(o -> "QR20260001".equals(o.get("orderQrcodeNum"))).findFirst().get();
        OrderDetailActivity code = detail(pickup.get("id"));
        android.widget.ImageView qr = code.findViewById(R.id.iv_order_Qrcode);
        // The pickup order's QR image has to be drawn once its detail has loaded.
        waitFor(() -> qr.getDrawable() != null);
        assertNotNull(qr.getDrawable());
    }
}
