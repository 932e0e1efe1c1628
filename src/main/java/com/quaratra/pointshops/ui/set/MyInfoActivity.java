/*
 * Shows and edits the user's profile: avatar, nickname, sex, phone and birthday. On each onResume
 * the profile is fetched with HttpUtils.getUserCenter and written into the views by setUserData.
 * Phone changes made elsewhere also arrive on the LiveDataBus "phone" channel. Each edit ends in
 * doAsyncEditMyInfos, which sends one changed field with the others empty and, on a "200" code,
 * refreshes only the view chosen by its type argument. A new avatar goes through these steps in
 * order: PermissionX request, picker (request code 100), UCrop (request code 69), file upload,
 * then the edit call with the returned path.
 */
package com.quaratra.pointshops.ui.set;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.CommonInputDialog;
import com.quaratra.pointshops.dialog.CustomProgressDialog;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.GlideUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.MyCommonUtil;
import com.quaratra.pointshops.utils.PicUtils;
import com.quaratra.pointshops.utils.StatusBarUtil;
import com.quaratra.pointshops.view.popmenu.NormalManagerPopu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.yalantis.ucrop.UCrop;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyInfoActivity extends BaseActivity {
    private static final String TAG = "MyInfoActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.setting_img)
    RoundedImageView settingImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    @BindView(R.id.tv_myifo_tel)
    TextView tvMyifoTel;
    @BindView(R.id.tv_myinfo_born)
    TextView tvMyinfoBorn;
    /**
     * All three are passed to PermissionX together when the avatar row is tapped, and the picker
     * opens only if every one of them is granted.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int PERMISSON_REQUESTCODE = 0;
    private boolean isNeedCheck = true;
    /**
     * Holds the label picked in the sex popup. The label shown after saving is rebuilt from the
     * code that was sent, not read from this field.
     */
    private String sex = "";
    /**
     * Rebuilt on each tap of the sex row, so the popup's pos is an index into exactly these two
     * labels.
     */
    List<String> popuItemBeans = new ArrayList<>();
    private String userHeadimg;
    /**
     * Prefills the nickname dialog. setUserData writes the view but not this field, so it only
     * holds the value last confirmed in the dialog.
     */
    private String nickName;
    /**
     * Set once in initView to the current date and never moved, so the birthday picker always
     * opens on today.
     */
    private Calendar calendar;
    CustomProgressDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("个人信息");
        loadingDialog = new CustomProgressDialog(mCtx);
        calendar = Calendar.getInstance(java.util.Locale.CHINA);
    }

    /**
     * The profile is refetched every time the screen returns to the foreground, so changes made in
     * other screens, such as the phone screen, show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doAsyncGetMyInfo();

    }

    /**
     * Only a non-null result reaches setUserData. Errors go to the base callback with no further
     * handling here.
     */
    private void doAsyncGetMyInfo() {
        HttpUtils.getUserCenter(new JsonCallback<BaseEntity<MineData>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MineData>> response) {
                MineData result = response.body().getResult();
                if (result != null) {
                    setUserData(result);
                }

            }

            @Override
            public void onError(Response<BaseEntity<MineData>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Without a users object, it shows the default avatar and returns, so every text view keeps
     * its previous text. The nickname is overwritten only when it is non-empty, the sex only for
     * codes "1" and "2", and an empty birthday shows placeholder text.
     */
    public void setUserData(MineData data) {
        MineData.UsersBean users = data.getUsers();
        if (users != null) {
            GlideUtils.loadHeadImage(mCtx, URLBuilder.getUrl(users.getHeadImg()), settingImg);
        } else {
            Glide.with(mCtx)
                    .load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(settingImg);
            return;
        }
        String userPhone = users.getUserPhone();
        if (!TextUtils.isEmpty(users.getUserNickname()))
            tvNickName.setText(users.getUserNickname());
        setPhone(userPhone);
        String sex = users.getSex();
        // The codes "1" and "2" are the same ones the sex popup sends (pos + 1). Any other value
        // leaves the view unchanged.
        if (TextUtils.equals(sex, "1")) {
            tvMyinfoSex.setText("男");
        } else if (TextUtils.equals("2", sex)) {
            tvMyinfoSex.setText("女");
        }
        String userBirthday = users.getUserBirthday();
        if (TextUtils.isEmpty(userBirthday)) {
            tvMyinfoBorn.setText("未设置");
        } else {
            tvMyinfoBorn.setText(userBirthday);
        }
    }

    /**
     * Shared by setUserData and the LiveDataBus observer. A null or empty number leaves the view
     * unchanged.
     */
    private void setPhone(String userPhone) {
        if (!TextUtils.isEmpty(userPhone)) {
            // Masks the digits at index 3 to 6. For an 11-digit number, the characters at
            // positions 3-6 become "****", leaving 3 digits before and 4 after. Numbers of 8
            // characters or fewer are shown unmasked.
            if (userPhone.length() > 8) {
                tvMyifoTel.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7));

            } else {
                tvMyifoTel.setText(userPhone);
            }
        }
    }

    @Override
    protected void initData() {
        // The observer is tied to this activity's lifecycle, so it receives values only while the
        // activity is active. The "phone" key must match the key the sender posts on.
        LiveDataBus.get().with("phone", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                setPhone(phone);
            }
        });
    }


    /**
     * One handler serves all seven rows. The binding class routes each id listed here to this
     * method.
     */
    @OnClick({R.id.rl_back, R.id.rl_user_info, R.id.mine_setting_nickname, R.id.mine_setting_change_sex, R.id.mine_setting_change_phone, R.id.mine_setting_birthday, R.id.mine_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user_info:
                // PermissionX shows the explanation dialog before the system prompt, and the
                // settings dialog for permissions that can no longer be requested. Only onResult
                // with allGranted opens the picker; any denial just shows a toast.
                PermissionX.init(this)
                        .permissions(needPermissions)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallback() {  //解释说明去弹窗
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                String message = "相机和存储权限:我们申请该权限用于你上传图片";
                                scope.showRequestReasonDialog(deniedList, message, "确定", "取消");
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {//引导去设置页开启权限
                            @Override
                            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                String message = "您可以到设置-应用管理-权限设置界面打开相关权限";
                                scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消");
                            }
                        })
                        .request(new RequestCallback() {  //请求
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    userHeadimg = "true";
                                    doUpdateAvatar();
                                } else {
                                    ToastUtils.showShort("您拒绝了权限，将无法上传图片");
                                }
                            }
                        });

                break;
            case R.id.mine_setting_nickname:
                userHeadimg=null;
                showDialog();
                break;
            case R.id.mine_setting_change_sex:
                popuItemBeans = new ArrayList<>();
                popuItemBeans.add("男");
                popuItemBeans.add("女");
                NormalManagerPopu<String> sexPopu = new NormalManagerPopu<String>(this, popuItemBeans, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object itemBean, int pos) {
                        sex = popuItemBeans.get(pos);
                        // The position is turned into the server code: pos 0 sends "1" and pos 1
                        // sends "2". Type 1 makes the success handler rebuild the sex label from
                        // that code.
                        doAsyncEditMyInfos( "", (pos + 1) + "","","","","",1);

                    }
                });

                sexPopu.setTitleText("请选择性别");
                sexPopu.show();

                break;
            case R.id.mine_setting_change_phone:
                IntentUtils.IntentToMinePersonalTelActivity(mCtx);
                break;
            case R.id.mine_setting_birthday:
                showDatePickerDialog(this, 4, tvMyinfoBorn, calendar);
                break;
            case R.id.mine_setting_logout:
                startActivity(new Intent(this, CancellationActivity.class));
                break;
        }
    }

    /**
     * Opens on the calendar's date, with a maximum date of now so no future day can be chosen.
     * Confirming sends only the birthday, with type 4.
     */
    public void showDatePickerDialog(Activity activity, final int i, final TextView txtView, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1: year 2000, month 0, day 5 is
                // sent as "2000年1月5日". The same string is then written to the view on success.
                doAsyncEditMyInfos( "", "","","","",year+"年"+(month+1)+"月"+dayOfMonth+"日",4);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
    /**
     * 弹出修改昵称的输入框
     */
    private void showDialog() {
        new CommonInputDialog(mCtx)
                .setTitle("修改昵称")
                .setContent(nickName)
                .setLrClickListener(new CommonLRClickListener() {
                    @Override
                    public void onRightClick(String content) {
                        nickName = content;
                        doAsyncEditMyInfos(nickName,"","","","","",0);

                    }

                    @Override
                    public void onLeftClick(String content) {

                    }
                }).show();

    }


    /**
     * Allows one image, from the gallery or the camera. Request code 100 sends the result to the
     * branch of onActivityResult that starts cropping.
     */
    private void doUpdateAvatar() {

        Picker.from(MyInfoActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 69 is the code that crop() starts UCrop with. Only a successful crop has an output
            // to upload; a cancel or an error uploads nothing.
            case 69: //裁剪
                if (resultCode == RESULT_OK) showImg(data);//上传裁剪后的图片
                break;
            case 100:   //相册
                LogUtils.i("我在ActivityResult中");
                if (resultCode == RESULT_OK) {// 判断是否拍照成功或是否成功选取
                    LogUtils.i("我在resultOk中");
                    LogUtils.i(data.getExtras().toString());
                    // Only the first Uri is used, which matches the count(1) set in
                    // doUpdateAvatar.
                    List<Uri> paths = PicturePickerUtils.obtainResult(data);// 得到图片的全路径
                    LogUtils.i(paths.get(0).getPath());
                    LogUtils.i(paths.get(0) + "");
                    if (requestCode == 100) {
                        // picPath is only logged. The crop works from the original Uri.
                        String picPath = PicUtils.getPicPath(this, paths.get(0));
                        Log.i(TAG, "onActivityResult: ============== " + picPath);
                        // Request code 69 brings UCrop's result back to the case above, which
                        // uploads it.
                        crop(paths.get(0), 69);

                    }
                }
                break;
        }
    }

    /**
     * Writes the crop to a cache-dir JPEG named after the current time, for example year, month
     * and day, then "_", then hour, minute and second. It uses a fixed 1:1 frame, hides the bottom
     * controls and keeps full quality (100). CROP_PHOTO is the request code that onActivityResult
     * matches.
     */
    private void crop(Uri imgUri, int CROP_PHOTO) {//是在你拍照成功后回调函数中需要的uri
        // 格式化一下当前的时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        String fileName = simpleDateFormat.format(date);
        // 设置好裁切的图片保存到本地的位置以及图片的文件名字
        UCrop uCrop = UCrop.of(imgUri, Uri.fromFile(new File(
                MyInfoActivity.this.getCacheDir(), fileName + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setShowCropGrid(false);//是否显示裁剪的网格
        options.setHideBottomControls(true);//是否隐藏底部的工具栏
        uCrop.withAspectRatio(1, 1);//裁剪框宽高比
        //限制裁剪的框
        options.setAllowedGestures(0, 0, 0);//截图的控制(都不允许控制)
        options.setToolbarColor(getResources().getColor(R.color.white));//截图属性
        options.setStatusBarColor(getResources().getColor(R.color.black));//截图属性
        options.setCompressionQuality(100);
        uCrop.withOptions(options);//设置options截图的参数
        // 调到UCropActivity
        uCrop.start(this, CROP_PHOTO);
    }

    /**
     * 上传裁剪后的头像
     */
    private void showImg(Intent data) {
        if (data != null) {
            File imgFile = null;
            Uri resultUri = UCrop.getOutput(data);
            String path = MyCommonUtil.getPathFromUri(this, resultUri);
            imgFile = new File(path);
            doPostImage(imgFile);
        }

    }

    /**
     * Uploads the file as multipart field "imgFile". On code "200" the returned string is the
     * stored image path, which is saved with type 2. Other codes show the server message, and
     * errors show the response message; both cases dismiss the loading dialog.
     */
    private void doPostImage(File imgFile) {
        mLoading.show();
        ArrayList<File> files = new ArrayList<>();
        files.add(imgFile);
        OkGo.<BaseEntity<String>>post(URLBuilder.getUrl("/app/common/uploadImg"))
                .tag(this)
                .addFileParams("imgFile", files)
                .execute(new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        BaseEntity<String> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            String result = body.getResult();
                            doAsyncEditMyInfos("",  "",result,"", "","",2);
                        } else {
                            ToastUtils.showShort(body.getMessage());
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

    /**
     * Sends one field at a time; the others are passed as "". type selects the view refreshed on
     * success: 0 nickname, 1 sex, 2 avatar, 3 phone, 4 birthday. A null body or a code other than
     * "200" only dismisses the loading dialog.
     */
    private void doAsyncEditMyInfos(String userNickName,  String userSex,String userHeadimg,String userPhone, String userParentphone, String userBirthday, int type) {
        mLoading.show();

        HttpUtils.editUser(userNickName,userSex,userHeadimg,userPhone,userParentphone,userBirthday,new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                mLoading.dismiss();
                BaseEntity body = response.body();
                if (body != null) {
                    if (TextUtils.equals("200", body.getCode())) {
                        ToastUtils.showShort("用户信息修改成功");
                        // The views are refreshed from the values that were sent, not from the
                        // response, so nothing is refetched until the next onResume.
                        if (type == 0) {
                            tvNickName.setText(userNickName);
                        } else if (type == 1) {
                            // "1" gives the first label and any other code the second, so pos 1
                            // ("2") gets the second label.
                            tvMyinfoSex.setText(TextUtils.equals(userSex, "1") ? "男" : "女");
                        } else if (type == 2) {
                            // Passes the path through URLBuilder.getUrl first, as setUserData does.
                            GlideUtils.loadHeadImage(mCtx,URLBuilder.getUrl(userHeadimg),settingImg);
                        } else if (type == 3) {
                            tvMyifoTel.setText(userPhone);
                        }else if (type==4){
                            tvMyinfoBorn.setText(userBirthday);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.code());
            }
        });

    }



}
