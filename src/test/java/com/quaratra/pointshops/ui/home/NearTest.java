/*
 * Drives the nearby-sites flow, navigation to a map app and the team-lead application form.
 * Location comes from the shadow location manager: atPosition keeps feeding one GPS fix until a
 * condition holds, since the page only loads sites once it has a position. The long test walks one
 * site through list order, sorting, class filtering, collecting and a failed load-more, adding and
 * then removing extra products in the store. The other tests open their activities directly with
 * intent extras and check the started intent or the user record.
 */
package com.quaratra.pointshops.ui.home;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.askforhead.AskForHeadActivity;
import com.quaratra.pointshops.ui.home.entity.NearSiteEntity;
import com.quaratra.pointshops.ui.home.fragment.NearSiteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // A fresh phone number with a starting balance of 0 points.
        user = TestBackend.login("1340000" + (int) (1000 + Math.random() * 8999), 0);
    }

    /** The phone's GPS reports a position near 幸福里 until the condition holds. */
    private static void atPosition(TestBackend.Condition until) throws Exception {
        // Location and the GPS provider are switched on so the app's location request can succeed.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5400);
        fix.setLongitude(114.0500);
        fix.setAccuracy(5);
        // Each poll re-stamps the fix with the current time and feeds it again, until the
        // condition holds or the 60000 wait runs out.
        TestBackend.waitFor(() -> {
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            return until.done();
        }, 60000);
    }

    /**
     * One journey: the AMap client keeps its state in statics and, seen here, passes a fix on only
     * in the first test of a JVM.
     */
    @Test
    public void theNearbyTabListsSitesNearestFirstAndASiteShowsItsProductsSortsAndIsCollected() throws Exception {
        // One fix is delivered before the main activity exists.
        atPosition(() -> true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third child of the tab strip is the nearby tab.
        TestBackend.click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0)).getChildAt(2));
        NearSiteFragment near = (NearSiteFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearSiteFragment).findFirst().get();
        RecyclerView sites = near.getView().findViewById(R.id.recyclerView);
        // Fixes keep coming until the site list holds the store's two sites; the first row must be
        // the one nearest the given position.
        atPosition(() -> sites.getAdapter() != null && sites.getAdapter().getItemCount() == 2);
        NearSiteEntity.UserTeamListVoIPageBean.RecordsBean first =
                (NearSiteEntity.UserTeamListVoIPageBean.RecordsBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) sites.getAdapter()).getItem(0);
        assertEquals("幸福里站", first.getAddressName());

        NearListActivity site = Robolectric.buildActivity(NearListActivity.class, new Intent().putExtra("teamId", "201")).setup().get();
        // The site page also needs a position, so fixes are fed until its title shows site 201's
        // name.
        atPosition(() -> "阳光小区站".contentEquals(((TextView) site.findViewById(R.id.tv_title)).getText()));
        RecyclerView products = site.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 2);
        // Each tap on the sort control reverses the points order, so the two products swap places
        // at the top.
        TestBackend.click(site.findViewById(R.id.ll_sequence_point));
        TestBackend.waitFor(() -> "纸巾一提".equals(name(products, 0)));
        TestBackend.click(site.findViewById(R.id.ll_sequence_point));
        TestBackend.waitFor(() -> "大米5kg".equals(name(products, 0)));
        // The class bar has room for its rows, so a class can be tapped.
        RecyclerView classes = site.findViewById(R.id.recyclerView_classify);
        android.view.View food = TestBackend.row(classes, 1);
        // A row with zero height could not be tapped, so its height is checked first.
        assertTrue(food.getHeight() > 0);
        TestBackend.click(food.findViewById(R.id.ll_root));
        // The second class holds one product.
        TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 1 && "大米5kg".equals(name(products, 0)));
        // The bar keeps the site's last class.
        assertEquals(3, classes.getAdapter().getItemCount());
        android.view.View daily = TestBackend.row(classes, 2);
        assertEquals("日用", ((TextView) daily.findViewById(R.id.item_title)).getText().toString());
        TestBackend.click(daily.findViewById(R.id.ll_root));
        TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 1 && "纸巾一提".equals(name(products, 0)));
        TestBackend.click(site.findViewById(R.id.iv_heart));
        TestBackend.waitFor(() -> server.store.collections.stream().anyMatch(c -> user.get("id").equals(c.get("userId"))
                && "1".equals(c.get("recordType")) && "201".equals(c.get("recordTypeId"))));

        // With more than a page of the class, a failed load-more asks for the same page again.
        java.util.List<String> added = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Map<String, Object> more = new java.util.HashMap<>(server.store.products.get("104"));
            more.put("id", server.store.id());
            server.store.products.put((String) more.get("id"), more);
            added.add((String) more.get("id"));
        }
        try {
            TestBackend.refresh(site.findViewById(R.id.refresh_layout));
            TestBackend.loadMoreAfterAFailure(products, "/app/home/productList", 11);
        } finally {
            // The copies are removed even on failure, so the store returns to its starting
            // products.
            added.forEach(server.store.products::remove);
        }
    }

    @Test
    public void navigationTakesTheWholeAddressToTheMap() throws Exception {
        // Registering a package under the map app's name makes the navigation helper find the map
        // app installed.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        NearListActivity site = Robolectric.buildActivity(NearListActivity.class, new Intent().putExtra("teamId", "201")).setup().get();
        new com.quaratra.pointshops.utils.SkipThirdNavigation(site).navigation("22.5431", "113.9298", "阳光小区站", "阳光小区3#楼 A&B座");
        Intent map = shadowOf(site).getNextStartedActivity();
        // The address holds '#' and '&', which must come through intact as the poiname query value
        // instead of cutting the query short.
        assertEquals("阳光小区3#楼 A&B座", map.getData().getQueryParameter("poiname"));
        assertEquals("22.5431", map.getData().getQueryParameter("lat"));
    }

    /**
     * Reads the product name at a list position through the adapter's data, so the item need not
     * be laid out.
     */
    private static String name(RecyclerView products, int position) {
        Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) products.getAdapter()).getItem(position);
        return ((com.quaratra.pointshops.ui.goods.entity.ProductBean) item).getProductName();
    }

    @Test
    public void applyingToLeadRefusesABadPhoneAndIsSubmitted() throws Exception {
        // The identity state of -1 opens the form for a new application.
        Intent intent = new Intent().putExtra("mIdentityState", "-1");
        AskForHeadActivity apply = Robolectric.buildActivity(AskForHeadActivity.class, intent).setup().get();
        ((EditText) apply.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("1234");
        ((EditText) apply.findViewById(R.id.et_card_num)).setText("440301199001011234");
        TestBackend.click(apply.findViewById(R.id.tv_ok));
        // A four-digit phone number is refused before any request is sent.
        assertEquals("请输入正确的手机号码", TestBackend.toast());
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13400009999");
        TestBackend.click(apply.findViewById(R.id.tv_ok));
        // The accepted application moves the user to identity state 1 with the entered name, and
        // the submit button is disabled.
        TestBackend.waitFor(() -> "1".equals(user.get("identityState")));
        assertEquals("赵六", user.get("realName"));
        TestBackend.waitFor(() -> !apply.findViewById(R.id.tv_ok).isEnabled());
    }
}
