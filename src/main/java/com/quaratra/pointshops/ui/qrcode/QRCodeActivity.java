/*
 * Scans order QR codes with the camera, or from an image picked in the gallery, looks up the order
 * on the server and lets the user confirm it in a dialog. ZXingView reports each decoded text to
 * onScanQRCodeSuccess. Valid text goes to getOrderData, whose success opens showHxDialog, and the
 * dialog's right button sends the confirm request. Recognition is paused when a code is read, and
 * every failure branch, the dialog's left button and the end of confirmation call scanRetry to
 * resume it. The camera runs from onStart to onStop, and mLoading is shown for each request and
 * dismissed in its callbacks.
 */
package com.quaratra.pointshops.ui.qrcode;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.HeXiaoDialog;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.UserTeamBean;
import com.quaratra.pointshops.utils.StatusBarUtil;
import com.lzy.okgo.model.Response;

/**
 * 使用 ZXingView 识别二维码
 */
public class QRCodeActivity extends BaseActivity  implements QRCodeView.Delegate {
    /**
     * Request code for the gallery pick; onActivityResult decodes only results carrying this code.
     */
    public static final int REQUEST_IMAGE = 112;
    public String TAG = "storeFrags";
    @BindView(R.id.btn_flash)
    ImageButton ivFlash;
    /**
     * Tracks the flash state so the button knows whether to switch on or off and which icon to
     * show.
     */
    private boolean isFlashOn = false;
    private InactivityTimer inactivityTimer;
    private static final float BEEP_VOLUME = 0.10f;

    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ColorUtils.getColor(R.color.CFF2634), 0);
        // Makes this activity receive scan results, camera errors and brightness changes from the
        // scanner view.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs right after onCreate, and again when the screen comes back after onStop.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    public void onStop() {
        // The camera is released whenever the screen is hidden, and onStart opens it again.
        mZXingView.stopCamera(); // 关闭摄像头
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        isFlashOn = false;
        mZXingView.closeFlashlight(); // 关闭闪光灯
        ivFlash.setImageResource(R.mipmap.flash_off);
    }

    /**
     * Bound to these three ids through the generated view binding, which forwards each click here.
     */
    @OnClick({R.id.title_ll_back, R.id.btn_flash, R.id.title_rl_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_back:
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.title_rl_next:
                //隐式意图，打开系统图库
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                // The picked image comes back in onActivityResult under REQUEST_IMAGE.
                startActivityForResult(innerIntent, REQUEST_IMAGE);
                break;
            case R.id.btn_flash:
                // The icon, the flag and the flashlight change together so the button keeps
                // matching the light.
                if (isFlashOn) {
                    ivFlash.setImageResource(R.mipmap.flash_off);
                    isFlashOn = false;
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                } else {
                    ivFlash.setImageResource(R.mipmap.flash_on);
                    isFlashOn = true;
                    mZXingView.openFlashlight(); // 打开闪光灯
                }
                break;
        }
    }


    /**
     * Overridden so that each call to finish, including the back button, plays the bottom_out exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result, including a cancelled pick, so the scan box is shown again after
        // returning from the gallery.
        mZXingView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            //获取选中图片的路径
            String picturePath = ImageUtil.getImageAbsolutePath(this, data.getData());

            mZXingView.decodeQRCode(picturePath);
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration as feedback for each decoded code.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "onScanQRCodeSuccess:"+result);

        vibrate();

        if (mZXingView != null) {
            // Pauses recognition so the same code is not handled again while a request or dialog
            // is open.
            mZXingView.stopSpot();
        }
        if (!TextUtils.isEmpty(result)) {
            // Only text containing orderQrcodeNum with exactly one colon is used, the part after
            // the colon being the order number; e.g. "orderQrcodeNum:123" gives "123". Any other
            // text restarts scanning.
            String[] split = result.split(":");
            if (result.contains("orderQrcodeNum") && split.length==2){
                getOrderData(split[1]);
                return;
            }
        }
        scanRetry();
    }

    /**
     * 扫描二维码失败之后重试
     */
    private void scanRetry() {
        // Restarts recognition and redraws the scan box; called on every path that does not end in
        // the dialog.
        if (mZXingView != null) {
            mZXingView.startSpotAndShowRect();
        }
    }

    /**
     * Shows the loading view and asks the server for the order with this number, passing an empty
     * first argument; the callbacks dismiss the loading view before acting.
     */
    private void getOrderData(String orderNum) {
        mLoading.show();
        HttpUtils.userOrderDetail("", orderNum, new JsonCallback<BaseEntity<OrderDetailEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderDetailEntity>> response) {
                mLoading.dismiss();
                // Both the HTTP status and the body code must be 200; a null result, order or team
                // shows no dialog and restarts scanning.
                if (response.code() == 200) {
                    BaseEntity<OrderDetailEntity> body = response.body();
                    // The body code is a string, so it is compared as text with "200".
                    if (TextUtils.equals(body.getCode(), "200") ) {
                        OrderDetailEntity result = body.getResult();
                        if (result!=null&&result.getUserOrder()!=null&&result.getUserTeam()!=null){
                            showHxDialog(result.getUserOrder(),result.getUserTeam());
                        } else {
                            scanRetry();
                        }

                    } else {
                        scanRetry();
                        // The server's own message explains the refusal.
                        ToastUtils.showShort(body.getMessage());
                    }
                } else {
                    scanRetry();
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<OrderDetailEntity>> response) {
                super.onError(response);
                // Network failures show a generic toast and return to scanning.
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
                scanRetry();
            }
        });
    }

    /**
     * 订单核销
     */
    private void showHxDialog(OrderDetailEntity.UserOrderEntity userOrder, UserTeamBean userTeam) {
        // Built from the order and its team; the left button only resumes scanning, and the right
        // button confirms the order.
        HeXiaoDialog heXiaoDialog=new HeXiaoDialog(mCtx,userOrder,userTeam);
        heXiaoDialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onLeftClick(String content) {
                scanRetry();
            }

            @Override
            public void onRightClick(String content) {
                mLoading.show();

                // Confirmation sends the order id together with its QR number.
                HttpUtils.confirmUserOrder(userOrder.getId(), userOrder.getOrderQrcodeNum(), new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        if (response.code() == 200) {
                            BaseEntity<String> body = response.body();
                            // Both branches show the server's message and then resume scanning, so
                            // a refusal differs only in the text shown.
                            if (TextUtils.equals(body.getCode(), "200") ) {
                               ToastUtils.showShort(body.getMessage());

                            } else {
                                ToastUtils.showShort(body.getMessage());

                            }
                            scanRetry();
                        } else {
                            scanRetry();
                            ToastUtils.showShort(response.message());
                        }


                    }
                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        super.onError(response);
                        mLoading.dismiss();
                        ToastUtils.showShort("网络连接失败");
                        scanRetry();
                    }
                });
            }
        });
        heXiaoDialog.show();


    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the dark hint to the scan box text once when it gets dark and removes it when it
        // gets light; e.g. tip "T" becomes "T" plus the hint, then "T" again.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the first occurrence of the hint, removing the hint and any text after
                // it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera error is only logged; the user gets no message and nothing is retried.
        Log.e(TAG, "打开相机出错");
    }


}
