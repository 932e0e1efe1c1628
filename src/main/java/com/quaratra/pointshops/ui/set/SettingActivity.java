/*
 * Shows settings with one action, logout. Logout clears the local login, posts true on
 * "refresh_info", opens login and closes this screen; there is nothing to load.
 */
package com.quaratra.pointshops.ui.set;

import android.widget.TextView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;

/**
 * Settings: logging out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            mUtils.logOut();
            // Posted right after the local logout so that any observer of "refresh_info" learns of
            // it.
            LiveDataBus.get().with("refresh_info", Boolean.class).postValue(true);
            IntentUtils.IntentToLogin(this);
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
