/*
 * Hosts one HistoryFragment for type "0" browsing history under a title bar whose right-hand text
 * toggles manage mode. initData attaches or recovers the fragment and listens on the
 * "showManager0" LiveDataBus key that the fragment posts to. As a result, the manage button is
 * visible only while records are shown. Tapping it flips isShowBottom, relabels the button and
 * tells the fragment to show or hide the checkboxes and bottom bar.
 */
package com.quaratra.pointshops.ui.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.utils.LiveDataBus;

import java.util.ArrayList;

/**
 * 我的浏览
 */
public class MyHistoryListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.fragment_container)
    FragmentContainerView fragment_container;

    private HistoryFragment collectGoodsFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * True while manage mode is on; it starts off, so the first tap turns it on.
     */
    private boolean isShowBottom = false;

    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("我的浏览");
        tvTitleRight.setText("管理");
    }

    @Override
    protected void initData() {
        // A recreated activity keeps the fragment that the fragment manager restored.
        collectGoodsFragment = (HistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (collectGoodsFragment == null) {
            collectGoodsFragment = new HistoryFragment();
            Bundle mBundle = new Bundle();
            // HistoryFragment.initView reads this "type" argument, and "0" must match the bus key
            // observed below.
            mBundle.putString("type", "0");
            collectGoodsFragment.setArguments(mBundle);

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, collectGoodsFragment).commit();
        }



        // Using this activity as the owner ties the subscription to its lifecycle.
        LiveDataBus.get().with("showManager" + "0", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tvTitleRight.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The flag flips first, and then the label and the fragment are updated from its
                // new value.
                isShowBottom = !isShowBottom;
                setRightText();
                showBottom(isShowBottom);
                break;
        }
    }

    private void showBottom(boolean flag) {
        collectGoodsFragment.showBottom(flag);
    }

    private void setRightText(){
        tvTitleRight.setText(isShowBottom ? "完成" : "管理");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_history_list;
    }
}
