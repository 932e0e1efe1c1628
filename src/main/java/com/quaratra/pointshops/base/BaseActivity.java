package com.quaratra.pointshops.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quaratra.pointshops.dialog.DialogUtil;
import com.quaratra.pointshops.utils.UserUtils;

import java.util.ArrayList;

/**
 * Base for every screen: sets the layout, binds views, then runs initView, initData and
 * initListener in that order. Each screen stays in MyApplication.atyStack while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context mCtx;
    protected Dialog mLoading;
    protected UserUtils mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else in onCreate, and removed again in onDestroy. A subclass
        // that skips super.onDestroy stays in the stack.
        MyApplication.atyStack.add(this);
        setContentView(getContentView());
        // Bound after setContentView, because ButterKnife looks its views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // mCtx, mUtils and mLoading are set before initView, so subclasses can use them from
        // initView on.
        mCtx = this;
        mUtils = UserUtils.getInstance();
        mLoading = DialogUtil.loadingDialog(this, "加载中");
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so finishAll and exit no longer reach a screen that is
        // being destroyed.
        MyApplication.atyStack.remove(this);
        super.onDestroy();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    /** White status bar with dark icons, content kept below it. */
    public void setStatusWhite() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    /** Finishes every open activity. */
    public void finishAll() {
        // Iterates a copy, because each screen removes itself from atyStack in onDestroy.
        for (Activity activity : new ArrayList<>(MyApplication.atyStack)) {
            activity.finish();
        }
    }
}
