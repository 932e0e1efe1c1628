/*
 * Runs the launch screen: it shows the privacy prompt on first launch, fetches the latest app
 * version and either offers an update or opens the main screen. Once the prompt has been accepted,
 * initData starts the version request and a one-second fade in parallel. Both paths meet in
 * checkVersion, which the isNeedCheck flag lets act only once. The network failure paths and the
 * update-dialog buttons end in changePage, which is guarded by isFinishing. Accepting an update
 * leads through the storage-permission request, then startUpdate, then UpdateActivity, with a
 * data-use confirmation shown when not on Wi-Fi.
 */
package com.quaratra.pointshops.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.dialog.PromptDocDialog;
import com.quaratra.pointshops.dialog.UpdateDialog;
import com.quaratra.pointshops.entity.UpdateDataBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.LzyResponse;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.VersionUtils;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.ll_splash)
    RelativeLayout llContent;
    private String TAG = "SplashActivity----------------";
    boolean isToRedirectToGuide = true;
    boolean isFirstProtocol = true;
    private String oldVersion;
    private String newVersion;
    @BindView(R.id.iv_splash_img)
    ImageView ivSplash;
    /**
     * Duration in milliseconds of the fade from 30% to full opacity.
     */
    private static final int SPLASH_TIME = 1000;
    /**
     * First record of the last successful version response. It is read by the dialog and download
     * code, so it is only touched after doAsyncTaskUpdate has set it.
     */
    private UpdateDataBean.RecordsBean data;
    /**
     * One-shot latch: checkVersion clears it on its first run, so whichever of the fade end or the
     * version response arrives second does nothing.
     */
    private boolean isNeedCheck = true;

    UpdateDialog updateDialog;
    AlertDialog alertDialog;
    PromptDocDialog mPromptDocDialog;

    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int RC_CAMERA_AND_LOCATION = 123;

    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // When this activity is not the task root and was started as the launcher's MAIN intent,
        // the app already has a running task. This instance then closes so that the existing task
        // is shown instead of a second launch screen on top of it.
        mUtils.saveRefreshStore("true");
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        //获取APP版本号
        oldVersion = AppUtils.getAppVersionName();
        // Created early so showUpdateDialog can reuse it. dismissDialog nulls it, and
        // showUpdateDialog recreates it when needed.
        updateDialog = new UpdateDialog(SplashActivity.this);

    }

    /**
     * 显示隐私协议弹框
     */
    private void showProtocolDialog() {
        // The prompt's contents and listeners are set again on every call, so calling this more
        // than once only rebinds the same dialog.
        if (mPromptDocDialog == null) {
            mPromptDocDialog = new PromptDocDialog(SplashActivity.this);
        }
        if (!mPromptDocDialog.isShowing()) {
            mPromptDocDialog.show();
        }
        mPromptDocDialog.getTitle().setText("温馨提示");
        mPromptDocDialog.getDesc().setText(getClickableSpan());
        // LinkMovementMethod is what makes the ClickableSpans in the text respond to taps.
        mPromptDocDialog.getDesc().setMovementMethod(LinkMovementMethod.getInstance());
        mPromptDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On agreement, the flag is stored so later launches skip the prompt, and the
                // share and map SDKs are initialised only after consent. The version request then
                // starts. No fade is started on this path, so checkVersion is reached only through
                // versionComparison or the request's failure branches.
                mUtils.saveIsFirstProtocol(false);
                ShareSDK.initSDK(MyApplication.getContext());
                ServiceSettings.updatePrivacyAgree(SplashActivity.this, true);
                ServiceSettings.updatePrivacyShow(SplashActivity.this, true, true);
                doAsyncTaskUpdate();
                mPromptDocDialog.dismiss();

            }
        });
        mPromptDocDialog.getQuit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes every activity and exits the application, so nothing else runs
                // without consent.
                finishAll();
                MyApplication.exit();
                mPromptDocDialog.dismiss();
            }
        });

    }

    /**
     * 给提示文字中的协议名称设置点击事件和颜色
     */
    public SpannableString getClickableSpan() {
        // The string resource must contain both bracketed titles. When one is missing, indexOf
        // returns -1 and setSpan rejects the range. As an example, a title starting at index 10
        // has six characters, so its end is 16, and the exclusive spans cover indices 10 to 15.
        String string = StringUtils.getString(R.string.splash_prompt);
        //获取指定字符串下标
        int agreementStart = string.indexOf("《用户协议》");
        int agreementEnd = agreementStart + "《用户协议》".length();
        Log.i(TAG, "getClickableSpan: " + agreementStart + "=====" + " S2 " + "====" + agreementEnd);
        SpannableString spannableString = new SpannableString(string);
        //设置文字的点击事件
        spannableString.setSpan(new UnderlineSpan(), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到用户协议页面
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false,
                        R.color.CE8_3C_3C2, true, URLBuilder.getUrl("http://www.vendor.example/page/agreement.html"));
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.rgbFA597E)), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int policyStart = string.indexOf("《隐私政策》");
        int policyEnd = policyStart + "《隐私政策》".length();
        spannableString.setSpan(new UnderlineSpan(), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到隐私政策页面
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false,
                        R.color.CE8_3C_3C2, true,
                        URLBuilder.getUrl("https://app.vendor.example/view/privacypolicy/index.html"));
            }
        }, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.rgbFA597E)), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

        // The stored flag is true until the user accepts the prompt.
        isFirstProtocol = mUtils.getIsFirstShowProtocol();
        if (isFirstProtocol) {  //为true,代表第一次进来
            showProtocolDialog();
        } else {
            doAsyncTaskUpdate();
            // The version request and the fade run in parallel. Both end up calling
            // checkVersion(), which decides only once.
            startFadeIn();
        }


    }

    /**
     * 渐变动画，结束后检查版本
     */
    private void startFadeIn() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(SPLASH_TIME);
        // The listener is attached after startAnimation. The animation only begins drawing on a
        // later frame, so the end callback still fires.
        llContent.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                checkVersion();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void checkVersion() {
        if (!isNeedCheck) return;
        isNeedCheck = false;
        // The isEmpty check already covers null. The update dialog is offered only when
        // compareVersions returns 1; any other result, or a missing version, goes straight to the
        // main screen.
        if (!TextUtils.isEmpty(newVersion) && oldVersion != null && newVersion != null) {
            if (VersionUtils.compareVersions(oldVersion, newVersion) == 1) {
                showUpdateDialog();
            } else {
                changePage();
            }
        } else {
            changePage();
        }
    }


    /**
     * 页面跳转
     */
    private void changePage() {
        // Several paths can call this: the network error, an empty response, the fade end and the
        // dialog buttons. The isFinishing guard stops a second MainActivity from being started
        // after the first call has finished this activity.
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 请求版本信息
     */
    private void doAsyncTaskUpdate() {
        // Every outcome other than a 200 code with at least one record leads to changePage. Only
        // the first record is used as the latest release, and its version is also stored.
        HttpUtils.getVersionInfo(new JsonCallback<LzyResponse<UpdateDataBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UpdateDataBean>> response) {
                LzyResponse<UpdateDataBean> body = response.body();
                if (body != null) {
                    if (body.code == 200) {
                        List<UpdateDataBean.RecordsBean> records = body.result.records;
                        if (records != null && records.size() > 0) {
                            data = records.get(0);
                            newVersion = data.appVersion;
                            mUtils.saveVersion(newVersion);
                            versionComparison();
                        } else {
                            changePage();
                        }
                    } else {
                        changePage();
                        Log.i(TAG, "onResponse: " + body.msg);
                    }
                } else {
                    changePage();
                    Log.i(TAG, "请求失败~~");
                }
            }

            @Override
            public void onError(Response<LzyResponse<UpdateDataBean>> response) {
                super.onError(response);
                changePage();
            }
        });
    }

    /**
     * 版本判断
     */
    public void versionComparison() {
        // Runs when the response arrives, which may be before the fade ends. In that case
        // checkVersion decides at once, and the later fade end is a no-op.
        if (!TextUtils.isEmpty(newVersion) && newVersion != null && oldVersion != null) {
            if (VersionUtils.compareVersions(oldVersion, newVersion) == 1) {
                if (data.appForce.equals("1")) {
                    // When appForce is "1" and the service scan in isWorked finds a match, the
                    // update dialog is skipped and the main screen opens directly.
                    if (isWorked()) {
                        changePage();
                    } else {
                        // isNeedCheck stays true until checkVersion() first runs, which then
                        // decides alone.
                        if (isNeedCheck) checkVersion();
                    }
                } else {
                    if (isNeedCheck) checkVersion();
                }
            } else {
                if (isNeedCheck) checkVersion();
            }

        } else {
            if (isNeedCheck) checkVersion();
        }
    }

    /**
     * 更新弹框
     */
    private void showUpdateDialog() {
        // appForce "2" never shows a dialog. "1" gives a closable dialog whose close button, or
        // cancel, continues to the main screen. "0" gives a dialog that cannot be dismissed, so
        // the only way forward is the update button.
        if (data.appForce != null && data.appForce.equals("2")) {
            changePage();
            return;
        }
        if (updateDialog == null) updateDialog = new UpdateDialog(this);
        if (!updateDialog.isShowing()) updateDialog.show();
        LogUtils.i("updateDialog的值" + updateDialog);
        LogUtils.i("version的值" + data.appVersion);
        updateDialog.getVersion().setText("v" + data.appVersion);
        // The description stores line breaks as the two characters backslash and n, which are
        // turned into real newlines here.
        updateDialog.getDesc().setText(data.appDesc.replace("\\n", "\n"));
        if (data.appForce.equals("1")) {
            updateDialog.setIsCancelable(true);
            updateDialog.getClose().setVisibility(View.VISIBLE);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: " + mUtils.getReadAndWrite());
                    requestStoragePermission();
                }
            });
            updateDialog.getClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    changePage();
                }
            });
            updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // When the data-use confirmation alert is up, cancelling this dialog does not
                    // navigate, and the alert's own buttons decide.
                    if (isAlertShowing()) return;
                    changePage();
                }
            });
            updateDialog.show();
        } else if (data.appForce.equals("0")) {
            updateDialog.getClose().setVisibility(View.GONE);
            updateDialog.setIsCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestStoragePermission();
                }
            });
            updateDialog.show();
        }


    }

    private void startUpdate() {
        // On Wi-Fi the download screen opens directly. Otherwise the update dialog is closed and a
        // confirmation alert asks before using mobile data. Choosing cancel, or cancelling the
        // alert, continues to the main screen.
        if (isWifi(this)) {
            LogUtils.i("我进行后台下载了");
            intentToUpdateActivity();
            dismissDialog();
        } else {
            dismissDialog();
            alertDialog = new AlertDialog.Builder(this).setMessage("确认升级?\n" +
                    "未检测到wifi网络,将使用流量升级")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            intentToUpdateActivity();
                            dismissAlert();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissAlert();
                            changePage();
                        }
                    }).create();
            alertDialog.show();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    changePage();
                    dismissAlert();
                }
            });
        }
    }



    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public void requestStoragePermission() {
        // PermissionX first shows the storage rationale and offers the settings screen for
        // permissions denied permanently. Only when every listed permission is granted does
        // startUpdate run. Otherwise a toast is shown and the update dialog stays open.
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "存储权限:我们申请该权限用于你更新应用", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {  //全部权限都获取成功
                            startUpdate();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法安装应用");
                        }
                    }
                });
    }

    /**
     * 跳转到更新页面
     */
    private void intentToUpdateActivity() {
        Intent intent = new Intent(this, UpdateActivity.class);
        // The stored link is built with a fixed host prefix, while the intent extra uses
        // URLBuilder.getUrl. The activity then finishes, so the launch screen does not come back
        // after the update screen.
        mUtils.saveLink("https://app.vendor.example" + URLBuilder.getURLs(data.appLink));
        intent.putExtra("url", URLBuilder.getUrl(data.appLink));
        intent.putExtra("content", data.appDesc);
        startActivity(intent);
        dismissAlert();
        finish();
    }


    /**
     * 判断Alert弹框是否显示出来
     */
    private boolean isAlertShowing() {
        boolean result = false;
        // False both when no alert has been built and when it exists but is hidden.
        if (alertDialog == null) {
            result = false;
        } else if (alertDialog.isShowing()) {
            result = true;
        }
        return result;
    }

    /**
     * 当前网络是否为wifi
     */
    public static boolean isWifi(Context cx) {
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return result;
            }
            // If there is no active network, getActiveNetworkInfo can return null. The resulting
            // exception is caught, a toast is shown, and the result stays false, so the
            // mobile-data confirmation path is taken.
            result = connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            ToastUtils.showShort("未检测到网络状态");
        }
        return result;
    }

    /**
     * 判断下载Service是否运行
     */
    private boolean isWorked() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 200 running services and matches on the fully qualified class name, so a
        // renamed service would not be found.
        List<ActivityManager.RunningServiceInfo> runningService = activityManager.getRunningServices(200);
        if (runningService.size() <= 0) return false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals("com.quaratra.yopro.ui.service.DownAPKService")) {
                LogUtils.i("我return true了");
                return true;
            }
        }
        return false;
    }


    /**
     * 消失UpDateDialog
     */
    private void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            // Nulling the field makes repeated calls harmless, for example from both startUpdate
            // and onDestroy.
            updateDialog = null;
        }
    }

    /**
     * 消失alertDialog
     */
    private void dismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 消失PromptDialod
     */
    private void dismissPromptDialog() {
        if (mPromptDocDialog != null) {
            mPromptDocDialog.dismiss();
            mPromptDocDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Dialogs still showing when the activity is destroyed would leak their windows, so all
        // three are dismissed before the superclass teardown.
        dismissDialog();
        dismissAlert();
        dismissPromptDialog();
        super.onDestroy();
    }


}
