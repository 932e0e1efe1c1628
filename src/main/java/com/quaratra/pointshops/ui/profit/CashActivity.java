/*
 * Screen for withdrawing balance to an Alipay account. On start it loads the user's balance,
 * withdrawal notes and saved accounts from the server. Tapping the account row runs an
 * authorization chain: fetch an auth string, run AuthTask on a worker thread, pass its result
 * through mHandler, extract auth_code, look up the user and save the account, then reload the same
 * data. Tapping the withdraw button checks the typed amount against the loaded balance and the
 * chosen account before sending the request. The callbacks share state through users, mUserAccount
 * and auth_code, so each step reads what an earlier response stored.
 */
package com.quaratra.pointshops.ui.profit;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.PayResult;
import com.quaratra.pointshops.entity.CashUserBean;
import com.quaratra.pointshops.entity.UserAccount;
import com.quaratra.pointshops.event.UserInfoBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.WeakHandler;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * @Title: 提现到支付宝界面
 */
public class CashActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    String type;
    /**
     * Account the withdrawal goes to. It is set from the last entry of the loaded account list and
     * stays null until a list with at least one entry arrives, which blocks withdrawing.
     */
    private UserAccount mUserAccount;


    private String cashAccount;//提现账户
    private String cashAccountId;//提现id


    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("提现至支付宝");
        tvTitleRight.setText("提现记录");
    }

    /**
     * Balance holder from the last successful load. While it is null, Withdraw-all does nothing
     * and the balance check is skipped.
     */
    private CashUserBean.UsersBean users;

    @Override
    protected void initData() {
        // Runs once on start; the account-save path calls the same method again to refresh after a
        // new account is added.
        getAlipayAccout();
    }

    private void getAlipayAccout() {
        HttpUtils.queryUserCash(new JsonCallback<BaseEntity<CashUserBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CashUserBean>> response) {
                // Two checks are made: the HTTP status first, then the server's own code in the
                // body, which is a string and compared as text.
                if (response.code() == 200) {
                    BaseEntity<CashUserBean> result = response.body();
                    if (TextUtils.equals(result.getCode(), "200")) {
                        CashUserBean cashUserBean = result.getResult();
                        if (cashUserBean != null) {
                            users = cashUserBean.getUsers();
                            if (users != null) {
                                tvCashBalance.setText("当前可提现余额" + users.getBalance() + "元");
                            }
                           try {
                               String tips = cashUserBean.getWithdrawalInstructions();
                               // The server text may hold the two characters backslash and n,
                               // which become real line breaks. A null text makes replace throw;
                               // the catch then leaves the tips view unchanged, and the account
                               // list below is still read.
                               tips = tips.replace("\\n", "\n");
                               tvTips.setText(tips);
                           }catch (Exception e){
                               e.printStackTrace();
                           }

                            List<UserAccount> list = cashUserBean.getUserAccountList();
                            if (list != null && list.size() > 0) {
                                // The last entry is chosen: with three accounts, index 2.
                                mUserAccount = list.get(list.size() - 1);
                                tvAlipayAccount.setText("支付宝(" + mUserAccount.userName + ")");
                            }
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<CashUserBean>> response) {
                super.onError(response);
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_cash;
    }


    @OnClick({R.id.rl_back, R.id.tv_title_right, R.id.ll_alipay_account,  R.id.tv_all, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_title_right:
                IntentUtils.IntentToCashRecordActivity(mCtx);
                break;
            case R.id.ll_alipay_account:
                doAsyncGetAliStr();
                break;

            case R.id.tv_all:
                if (users != null) {
                    // Fills the input with the balance as text; before the first load it does
                    // nothing.
                    etCount.setText(users.getBalance() + "");
                }

                break;

            case R.id.tv_cash:
                // The trimmed text is both validated and sent, so " 12.5 " is submitted as "12.5".
                String cash = etCount.getText().toString().trim();
                if (TextUtils.isEmpty(cash)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Input that is not a number, such as ".", is refused like an empty one.
                double v;
                try {
                    v = Double.parseDouble(cash);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Zero and negatives such as "-3" are refused with the same prompt as an empty
                // field.
                if (v <= 0) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // The balance check runs only once users has loaded. For example, a balance of 50
                // and an input of 60 stops here, but before loading any positive amount passes on.
                if (users != null && v > users.getBalance()) {
                    ToastUtils.showShort("余额不足");
                    return;
                }

                // An account must exist, which needs the account list or the authorization chain
                // to have filled mUserAccount.
                if (mUserAccount == null) {
                    ToastUtils.showShort("请选择支付宝账户");
                    return;
                }
                // The server receives the original string, not the parsed number.
                cash(mUserAccount.userAccount,mUserAccount.id,cash);

                break;
        }
    }

    //提现
    private void cash( String userAccount,String accountId,String cashAmount) {
        // Shown for the request and dismissed in both callbacks.
        mLoading.show();
        HttpUtils.addUserCash(userAccount, accountId, cashAmount, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> result = response.body();
                if (TextUtils.equals(result.getCode(), "200")) {
                    // The result screen reads the account name from mUserAccount, which was
                    // checked non-null before this request started.
                    IntentUtils.IntentToCashResultActivity(mCtx,mUserAccount.userName,cashAmount);
                    // Observers of the "refresh_info" key get true so they can reload; this screen
                    // then closes.
                    LiveDataBus.get().with("refresh_info", Boolean.class).postValue(true);

                    finish();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });

    }

    //获取支付宝信息1
    private void doAsyncGetAliStr() {
        HttpUtils.getAliStr(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                // An empty auth string from the server ends the chain silently, with no toast.
                if (response.code() == 200) {
                    BaseEntity<String> result = response.body();
                    if (TextUtils.equals(result.getCode(), "200")) {
                        String authInfo = result.getResult();
                        if (!TextUtils.isEmpty(authInfo)) {
                            startAuth(authInfo);
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort("网络连接失败");
            }
        });
    }


    //获取支付宝信息2
    private void startAuth(final String authInfo) {
        // authV2 blocks until an authorization result is returned, so it runs on a new thread. The
        // result map goes back through mHandler instead of touching views from this thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CashActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The what tag is how handleMessage recognizes this result; other values fall to
                // default and are ignored.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private static final int SDK_AUTH_FLAG = 1001;
    /**
     * Kept as a field and reset at each authorization result, so an attempt with no auth_code
     * part does not reuse the previous value.
     */
    String auth_code = null;
    /**
     * Runs the second half of authorization. On the success status it pulls auth_code from the
     * result and continues to the user lookup; on any other status it shows a failure toast.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult authResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功");
                        String resultAlipayStr = authResult.getResult();
                        auth_code = null;
                        // The result is split on "&" and the first part containing "auth_code" is
                        // kept. For "a=1&auth_code=XY&b=2" that part is "auth_code=XY".
                        String[] splitArray = resultAlipayStr.split("&");
                        for (int i = 0; i < splitArray.length; i++) {
                            if (splitArray[i].contains("auth_code")) {
                                auth_code = splitArray[i];
                                break;
                            }
                        }
                        // If no part matched, there is no code to look the user up with.
                        if (auth_code == null) {
                            ToastUtils.showShort("授权失败");
                            break;
                        }
                        if (auth_code.contains("auth_code")) {
                            // Takes the text after the first "=": "auth_code=XY" gives "XY", and
                            // "auth_code=X=Y" gives only "X". The value lands in the auth_code
                            // field, which the user lookup called next reads.
                            auth_code = auth_code.split("=")[1];
                        }
                        /***装授权返回的auth_code值***/
                        doAsyncGetAliPayUser();
                        /**调取自己的服务的获获取userID接口**/
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });


    //第二步获取用户信息
    private void doAsyncGetAliPayUser() {
        HttpUtils.getAliUser(auth_code, new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserInfoBean>> response) {
                // A user that is found is saved right away; a null result ends the chain without a
                // message.
                if (response.code() == 200) {
                    BaseEntity<UserInfoBean> result = response.body();
                    if (TextUtils.equals(result.getCode(), "200")) {
                        UserInfoBean bean = result.getResult();
                        if (bean != null) {
                            AsyncSaveAliPayInfo(bean.getUid(), bean.getNickName());
                        }

                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<UserInfoBean>> response) {
                super.onError(response);
                ToastUtils.showShort("网络连接失败");
            }
        });
    }


    //保存
    private void AsyncSaveAliPayInfo(String zfbzh, String zfbxm) {
        // Only the body code is checked here, not the HTTP status.
        HttpUtils.userAccountAdd(zfbzh, zfbxm, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> result = response.body();
                if (TextUtils.equals(result.getCode(), "200")) {
                    // Reloads the balance, tips and accounts, which re-reads the account list and
                    // replaces mUserAccount with its last entry.
                    getAlipayAccout();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }

            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
            }
        });

    }
}
