/*
 * Requests a refund for one order. initData loads the reason list into reasons. Tapping the reason
 * field opens a dialog over that list with the current choice preselected, and picking an entry
 * sets reason. Commit requires a chosen reason and sends the typed points and cash with the
 * reason's text and id. On a "200" reply it signals the order screens and closes.
 */
package com.quaratra.pointshops.ui.refund;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.SelectedRefundReasonDialog;
import com.quaratra.pointshops.entity.RefundReasonBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.LiveDataBus;

import java.util.List;

/**
 * Asks for a refund of the order given by the "userOrderId" intent extra, with a reason.
 */
public class RefundActivity extends BaseActivity {

    /**
     * Null until the reason request returns "200", and it stays null if that request fails.
     */
    private List<RefundReasonBean.RecordsBean> reasons;
    private RefundReasonBean.RecordsBean reason;
    private TextView tvReason;
    private EditText etPoint, etMoney;

    @Override
    protected int getContentView() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("申请退款");
        tvReason = findViewById(R.id.tv_reason);
        etPoint = findViewById(R.id.et_point);
        etMoney = findViewById(R.id.et_money);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvReason.setOnClickListener(v -> chooseReason());
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {
        HttpUtils.refundReason(new JsonCallback<BaseEntity<RefundReasonBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<RefundReasonBean>> response) {
                if (TextUtils.equals(response.body().getCode(), "200")) {
                    reasons = response.body().getResult().getRecords();
                }
            }
        });
    }

    /**
     * The preselected index is -1 when reasons has not loaded or nothing is chosen yet, since
     * indexOf a null or absent reason gives -1.
     */
    private void chooseReason() {
        SelectedRefundReasonDialog dialog = SelectedRefundReasonDialog.getInstance().setContext(this)
                .initDialog(reasons, reasons == null ? -1 : reasons.indexOf(reason));
        // When initDialog returns null, no dialog is shown.
        if (dialog == null) return;
        dialog.showDialog().setOnItemViewClickListener((view, pos) -> {
            // pos indexes reasons, the same list the dialog was built from.
            reason = reasons.get(pos);
            tvReason.setText(reason.getReason());
        });
    }

    private void commit() {
        String orderId = getIntent().getStringExtra("userOrderId");
        if (reason == null) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        // Points and cash go as trimmed text, so blank fields are sent as empty strings; no
        // numeric check happens here.
        HttpUtils.userOrderRefund(orderId, etPoint.getText().toString().trim(), etMoney.getText().toString().trim(),
                reason.getReason(), reason.getId(), new JsonCallback<BaseEntity<RefundReasonBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<RefundReasonBean>> response) {
                        // The server message is shown for every reply, success or not.
                        ToastUtils.showShort(response.body().getMessage());
                        if (TextUtils.equals(response.body().getCode(), "200")) {
                            // Both keys are posted before the screen closes, the detail key with
                            // true and the list key with an empty string; whatever observes them
                            // decides what to reload.
                            LiveDataBus.get().with("refresh_order_detail").postValue(true);
                            LiveDataBus.get().with("refresh_all_order").postValue("");
                            finish();
                        }
                    }
                });
    }
}
