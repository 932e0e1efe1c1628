/*
 * Hosts the app's five bottom tabs, each backed by one fragment in a shared container, and
 * switches between them by showing one fragment and hiding the rest. initView builds the tab
 * entries from three parallel arrays and creates the fragments in tab order. It then swaps in any
 * fragment of the same class that the fragment manager restored, and it adds all five only on a
 * fresh start. Tab taps and integers posted on the "pageN" channel of LiveDataBus both go through
 * selected. The back key needs two presses within two seconds to exit.
 */
package com.quaratra.pointshops.ui.home;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.entity.TabEntity;
import com.quaratra.pointshops.ui.home.fragment.HomeBoxFragment;
import com.quaratra.pointshops.ui.home.fragment.HomeMainFragment;
import com.quaratra.pointshops.ui.home.fragment.HomeShopFragment;
import com.quaratra.pointshops.ui.home.fragment.NearSiteFragment;
import com.quaratra.pointshops.ui.mine.MineFrag;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tablayout_main)
    CommonTabLayout tablayoutMain;


    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are read together by index and must keep the
     * same length and order as mFragments.
     */
    private String[] mTitles = {"首页", "盲盒", "附近", "商城", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_main_un, R.mipmap.icon_box_un,
            R.mipmap.icon_near_un, R.mipmap.icon_shop_un,
            R.mipmap.icon_mine_un};
    private int[] mIconSelectIds = {
            R.mipmap.icon_main, R.mipmap.icon_box,
            R.mipmap.icon_near, R.mipmap.icon_shop,
            R.mipmap.icon_mine};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private Fragment[] mFragments;
    private Fragment mHomeFrag, mNearFrag, mShopFrag, mMineFrag, mBoxFrag;
    private FragmentManager mManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tablayoutMain.setTabData(mTabEntities);

        tablayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mHomeFrag = new HomeMainFragment();
        mShopFrag = new HomeShopFragment();
        mNearFrag = new NearSiteFragment();
        mBoxFrag = new HomeBoxFragment();
        mMineFrag = new MineFrag();
        // Array order must match the tabs: index i is the fragment that selected(i) shows.
        mFragments = new Fragment[]{mHomeFrag, mBoxFrag, mNearFrag, mShopFrag, mMineFrag};
        mManager = getSupportFragmentManager();
        List<Fragment> fragments = mManager.getFragments();
        // A recreated activity gets its tabs back from the fragment manager and uses those.
        for (Fragment restored : fragments) {
            for (int k = 0; k < mFragments.length; k++) if (mFragments[k].getClass() == restored.getClass()) mFragments[k] = restored;
        }
        // If no HomeMainFragment was restored, mFragments[0] is still the new instance, and this
        // counts as a fresh start: all five fragments are added, home is shown, and a second
        // transaction hides the other four.
        if (mFragments[0] == mHomeFrag) {
            mManager.beginTransaction().add(R.id.main_fm_container, mHomeFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mBoxFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mNearFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mShopFrag).addToBackStack(null)
                    .add(R.id.main_fm_container, mMineFrag).addToBackStack(null).show(mHomeFrag).commit();
            mManager.beginTransaction().hide(mShopFrag).hide(mNearFrag).hide(mBoxFrag).hide(mMineFrag).commitAllowingStateLoss();
            tablayoutMain.setCurrentTab(0);
        }
        LogUtils.i("initFragment了");
        // Any integer posted on "pageN" shows that fragment and also moves the tab indicator, so
        // other screens can switch tabs.
        LiveDataBus.get().with("pageN", Integer.class).observe(this, integer -> {
            selected(integer);
            tablayoutMain.setCurrentTab(integer);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Shows the fragment at position and hides the rest, one transaction each; an index outside the
     * tabs hides them all.
     */
    public void selected(int position) {
        for (int j = 0; j < mFragments.length; j++) {
            if (position == j) {
                mManager.beginTransaction().show(mFragments[j]).commitAllowingStateLoss();
            } else {
                mManager.beginTransaction().hide(mFragments[j]).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click();
                break;
        }
        return false;
    }

    /**
     * Set by the first back press and cleared by the timer two seconds later; a back press while
     * it is set exits through MyApplication.exit.
     */
    private boolean isExit = false;

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtils.showShort("再按一次退出应用!");
            // Each first press creates a new Timer, which its own task cancels after it has run
            // once.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    timer.cancel();
                }
            }, 2000);
        } else {
            MyApplication.exit();
        }
    }


}
