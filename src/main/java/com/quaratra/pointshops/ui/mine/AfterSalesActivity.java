/*
 * Shows an after-sales screen with two tabs, each backed by its own AfterSalesFragment inside a
 * ViewPager that the sliding tab strip follows. onCreate binds the views, initView builds one
 * fragment per title and hands fragments and titles to MyViewPagerAdapter, and the back icon
 * closes the activity.
 */
package com.quaratra.pointshops.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.MyViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class AfterSalesActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * initView adds one fragment for each entry of mTitles, so the two lists stay the same length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private final String[] mTitles = {
            "处理中", "已处理"
    };
    @Override
    protected int getContentView() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tablayout and viewpager and wires the back click; initView reads both fields, so
        // they must be bound before it uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        for (int i = 0, len = mTitles.length; i < len; i++) {
            mFragments.add(new AfterSalesFragment());
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        // The pager already has its adapter at this point, so the tab strip can take its tabs and
        // titles from it.
        tablayout.setViewPager(viewpager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
