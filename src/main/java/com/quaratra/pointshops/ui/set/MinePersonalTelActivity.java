/*
 * Lets the user change the account phone number by requesting an SMS verification code and then
 * submitting the new number with that code. Tapping the send-code button validates the number and
 * posts it to the server. The request's onStart sets the shared isSend flag and starts one
 * background SMSThread. While isSend is true, that thread sends a message to mHandler every
 * second, and mHandler counts countTime down on the button. Tapping OK sends the phone and code
 * through HttpUtils.editUser, then posts the new number on LiveDataBus and closes the screen.
 */
package com.quaratra.pointshops.ui.set;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.CustomProgressDialog;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.MatchUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class MinePersonalTelActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mine_personal_tel_ettel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSend;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Created in initData; not used anywhere else in this class.
     */
    CustomProgressDialog mDialog;

    /**
     * isSend：验证码是否正在发送/倒计时中；isNetError：发送请求是否失败
     */
    volatile boolean isSend = false;
    /**
     * isSend is volatile because SMSThread reads it on its own thread while callbacks and the
     * handler write it; isNetError is only read inside mHandler.
     */
    boolean isNetError = false;

    /**
     * Message code that marks one countdown tick for mHandler.
     */
    final int TAG_SMS = 0x11;
    /**
     * Seconds left in the countdown; reset to 60 on each new send and decremented only by
     * mHandler.
     */
    private int countTime = 60;

    /**
     * One thread for the whole activity lifetime, since a Thread can be started only once.
     */
    private SMSThread mThread;

    @Override
    protected void initView() {
        tvTitle.setText("修改手机号");

        setStatusWhite();
    }

    @Override
    protected void initData() {
        mThread = new SMSThread();
        // A new thread is never interrupted, so this always clears isSend here.
        if (!mThread.isInterrupted()) isSend = false;

        mDialog = new CustomProgressDialog(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_tel;
    }

    /**
     * A non-empty but invalid number stops here with a toast; a valid one is dropped while a
     * countdown is running, so repeated taps send only one request.
     */
    private void inValidate(String phone) {
        /*  手机号不合法给出提示，合法就执行网络请求 */
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        } else {
            /* isSend为true代表验证码正在发送中，为了避免重复请求直接return不再向后执行 */
            if (isSend) return;
            else{
                doAsyncSendMS(phone);//异步发送短信请求
            }
        }
    }

    /**
     * 异步发送短信
     * 第一：请求短信发送的接口，开始时设置isSend并启动倒计时线程
     * 第二：根据网络请求返回的结果，更新isSend、isNetError以及tvSend控件的显示
     */
    private void doAsyncSendMS(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        HttpUtils.postRequest(URLBuilder.getUrl("/app/common/toTel"), this, map, new JsonCallback<BaseEntity>() {

            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                // Setting isSend before the response arrives starts the ticks at once, even if the
                // request later fails.
                isSend = true;
                isNetError = false;
                countTime = 60;
                // Starts the thread only on the first send; later sends reuse the running loop,
                // which resumes ticking as soon as isSend is true again.
                if (!mThread.isAlive() && !mThread.isInterrupted())
                    mThread.start();
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    if ("200".equals(entity.getCode())) {
                        ToastUtils.showShort("验证码已发送");
                        isNetError = false;
                    } else {
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            ToastUtils.showShort(entity.getMessage());
                        }
                        isNetError = true;
                        isSend = false;
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
                isSend = false;
                isNetError = true;
                tvSend.setText("获取验证码");
            }

        });
    }

    /**
     * Loops until interrupted, sleeping one second and posting one TAG_SMS message per pass while
     * isSend is true; when isSend is false it keeps looping without sleeping.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // 捕获异常会清除中断标记，重新设置后退出循环
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity, so
     * the text changes here run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TAG_SMS) {
                if (isNetError) {
                    isSend = false;
                    tvSend.setText("获取验证码");
                } else if (countTime == 60) {
                    tvSend.setText(String.valueOf(countTime) + "秒");
                    countTime--;
                } else if ((countTime < 60) & (countTime > 0)) {
                    tvSend.setText(String.valueOf(countTime) + "秒");
                    countTime--;
                } else if (countTime == 0) {
                    isSend = false;
                    tvSend.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSend = false;
        // Interrupting ends the loop, either through the while check or through the
        // InterruptedException thrown by sleep.
        mThread.interrupt();
    }

    @OnClick({R.id.rl_back, R.id.tv_send_code, R.id.tv_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                inValidate(etTel.getText().toString().trim());
                break;
            case R.id.tv_ok:
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if (!MatchUtils.isValidPhoneNumber(etTel.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    // When getUid() returns null, the tap does nothing and shows no message.
                    if(mUtils.getUid()!=null){//执行修改信息
                        doAsyncChange();
                    }
                }

                break;
        }
    }

    private void doAsyncChange() {

        mLoading.show();

        // Only the phone and code arguments carry values; every other field is passed as an empty
        // string.
        HttpUtils.editUser("",
                "",
                "",
                etTel.getText().toString().trim(),
                etCode.getText().toString().trim(),"", new JsonCallback<BaseEntity>() {

                    @Override
                    public void onSuccess(Response<BaseEntity> response) {

                        mLoading.dismiss();
                        BaseEntity entity = response.body();
                        if (entity != null) {
                            if (TextUtils.equals("200", entity.getCode())) {
                                ToastUtils.showShort("用户信息修改成功");
                                // Publishes the new number on the "phone" channel so observers
                                // elsewhere can update before this screen finishes.
                                LiveDataBus.get().with("phone").postValue(etTel.getText().toString().trim());
                                finish();
                            } else {
                                ToastUtils.showShort(entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        mLoading.dismiss();
                        // Shows only the numeric response code as the error message.
                        ToastUtils.showShort(String.valueOf(response.code()));
                    }
                });
    }

}
