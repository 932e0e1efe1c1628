/*
 * Collects a real name, phone number and ID number and sends them with HttpUtils.applyUserTeam.
 * initData reads an identity state from the intent; for "0" or "1" it fills the fields with the
 * submitted values and locks the form. Otherwise the submit button checks the input in order (name
 * present, phone present, phone format, ID number present), stopping at the first failure with a
 * toast, then sends the request behind a loading dialog. A successful reply dims and disables the
 * button the same way as a locked form.
 */
package com.quaratra.pointshops.ui.askforhead;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.MatchUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * fun:真实身份验证
 */
public class AskForHeadActivity extends BaseActivity {
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card_num)
    EditText etCardNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_ask_for_head;
    }

    /**
     * Dark status bar icons over a transparent title bar, so the top image shows through.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleRoot.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
    }

    @Override
    protected void initData() {

        // A missing extra comes back as null, which TextUtils.equals treats as unequal to "0" and
        // "1", so the form stays editable.
        Intent intent = getIntent();

        String mIdentityState = intent.getStringExtra("mIdentityState");
        String idNumber = intent.getStringExtra("idNumber");
        String realName = intent.getStringExtra("realName");
        String userPhone = intent.getStringExtra("userPhone");

        // States "0" and "1" differ only in the button text; both lock the form.
        if (TextUtils.equals("0",mIdentityState)){
            tvOk.setText("申请已提交 等待平台审核");
            changeState(idNumber, realName, userPhone);
        }else if (TextUtils.equals("1",mIdentityState)){
            tvOk.setText("申请已提交 等待平台审核中");
            changeState(idNumber, realName, userPhone);
        }

    }

    /**
     * Dims the button to 24% opacity, disables it, fills the fields with the given values and
     * disables them so nothing can be resubmitted.
     */
    private void changeState(String idNumber, String realName, String userPhone) {
        tvOk.setAlpha(0.24f);
        tvOk.setEnabled(false);

        etCardNum.setText(idNumber);
        etName.setText(realName);
        etPhone.setText(userPhone);

        etCardNum.setEnabled(false);
        etName.setEnabled(false);
        etPhone.setEnabled(false);
    }


    @OnClick({R.id.rl_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ok:
                // Each check returns right after its toast, so only the first problem is reported
                // per tap.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写您的真实姓名");
                    return;
                }

                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }

                // The accepted phone format is whatever MatchUtils.isValidPhoneNumber allows.
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }

                String cardNum = etCardNum.getText().toString().trim();
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.showShort("请填写您的证件号码");
                    return;
                }
                requestData(name, phone, cardNum);
                break;
        }
    }

    private void requestData(String name, String phone, String cardNum) {
        // The dialog shown here is dismissed in both onSuccess and onError.
        mLoading.show();
        HttpUtils.applyUserTeam(name,phone,cardNum, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                // Success needs both an HTTP status of 200 and a body code equal to the string
                // "200"; a null body shows no toast at all.
                if (response.code()==200){

                    BaseEntity<String> bodyEntity = response.body();

                    if (bodyEntity!=null){
                        if (TextUtils.equals("200",bodyEntity.getCode())){
                            ToastUtils.showShort(bodyEntity.getMessage());
                            // Locks only the button; unlike changeState the fields stay editable
                            // and keep what was typed.
                            tvOk.setText("申请已提交 等待平台审核中");
                            tvOk.setAlpha(0.24f);
                            tvOk.setEnabled(false);

                        }else {
                            ToastUtils.showShort(bodyEntity.getMessage());
                        }
                    }

                } else {
                    // A non-200 HTTP status shows the response's status message.
                    ToastUtils.showShort(response.message());
                }


            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                // Runs the base handler first, then closes the dialog and shows a generic network
                // failure toast.
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }

        });
    }
}
