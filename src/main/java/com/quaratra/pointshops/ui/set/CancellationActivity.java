/*
 * Deletes the user's account in three steps. initData loads the explanatory text and the user's
 * phone number. The send-code button asks the server to text a code to that phone, and commit
 * sends the typed code to delete the account. A "200" reply to the delete logs out locally, closes
 * every screen and opens login.
 */
package com.quaratra.pointshops.ui.set;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.IntentUtils;

/**
 * Deletes the account: shows what deleting means, sends an SMS code to the user's phone and
 * deletes the account with that code, then logs out.
 */
public class CancellationActivity extends BaseActivity {

    /**
     * Set only by the user-center reply. It is null before that reply arrives or if the reply's
     * result is null, and the send-code button sends it as it stands.
     */
    private String userPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // The send-code reply only shows the server message; no countdown or state change follows.
        findViewById(R.id.tv_send_code).setOnClickListener(v -> HttpUtils.getSendMSDelete(userPhone, toast()));
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String code = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
            // An empty or whitespace-only code stops here with a prompt and sends no request.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            HttpUtils.deleteUserPhone(code, new JsonCallback<BaseEntity<String>>() {
                @Override
                public void onSuccess(Response<BaseEntity<String>> response) {
                    ToastUtils.showShort(response.body().getMessage());
                    if (TextUtils.equals(response.body().getCode(), "200")) {
                        // The steps run in this order: clear the local login, close all open
                        // screens, then open login from this activity.
                        mUtils.logOut();
                        finishAll();
                        IntentUtils.IntentToLogin(CancellationActivity.this);
                    }
                }
            });
        });
    }

    /**
     * Shared callback for requests whose reply only needs its message shown.
     */
    private JsonCallback<BaseEntity<String>> toast() {
        return new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                ToastUtils.showShort(response.body().getMessage());
            }
        };
    }

    @Override
    protected void initData() {
        // The description is set from the reply's result whatever the reply code.
        HttpUtils.deleteUserDesc(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                ((TextView) findViewById(R.id.tv_desc)).setText(response.body().getResult());
            }
        });
        HttpUtils.getUserCenter(new JsonCallback<BaseEntity<MineData>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MineData>> response) {
                MineData result = response.body().getResult();
                if (result != null) {
                    userPhone = result.getUsers().getUserPhone();
                    ((TextView) findViewById(R.id.tv_phone)).setText(userPhone);
                }
            }
        });
    }
}
