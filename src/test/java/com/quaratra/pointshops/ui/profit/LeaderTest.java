/*
 * Robolectric tests of the profit, cash-record and withdrawal screens, run against a BackendServer
 * whose in-memory Store the tests read and change directly. Each test starts a server in setUp and
 * saves Store.KNOWN_USER as the uid. It then builds activities and checks both what the screens
 * show and what the store maps hold. The second test removes the rows it adds, while the first
 * changes order QR20260001 in place.
 */
package com.quaratra.pointshops.ui.profit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.dialog.HeXiaoDialog;
import com.quaratra.pointshops.ui.qrcode.QRCodeActivity;
import com.quaratra.pointshops.utils.CodeUtils;
import com.quaratra.pointshops.utils.UserUtils;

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
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.Store;

import static com.quaratra.pointshops.TestBackend.click;
import static com.quaratra.pointshops.TestBackend.count;
import static com.quaratra.pointshops.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before any activity is built, because every screen loads
        // its data from it.
        server = TestBackend.start();
        TestBackend.allowPermissions();
        UserUtils.getInstance().saveUid(Store.KNOWN_USER);
    }

    /**
     * Picks the ProfitFrag fragments in fragment-manager order and takes each one's recyclerView.
     * The tests treat index 0 as the list an order leaves once it is verified and index 1 as the
     * list it joins.
     */
    private static List<RecyclerView> lists(MyProfitActivity profit) {
        return profit.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfitFrag)
                .map(Fragment::getView).map(v -> (RecyclerView) v.findViewById(R.id.recyclerView)).collect(Collectors.toList());
    }

    @Test
    public void aPickupOrderVerifiedFromAPictureOfItsCodeMovesToTheVerifiedList() throws Exception {
        // get() throws NoSuchElementException if no stored order has this QR number.
        Map<String, Object> order = server.store.orders.values().stream()
                .filter(o -> "QR20260001".equals(o.get("orderQrcodeNum"))).findFirst().get();
        // Two pieces: the gain of 2 expected at the end depends on this count.
        order.put("payNum", "2");
        // The balance is read before verification so it can serve as the baseline for the final
        // check.
        String balance = (String) server.store.users.get(Store.KNOWN_USER).get("balance");
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        waitFor(() -> balance.contentEquals(((TextView) profit.findViewById(R.id.tv_cash_balance)).getText()));
        // Before verification each list holds one row, and this order is the one in list 0.
        waitFor(() -> lists(profit).size() == 2 && count(lists(profit).get(0)) == 1 && count(lists(profit).get(1)) == 1);

        // The code picture goes in the app cache dir so that a file Uri can point at it in the
        // gallery result below.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeUtils.createQRCode("orderQrcodeNum:QR20260001", 600, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        click(scanner.findViewById(R.id.title_rl_next));
        Intent gallery = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Answers the activity the scanner started for a result with RESULT_OK and the picture's
        // Uri, as a gallery pick would.
        shadowOf(scanner).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HeXiaoDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // orderState "3" in the store marks the order as verified on the backend side.
        waitFor(() -> "3".equals(order.get("orderState")));

        // The leader earns the product's team money for each of the two pieces.
        MyProfitActivity again = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        waitFor(() -> lists(again).size() == 2 && count(lists(again).get(1)) == 2);
        assertEquals(0, count(lists(again).get(0)));
        // With a baseline of "10.00" this expects "12.00".
        String earned = String.format("%.2f", Double.parseDouble(balance) + 2);
        waitFor(() -> earned.contentEquals(((TextView) again.findViewById(R.id.tv_cash_balance)).getText()));
    }

    @Test
    public void failedLoadMoresOfTheProfitAndCashListsAskForTheSamePageAgain() throws Exception {
        Map<String, Object> pickup = server.store.orders.values().stream()
                .filter(o -> "QR20260001".equals(o.get("orderQrcodeNum"))).findFirst().get();
        List<String> orders = new java.util.ArrayList<>();
        List<Map<String, Object>> cashRows = new java.util.ArrayList<>();
        // Eleven copies of the pickup order, each under a new store id, plus eleven cash rows for
        // the known user. HashMap copies are shallow, so any nested values stay shared with the
        // originals.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> order = new java.util.HashMap<>(pickup);
            order.put("id", server.store.id());
            server.store.orders.put((String) order.get("id"), order);
            orders.add((String) order.get("id"));
            // Needs at least one cash record in the store to copy from.
            Map<String, Object> cash = new java.util.HashMap<>(server.store.cashRecords.get(0));
            cash.put("id", server.store.id());
            cash.put("userId", Store.KNOWN_USER);
            cashRows.add(cash);
        }
        server.store.cashRecords.addAll(cashRows);
        try {
            MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
            waitFor(() -> lists(profit).size() == 2);
            // 12 is the 11 copies plus the order they were copied from.
            TestBackend.loadMoreAfterAFailure(lists(profit).get(0), "/app/home/userOrderList", 12);

            // The expected count includes any cash rows the user already had, not only the 11
            // added here.
            int records = (int) server.store.cashRecords.stream().filter(r -> Store.KNOWN_USER.equals(r.get("userId"))).count();
            CashRecordActivity cash = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
            TestBackend.loadMoreAfterAFailure(cash.findViewById(R.id.recyclerView), "/app/userCash/list", records);
        } finally {
            orders.forEach(server.store.orders::remove);
            server.store.cashRecords.removeAll(cashRows);
        }
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsRecordedAndOthersAreRefused() throws Exception {
        Map<String, Object> leader = server.store.users.get(Store.KNOWN_USER);
        String balance = (String) leader.get("balance");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        // A non-empty account text shows that the screen has finished loading the user.
        waitFor(() -> ((TextView) cash.findViewById(R.id.tv_alipay_account)).getText().length() > 0);
        click(cash.findViewById(R.id.tv_cash));
        // An empty amount is refused with "please enter the withdrawal amount".
        assertEquals("请输入提现金额", TestBackend.toast());
        ((EditText) cash.findViewById(R.id.et_count)).setText(".");
        click(cash.findViewById(R.id.tv_cash));
        // A bare "." is refused with the same message.
        assertEquals("请输入提现金额", TestBackend.toast());
        ((EditText) cash.findViewById(R.id.et_count)).setText("500");
        click(cash.findViewById(R.id.tv_cash));
        // 500 is refused as an insufficient balance, which relies on the seeded balance being
        // below 500.
        assertEquals("余额不足", TestBackend.toast());
        ((EditText) cash.findViewById(R.id.et_count)).setText("50");
        click(cash.findViewById(R.id.tv_cash));
        // Only a valid amount changes the stored balance: "120.00" becomes "70.00" after
        // withdrawing 50.
        waitFor(() -> String.format("%.2f", Double.parseDouble(balance) - 50).equals(leader.get("balance")));
        assertEquals(CashResultActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());

        CashRecordActivity records = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Two rows in the record list, one of them the withdrawal just made.
        waitFor(() -> count(list) == 2);
    }
}
