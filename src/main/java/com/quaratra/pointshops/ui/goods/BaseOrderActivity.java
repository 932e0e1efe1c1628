/*
 * Shows the user's orders in five tabs, with one OrderListFragment for each entry of STATES, and
 * passes the optional search text to every fragment. initData builds the fragments and hands them
 * to the ViewPager through MyViewPagerAdapter. It then links the SlidingTabLayout to the pager and
 * selects the tab whose state equals the "order_state" extra.
 */
package com.quaratra.pointshops.ui.goods;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.MyViewPagerAdapter;
import com.quaratra.pointshops.ui.mine.OrderListFragment;

import java.util.ArrayList;

/**
 * The user's orders in tabs: all, then states "0" to "3". Opens on the tab of "order_state"
 * (all when absent); "searchContent" narrows every tab to matching product names.
 */
public class BaseOrderActivity extends BaseActivity {

    /**
     * TITLES and STATES are parallel arrays: index i gives both the label and the state filter of
     * the same tab, so they must keep the same length and order.
     */
    private static final String[] TITLES = {"全部", "待支付", "待发货", "待收货", "待评价"};
    private static final String[] STATES = {"", "0", "1", "2", "3"};

    @Override
    protected int getContentView() {
        return R.layout.activity_base_order;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        String search = getIntent().getStringExtra("searchContent");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String state : STATES) {
            // The one-argument constructor is used only when the extra is absent; an empty search
            // string still takes the two-argument path.
            fragments.add(search == null ? new OrderListFragment(state) : new OrderListFragment(state, search));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of five, with five pages, keeps every tab's fragment alive while swiping instead
        // of rebuilding it.
        viewPager.setOffscreenPageLimit(STATES.length);
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setViewPager(viewPager);
        String state = getIntent().getStringExtra("order_state");
        for (int i = 0; i < STATES.length; i++) {
            // A null state maps to "", which selects tab 0. For example, "2" matches STATES[3] and
            // selects tab 3. A state missing from STATES selects nothing and leaves the pager on
            // its first page. This must run after setViewPager so the tab layout already has its
            // tabs.
            if (STATES[i].equals(state == null ? "" : state)) tabLayout.setCurrentTab(i);
        }
    }
}
