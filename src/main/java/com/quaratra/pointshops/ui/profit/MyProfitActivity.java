/*
 * Shows the user's balance figures and a two-tab pager of fragments. initData fetches the balance
 * summary, and the success handler fills the three amounts. Only on the first success does it also
 * build the tabs from the returned team list. A "refresh_info" event on LiveDataBus carrying true
 * fetches again; this updates the amounts but leaves the existing tabs unchanged.
 */
package com.quaratra.pointshops.ui.profit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.UserBalanceBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.TabLayoutUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivity extends BaseActivity {
    @BindView(R.id.iv_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.tv_total_daozhang)
    TextView tvTotalDaozhang;
    @BindView(R.id.tv_dongjie)
    TextView tvDongjie;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Index of the tab selected once the pager is built, parsed as an integer; "0" selects the
     * first tab.
     */
    private String page = "0";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("我的收益");
    }

    private void getTopInfo() {
        HttpUtils.myUserBalance(new JsonCallback<BaseEntity<UserBalanceBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserBalanceBean>> response) {
                if (response.code() == 200) {
                    BaseEntity<UserBalanceBean> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {
                        UserBalanceBean result = body.getResult();
                        if (result != null) {
                            //余额
                            showBalance(result);
                            // When no team entries come back, a single placeholder entry with an
                            // empty id is inserted, so the fragments always receive a non-empty
                            // list.
                            List<UserBalanceBean.UserTeamListBean> userTeamList = result.getUserTeamList();
                            if (userTeamList == null || userTeamList.size() <= 0) {
                                userTeamList = new ArrayList<>();
                                UserBalanceBean.UserTeamListBean listBean = new UserBalanceBean.UserTeamListBean();
                                listBean.setId("");
                                listBean.setAddressName("暂无站点");
                                userTeamList.add(0, listBean);
                            }
                            addFragment(userTeamList);
                        }
                    } else {
                        ToastUtils.showShort(body.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            // Only defers to the base callback, so the screen keeps whatever it showed before.
            @Override
            public void onError(Response<BaseEntity<UserBalanceBean>> response) {
                super.onError(response);
            }
        });
    }

    private void addFragment(List<UserBalanceBean.UserTeamListBean> list) {
        // The title list acts as a built-once flag: after the first successful fetch the tabs and
        // fragments are kept, and team lists from later fetches are ignored.
        if (mTitle != null && mTitle.size() > 0) {
            return;
        }
        mTitle.add("待核销");
        mTitle.add("已核销");

        mFragment.clear();
        for (int i = 0; i < mTitle.size(); i++) {
            // Fragments are created with 1-based indices, so the two tabs get 1 and 2, each with
            // the same team list.
            mFragment.add(ProfitFrag.instant(i + 1, list));
        }
        // false means the pager adapter adds no "state" argument; each fragment's index reaches it
        // through ProfitFrag.instant instead.
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);

        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabsFromPagerAdapter(adapter);//给tabLayout的Tab加上适配器
        TabLayoutUtils.setTabWidth(tablayout, 100);

        mViewPager.setCurrentItem(Integer.parseInt(page));
    }


    private void showBalance(UserBalanceBean bean) {
        // Appending "" turns each getter's result into a string whatever its type, so numeric
        // amounts can be passed to setText.
        tvCashBalance.setText(bean.getBalance() + "");
        tvDongjie.setText(bean.getTeamMoneyFrozenAll() + "");
        tvTotalDaozhang.setText(bean.getTeamMoneyAll() + "");
    }

    @OnClick({R.id.rl_back, R.id.ll_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_cash:
                //提现
                IntentUtils.IntentToCashActivity(mCtx);
                break;
        }
    }

    @Override
    protected void initData() {
        getTopInfo();
    }

    @Override
    public void initListener() {
        // The observer is tied to this activity's lifecycle. Only a true value triggers a new
        // fetch; false is ignored.
        LiveDataBus.get().with("refresh_info", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getTopInfo();
                }
            }
        });
    }

}
