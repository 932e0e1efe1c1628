/*
 * Robolectric tests of browsing the shop: the shop tab with its labels, the class and search
 * lists, the product detail with SKU and quantity picking, collections, browsing history and
 * comments. setUp logs in a fresh user with 0 points and a random phone. The tests check the
 * screens against the backend store, reading or filling its browsed and collections lists
 * directly. TestBackend.refused and offline change how given paths answer and return a Runnable
 * that undoes the change; every test runs it in a finally block, so later tests see a working
 * server.
 */
package com.quaratra.pointshops.ui.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.collect.MyCollectActivity;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.history.MyHistoryListActivity;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.ui.home.SearchActivity;
import com.quaratra.pointshops.ui.home.fragment.HomeShopFragment;
import com.quaratra.pointshops.ui.judge.JudgeActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

import static com.quaratra.pointshops.TestBackend.click;
import static com.quaratra.pointshops.TestBackend.count;
import static com.quaratra.pointshops.TestBackend.row;
import static com.quaratra.pointshops.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // The random suffix gives each test its own user id, so the collections and history
        // filtered by that id start with none of this user's records.
        user = TestBackend.login("1330000" + (int) (1000 + Math.random() * 8999), 0);
    }

    private static String first(RecyclerView list) {
        // Reads the first product's name from the adapter's data rather than from its views, so it
        // doesn't depend on what has been laid out.
        return ((ProductBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getProductName();
    }

    /** The shop tab, once it shows its three goods and two labels. */
    private static Fragment shopTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab view opens the shop tab, which is then found among the main screen's
        // fragments.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0)).getChildAt(3));
        Fragment shop = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeShopFragment).findFirst().get();
        waitFor(() -> count(shop.getView().findViewById(R.id.goodsRecyclerView)) == 3
                && count(shop.getView().findViewById(R.id.RecyclerView_label)) == 2);
        return shop;
    }

    @Test
    public void theShopTabShowsTheGoodsOfTheChosenLabel() throws Exception {
        Fragment shop = shopTab();
        RecyclerView goods = shop.getView().findViewById(R.id.goodsRecyclerView);
        RecyclerView labels = shop.getView().findViewById(R.id.RecyclerView_label);
        assertEquals("蓝牙耳机", first(goods));
        // Tapping the second label replaces the goods so a different product comes first, while
        // the class list keeps its three entries.
        click(row(labels, 1));
        waitFor(() -> "大米5kg".equals(first(goods)));
        assertEquals(3, count(((RecyclerView) shop.getView().findViewById(R.id.recyclerView_classify))));
    }

    @Test
    public void aRefusedRefreshOfTheShopTabKeepsItsLabelsUsable() throws Exception {
        Fragment shop = shopTab();
        RecyclerView goods = shop.getView().findViewById(R.id.goodsRecyclerView);
        RecyclerView labels = shop.getView().findViewById(R.id.RecyclerView_label);
        // /app/home/index refuses during a pull-to-refresh, and the labels must still work:
        // tapping one afterwards still loads its goods.
        Runnable restore = TestBackend.refused("/app/home/index");
        try {
            TestBackend.refresh(shop.getView().findViewById(R.id.mine_refresh_layout));
            TestBackend.settle();
        } finally {
            restore.run();
        }
        click(row(labels, 1));
        waitFor(() -> "大米5kg".equals(first(goods)));
    }

    @Test
    public void buyingWaitsForTheProductsDetail() throws Exception {
        // With the detail and SKU paths offline the detail never loads, so tapping buy must start
        // no screen.
        Runnable restore = TestBackend.offline("/app/home/productDetail");
        Runnable restoreSku = TestBackend.offline("/app/home/getSku");
        try {
            GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("productId", "101")).setup().get();
            TestBackend.settle();
            click(detail.findViewById(R.id.goods_detial_buy));
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        } finally {
            restore.run();
            restoreSku.run();
        }
    }

    @Test
    public void aClassAndASearchListTheirGoods() throws Exception {
        ClassifyActivity fruit = Robolectric.buildActivity(ClassifyActivity.class,
                new Intent().putExtra("classifyId", "2").putExtra("searchContent", "")).setup().get();
        RecyclerView list = fruit.findViewById(R.id.recyclerView);
        // Class "2" lists two goods.
        waitFor(() -> count(list) == 2);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout hot = search.findViewById(R.id.flow_layout);
        // The hot search words are the flow layout's three children; tapping the third starts a
        // search for it, and that intent is used to build the results screen.
        waitFor(() -> hot.getChildCount() == 3);
        click(hot.getChildAt(2));
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("酸奶", results.getStringExtra("searchContent"));
        ClassifyActivity found = Robolectric.buildActivity(ClassifyActivity.class, results).setup().get();
        RecyclerView rows = found.findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 1);
        assertEquals("酸奶", first(rows));
    }

    private GoodsDetailActivity openProduct(String id) throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("productId", id)).setup().get();
        // Opening a product adds a browsed record for this user on the server, and waiting for it
        // makes sure the detail request was handled.
        waitFor(() -> server.store.browsed.stream().anyMatch(r -> user.get("id").equals(r.get("userId"))));
        return detail;
    }

    /** A tall screen lays out the whole detail, down to the description that has no height here. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aProductsSkuAndQuantityArePickedWithinTheLimit() throws Exception {
        GoodsDetailActivity detail = openProduct("101");
        TestBackend.settle();
        // The description below the comments is a page the server serves for this product.
        android.webkit.WebView web = row(detail.findViewById(R.id.recyclerView_content), 2).findViewById(R.id.goods_detail_web);
        // Robolectric's WebView doesn't fetch pages, so the test opens the last loaded URL itself
        // and reads the whole page, using the \A delimiter, to find the product heading.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>蓝牙耳机</h1>"));
        }
        click(detail.findViewById(R.id.goods_detial_buy));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TagFlowLayout colours = sheet.findViewById(R.id.flow_layout);
        // Tapping the second colour tag picks SKU 1012, priced at 1200 points plus 9.90.
        click(((ViewGroup) colours.getChildAt(1)).getChildAt(0));
        assertEquals("1200积分+9.90元", ((TextView) sheet.findViewById(R.id.item_goods_price)).getText().toString());
        // Four taps take the quantity from 1 to 5, and the fifth tap is refused with a toast, so 5
        // is this product's limit here.
        for (int i = 0; i < 4; i++) click(sheet.findViewById(R.id.iv_add));
        assertEquals("5", ((TextView) sheet.findViewById(R.id.tv_num_edit)).getText().toString());
        click(sheet.findViewById(R.id.iv_add));
        assertEquals("不能购买更多了~", TestBackend.toast());
        click(sheet.findViewById(R.id.dialog_goods_buy));
        Intent order = shadowOf(detail).getNextStartedActivity();
        // The order intent carries the picked SKU and quantity as strings.
        assertEquals("1012", order.getStringExtra("productSkuId"));
        assertEquals("5", order.getStringExtra("payNum"));
    }

    @Test
    public void aCollectedProductIsUnderCollections() throws Exception {
        GoodsDetailActivity detail = openProduct("102");
        TestBackend.settle();
        // Collecting changes the label's text; the collections screen then lists one item, and
        // tapping it opens product "102".
        click(detail.findViewById(R.id.rl_goods_detial_collect));
        waitFor(() -> "已收藏".contentEquals(((TextView) detail.findViewById(R.id.tv_goods_detial_collect)).getText()));
        MyCollectActivity collections = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        click(row(list, 0));
        assertEquals("102", shadowOf(collections).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void aTickedCollectionIsRemovedAndTheOtherStays() throws Exception {
        // Two collection records go straight into the store, each inserted at index 0, so "102"
        // ends up first in the list.
        for (String productId : new String[]{"101", "102"}) {
            Map<String, Object> collection = new java.util.HashMap<>();
            collection.put("userRecordId", server.store.id());
            collection.put("userId", user.get("id"));
            collection.put("recordType", "0");
            collection.put("recordTypeId", productId);
            server.store.collections.add(0, collection);
        }
        MyCollectActivity collections = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        TextView manage = collections.findViewById(R.id.tv_title_right);
        // The title's right button turns on edit mode and then reads as done; deleting with
        // nothing ticked is refused with a toast.
        click(manage);
        assertEquals("完成", manage.getText().toString());
        click(collections.findViewById(R.id.tv_delete));
        assertEquals("您什么都没有选中", TestBackend.toast());
        // Ticking row 0, product "102", and deleting leaves "101" both on screen and as the user's
        // only stored collection.
        click(row(list, 0).findViewById(R.id.ll_check));
        click(collections.findViewById(R.id.tv_delete));
        waitFor(() -> count(list) == 1);
        assertEquals("101", ((com.quaratra.pointshops.entity.CollectBean.RecordsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getProductId());
        assertEquals(1, server.store.collections.stream().filter(c -> user.get("id").equals(c.get("userId"))).count());
    }

    @Test
    public void aBrowsedProductIsInHistoryAndCanBeDeleted() throws Exception {
        // Opening product "103" records one history entry; deleting it in edit mode must clear
        // this user's browsed records in the store and empty the list.
        openProduct("103");
        MyHistoryListActivity history = Robolectric.buildActivity(MyHistoryListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        click(history.findViewById(R.id.tv_title_right));
        click(row(list, 0).findViewById(R.id.ll_check));
        click(history.findViewById(R.id.tv_delete));
        waitFor(() -> server.store.browsed.stream().noneMatch(r -> user.get("id").equals(r.get("userId"))));
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void theCommentsAreCountedAndListedByType() throws Exception {
        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, new Intent().putExtra("productId", "101")).setup().get();
        RecyclerView titles = judge.findViewById(R.id.title_recyclerView);
        RecyclerView comments = judge.findViewById(R.id.recyclerView);
        // Product "101" has five comment-type titles and two comments, and the third title's text
        // must contain a count of 1.
        waitFor(() -> count(titles) == 5 && count(comments) == 2);
        assertTrue(((TextView) row(titles, 2).findViewById(R.id.text)).getText().toString().contains("1"));
        // The fifth type has no comments and shows the empty view, while the second type lists one
        // comment.
        click(row(titles, 4));
        waitFor(() -> judge.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        click(row(titles, 1));
        waitFor(() -> count(comments) == 1);
    }
}
