/*
 * Runs the phone login screen. A phone number plus SMS code is posted to the register endpoint,
 * and a WeChat authorization yields a unionid that is posted to the login endpoint. A single
 * SMSThread ticks once a second while isSend is true and posts TAG_SMS messages to mHandler, which
 * counts countTime down on the send-code button on the main thread. doAsyncSendMS starts that
 * thread and resets the countdown, and onDestroy stops it. Both network paths end in saveInfo,
 * which stores the returned uid and, after a short delay, opens MainActivity and finishes login
 * screens; either path first requires isAgree, which the agreement checkbox toggles.
 */
package com.quaratra.pointshops.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.event.RefreshViewEvent;
import com.quaratra.pointshops.event.UserInfoEntity;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.MatchUtils;
import com.quaratra.pointshops.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.view_need_offset)
    View viewNeedOffset;

    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_register)
    TextView loginBtn;
    @BindView(R.id.tv_send_code)
    TextView sendCode;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    //短信注册
    volatile boolean isSend = false;
    /**
     * Set when the code request fails or the server rejects it; the next TAG_SMS tick then
     * restores the button label instead of counting. doAsyncSendMS clears it on each new request.
     */
    boolean isNetError = false;
    /**
     * Seconds left on the resend countdown. Each tick shows the value and then decrements it, so a
     * full run shows 60s down to 1s, and the tick that finds 0 ends the countdown. doAsyncSendMS
     * resets it to 60.
     */
    int countTime = 60;
    /**
     * Message codes for mHandler. Only TAG_SMS, NET_ERROR and TAG_ERROR have cases there, so
     * TAG_SMS_SUC and TAG_SMS_CANCEL messages pass through the switch with no effect.
     */
    final int TAG_SMS = 17;
    final int TAG_SMS_SUC = 18;
    final int TAG_SMS_CANCEL = 19;
    final int NET_ERROR = 136;
    final int TAG_ERROR = 137;
    boolean isChanged = false;
    private String jump;
    private String resultString;

    /**
     * One ticker per activity. It is created in initData and started by the first code request;
     * later requests reuse it.
     */
    private SMSThread mThread;

    /**
     * Created while the activity is constructed on the main thread, so ticks from SMSThread and
     * messages from the WeChat listener update views there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_SMS:
                    // The error check comes first, so a tick that arrives after a failed request
                    // shows the send label rather than a number.
                    if (isNetError) {
                        isSend = false;
                        sendCode.setText("获取验证码");
                    } else if (countTime == 60) {
                        //第一次进来
                        sendCode.setText(countTime + "s");
                        countTime--;
                    } else if (countTime < 60 & countTime > 0) {
                        //不断减少验证时间
                        sendCode.setText(countTime + "s");
                        countTime--;
                    } else if (countTime == 0) {//倒计时结束
                        // Countdown finished. Clearing isSend makes SMSThread stop posting and
                        // lets a tap on the send-code button request a code again.
                        isSend = false;
                        sendCode.setEnabled(true);
                        sendCode.setText("获取验证码");
                    }
                    break;
                case NET_ERROR:
                    ToastUtils.showShort("网络故障,请检查网络后再试");
                    break;
                case TAG_ERROR:
                    // Only the WeChat error callback attaches a bundle, holding the throwable's
                    // text under "error".
                    if (!msg.getData().isEmpty()) {
                        Log.i(TAG, "handleMessage:++++ " + msg.getData().getString("error"));
                        ToastUtils.showShort("授权失败");

                    }
                    break;
            }
        }
    };
    /**
     * Filled by the WeChat authorization callback. openId holds the unionid and is sent as
     * wechatOpenid by both the login and the register request.
     */
    private String openId;
    private String name;
    private String gender;
    private String icon;
    /**
     * Must be true before register or WeChat login proceeds; the ll_check row toggles it and
     * mirrors it on ivCheck.
     */
    private  boolean isAgree =false;
    private String platforms;


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Prefills the phone and code fields when the starting intent carries tel and pass extras;
        // absent or empty extras leave the fields untouched.
        Intent intent = getIntent();
        String tel=intent.getStringExtra("tel");
        String pass = getIntent().getStringExtra("pass");

        resultString=intent.getStringExtra("resultString");


        if (!TextUtils.isEmpty(tel)){
            account.setText(tel);
        }

        if (!TextUtils.isEmpty(pass)){
            etPwd.setText(pass);
        }

    }

    @Override
    protected void initData() {
        // A fresh thread is not interrupted, so this always clears isSend; the thread itself stays
        // unstarted until doAsyncSendMS.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) isSend = false;
    }

    /**
     * Single dispatcher for the bound clicks; the binding class routes each view here through a
     * debouncing listener.
     */
    @OnClick({R.id.title_ll_back, R.id.btn_register, R.id.tv_send_code, R.id.ll_wechat_login, R.id.tv_to_protocol,R.id.ll_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_ll_back:
                finish();
                break;
            case R.id.ll_check:
                isAgree = !isAgree;
                ivCheck.setSelected(isAgree);
                break;
            case R.id.btn_register:
                // The agreement check returns before any field validation, so no hint about the
                // number appears until the box is ticked.
                if (!isAgree){
                    ToastUtils.showShort("同意用户注册协议，才可以登录注册哦");
                    return;
                }

                if (TextUtils.isEmpty(account.getText().toString())) {
                    ToastUtils.showShort("请输入您的手机号");
                } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtils.showShort("请输入短信验证码");
                } else if (this.inValidate(account.getText().toString()) && SecondClickUtils.isFastClick()) {
                    // The code is trimmed but the number is not. openId is non-null only after a
                    // WeChat authorization on this screen, and only then is wechatOpenid added to
                    // the request.
                    doAsyncRegister(account.getText().toString(), etPwd.getText().toString().trim(), openId, null);
                }
                break;
            case R.id.ll_wechat_login:
                //微信登录
                if (!isAgree){
                    ToastUtils.showShort("同意用户注册协议，才可以登录注册哦");
                    return;
                }
                wechatLogin();
                break;
            case R.id.tv_to_protocol:
            case R.id.tv_policy:
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true,"http://www.agreement-site.example/page/agreement.html");
                break;
            case R.id.tv_send_code:

                    // An empty field only shows a toast; a non-empty one must also pass inValidate
                    // before a code is requested.
                    if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入您的手机号");
                    } else {
                        // While the countdown runs, another tap sends nothing.
                        if (!isSend && this.inValidate(account.getText().toString())) {
                            doAsyncSendMS(account.getText().toString());
                        }
                    }

                }

    }

    /**
     * Background ticker. While isSend is true it sleeps one second, then posts a TAG_SMS tick. It
     * runs until onDestroy interrupts it.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        // The sleep comes before the post, so the first tick lands about a second
                        // after onStart and still shows 60s.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // 捕获异常会清除中断标记，重新设置后退出循环
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // obtainMessage ties the message to mHandler, so sendToTarget delivers it on
                    // the main thread.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Returns true when MatchUtils accepts the number. On false it has already shown a toast, so
     * callers just skip their request.
     */
    private boolean inValidate(String phone) {
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }




    //推送验证码
    private void doAsyncSendMS(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", mobile);
        // onStart runs before the response, so the countdown begins at once; the non-200 and error
        // callbacks then stop it.
        HttpUtils.postRequest(URLBuilder.getUrl("/app/common/toTel"), this, params, new JsonCallback<BaseEntity>() {

            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                // The next tick shows 60s. A Java Thread cannot be started twice, so the guard
                // below starts the ticker only on the first request, and later requests just reset
                // the flags.
                isSend = true;
                isNetError = false;
                countTime = 60;
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity body = response.body();
                    // Code "200" means the SMS was sent. Any other code shows the server message,
                    // if there is one, and sets isNetError, so the next tick restores the button
                    // label.
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("验证码已发送");
                        isNetError = false;
                    } else {
                        if (!TextUtils.isEmpty(body.getMessage()))
                            ToastUtils.showShort(body.getMessage());
                        isNetError = true;
                        isSend = false;
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // On a network failure the label is restored here at once rather than waiting for
                // a tick.
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
                isSend = false;
                isNetError = true;
                sendCode.setText("获取验证码");
            }
        });
    }


    /**
     * 手机登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    private void doAsyncLogin(String mobile, String code, String openid, String invitationNum) {
        // Only non-empty values are sent. The WeChat path passes empty strings for phone, code and
        // invitation, so it posts just wechatOpenid.
        mLoading.show();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(code)) params.put("code", code);
        if (!TextUtils.isEmpty(mobile)) params.put("userPhone", mobile);
        if (!TextUtils.isEmpty(openid)) params.put("wechatOpenid", openid);
        if (!TextUtils.isEmpty(invitationNum)) params.put("invitationNum", invitationNum);
        HttpUtils.postRequest(URLBuilder.getUrl("/app/userCenter/userLogin"), this, params, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    // Code 200 carries the uid as the result and hands it to saveInfo. Code 201
                    // only asks the user to bind a phone number and leaves the screen open.
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("登录成功");
                        saveInfo(body.getResult());
                    } else if ("201".equals(body.getCode())) {
                        ToastUtils.showShort("请绑定手机号");
                    } else {
                        if (!TextUtils.isEmpty(body.getMessage()))
                            ToastUtils.showShort(body.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                // The loading dialog is dismissed on both callbacks, so it does not stay up after
                // a network failure.
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * 注册
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    private void doAsyncRegister(String mobile, String code, String openid, String invitationNum) {
        // Builds the parameters and handles the response the same way as doAsyncLogin, but posts
        // to the register endpoint. The button passes null for invitationNum, so that key is left
        // out.
        mLoading.show();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(code)) params.put("code", code);
        if (!TextUtils.isEmpty(mobile)) params.put("userPhone", mobile);
        if (!TextUtils.isEmpty(openid)) params.put("wechatOpenid", openid);
        if (!TextUtils.isEmpty(invitationNum)) params.put("invitationNum", invitationNum);
        HttpUtils.postRequest(URLBuilder.getUrl("/app/userCenter/userRegister"), this, params, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();

                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if ("200".equals(body.getCode())) {
                        ToastUtils.showShort("登录成功");
                        saveInfo(body.getResult());
                    } else if ("201".equals(body.getCode())) {
                        ToastUtils.showShort("请绑定手机号");
                    } else {
                        if (!TextUtils.isEmpty(body.getMessage()))
                            ToastUtils.showShort(body.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }


    /**
     * 保存登录信息并跳转首页
     */
    private void saveInfo(String result) {
        // Clears any previous session before storing the new uid. A null or empty result leaves no
        // uid saved, yet navigation still follows.
        mUtils.logOut();

        Log.i(TAG, "saveInfo: "+result);

        if (!TextUtils.isEmpty(result)) {
            mUtils.saveUid(result);
        }
        // postDelayed on loginBtn runs the task on the main thread after 400 ms.
        loginBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new RefreshViewEvent(1));

                // Finishes any LoginActivity instances held in MyApplication.atyStack, then this
                // instance as well, so no login screen stays behind MainActivity.
                if (MyApplication.atyStack != null) {
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }

                }

                finish();
            }
        }, 400);
    }



    /**
     * 微信登录
     */
    private void wechatLogin() {
        if (!MyApplication.mWxApi.isWXAppInstalled()) {//是否装了微信
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);
        // The callbacks hand results back through mHandler or runOnUiThread before any views are
        // touched.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform plat, int action, Throwable throwable) {
                LogUtils.i("我onError了"+throwable);
                throwable.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.setData(bundle);
                msg.what = TAG_ERROR;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_SUC;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();
                PlatformDb db = platform.getDb();// 获取数平台数据DB
                gender = db.getUserGender(); // 获取用户性别
                icon = db.getUserIcon(); //获取用户头像
                String id = db.getUserId(); //获取用户ID
                name = db.getUserName(); //获取用户名字
                // The unionid entry of the result map becomes openId. When it is missing, no
                // request is made and no message is shown.
                openId = res.get("unionid") == null ? null : res.get("unionid").toString();
                LogUtils.i("全部返回值"+res);
                Log.e(TAG, "openId." + openId + "..........");
                LogUtils.i("gender-----"+gender+".....icon-----"+icon+".....id-----"+id+".....name----"+name);
                LogUtils.i(".icon的值"+icon+"..........");
                LogUtils.i("weixin  UnionId>>>>> " + openId);
                if (openId != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doRequestOpenId("weChat");
                        }
                    });
                }
            }

            @Override
            public void onCancel(Platform plat, int action) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_CANCEL;
                mHandler.sendMessage(msg);
            }
        });
        // A stored valid authorization is removed first, so showUser starts a new authorization
        // instead of reusing the old one.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);// 授权并获取用户信息
    }



    /**
     * 第三方授权后用openid登录
     */
    private void doRequestOpenId(String loginType) {
        // Logs in with only the stored openId, because doAsyncLogin drops the empty phone, code
        // and invitation values.
        doAsyncLogin("", "", openId, "");
    }

    private void saveInfoThird(UserInfoEntity entity){//获取三方登录状态保存
        mUtils.saveUid(entity.getData().getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker ends with the screen, so it no longer holds the activity and its handler.
        isSend = false;
        // The interrupt wakes the ticker from its sleep, and its catch block returns. If it is not
        // sleeping, the loop condition sees the flag and ends the loop.
        mThread.interrupt();
    }


}
