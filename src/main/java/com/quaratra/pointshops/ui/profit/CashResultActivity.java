/*
 * Result screen that displays the account name and amount passed in the intent extras. Back only
 * closes it. The record and personal-center buttons open another screen and then close this one.
 */
package com.quaratra.pointshops.ui.profit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.utils.IntentUtils;

public class CashResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_result;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("提现");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Callers must supply userName and cashAmount; string concatenation renders a missing
        // extra as the text null.
        String name = intent.getStringExtra("userName");
        String money = intent.getStringExtra("cashAmount");

        tvAccount.setText("("+name+")");
        tvCount.setText(money + "元");
    }

    /**
     * Calling finish after each navigation keeps this screen off the back stack.
     */
    @OnClick({R.id.rl_back,R.id.tv_cash_record,R.id.tv_person_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_person_center:
                startActivity(new Intent(mCtx, MainActivity.class));
                finish();
                break;
            case R.id.tv_cash_record:
                IntentUtils.IntentToCashRecordActivity(mCtx);
                finish();
                break;
        }
    }
}
