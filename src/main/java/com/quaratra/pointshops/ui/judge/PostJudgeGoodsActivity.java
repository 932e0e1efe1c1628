/*
 * Lets a user rate and review one ordered product, attach up to three pictures, and send the
 * review to the server. initView reads the order id from the launching intent. initData fetches
 * the order detail, and setData fills the product header and sets up the star bar once that detail
 * arrives. Chosen pictures live in the static imgPath list. glideImg draws them into three slots,
 * and a shrink animation whose end handler deletes the entry and redraws removes them. On submit
 * with pictures, each picture is compressed (showImg) and then uploaded (uploadSingleImage), and
 * the server keys are collected in uploadPaths. Only when every key has arrived does doAsyncPost
 * send the review; without pictures it posts at once, and a successful post broadcasts refresh
 * events and closes the screen.
 */
package com.quaratra.pointshops.ui.judge;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.PicUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.quaratra.pointshops.utils.luban.JudgeGoodsData;
import com.quaratra.pointshops.view.StarBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * description:    发表评价界面
 */
public class PostJudgeGoodsActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "PostJudgeGoodsActivity";
    @BindView(R.id.judge_show_content)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_judge_content)
    TextView tvJudgeContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.judge_show_rating)
    StarBar rbStar;
    @BindView(R.id.post_judge_tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.judge_show_offer1)
    RoundedImageView ivOffer1;
    @BindView(R.id.judge_show_offer2)
    RoundedImageView ivOffer2;
    @BindView(R.id.judge_show_offer3)
    RoundedImageView ivOffer3;
    @BindView(R.id.judge_show_offer1close)
    ImageView ivClose1;
    @BindView(R.id.judge_show_offer2close)
    ImageView ivClose2;
    @BindView(R.id.judge_show_offer3close)
    ImageView ivClose3;
    @BindView(R.id.judge_offer1_rl1)
    RelativeLayout rl1;
    @BindView(R.id.judge_offer2_rl2)
    RelativeLayout rl2;
    @BindView(R.id.judge_offer3_rl3)
    RelativeLayout rl3;
    @BindView(R.id.iv_add)
    LinearLayout ivAdd;
    @BindView(R.id.iv_goods)
    RoundedImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_des)
    TextView tvGoodsDes;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Guards the close buttons. It is set false when a removal animation starts and back to true
     * when it ends, so only one picture is removed at a time and a tap during the animation is
     * ignored.
     */
    private boolean close = true;

    /**
     * Static, so it outlives this instance and is shared by any other open instance; onDestroy
     * clears it. It holds at most three local paths in slot order, and every submit step compares
     * its size against this list.
     */
    private static final List<String> imgPath = new ArrayList<>();// 原图片的路径
    /**
     * Server keys returned by the image upload, added in the order responses arrive, which can
     * differ from slot order because uploads run concurrently. It is cleared at the start of each
     * submit and joined with commas in doAsyncPost.
     */
    private static final List<String> uploadPaths = new ArrayList<>();//被处理过的路径
    private Animation animation;
    /**
     * Slot index, 0 to 2, of the picture being removed; it is set by the close-button click and
     * read when the shared animation ends.
     */
    private int i;
    private static ArrayList<File> mImage = new ArrayList<>();
    private boolean isNeedCheck = true;
    /**
     * Checked only before opening the picker from the first slot; the second and third slots open
     * it without this check.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private String comment, goodImg, productId, productName, productSkuId, orderId;
    /**
     * Score sent with the review as a one-digit string. It starts at "5" to match the star mark
     * that setData sets.
     */
    private String commentScore = "5";
    private String userOrderId = "";
    /**
     * Null until the order detail request succeeds, and it stays null if the response lacks a
     * userOrder.
     */
    private OrderDetailEntity.UserOrderEntity orderBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        // The same value is sent as the userOrderId query parameter of the detail request.
        userOrderId = getIntent().getStringExtra("userOrderId");
        tvTitle.setText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
    }


    @Override
    protected void initData() {
        // The star listener is attached here, but the integer mode and the 5-star default are only
        // applied in setData after the order loads.
        getOrderDetail(userOrderId);
        rbStar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the mark's text, so a mark of 4.0 gives "4.0",
                // then "4"; with integer marks set this is the whole score.
                commentScore = String.valueOf(String.valueOf(mark).charAt(0));
                Log.i(TAG, "onStarChange: " + commentScore);
                // Maps scores 1 to 5 to their labels; any other value leaves the label unchanged.
                switch (commentScore) {
                    case "1":
                        tvJudgeContent.setText("非常差");
                        break;
                    case "2":
                        tvJudgeContent.setText("差");
                        break;
                    case "3":
                        tvJudgeContent.setText("一般");
                        break;
                    case "4":
                        tvJudgeContent.setText("好");
                        break;
                    case "5":
                        tvJudgeContent.setText("非常好");
                        break;
                }
            }
        });
    }

    private void setData() {
        tvGoodsName.setText(orderBean.getProductName());
        tvGoodsDes.setText(orderBean.getSku());
        etComment.addTextChangedListener(this);
        // The removal animation is loaded here, so it exists only after the order detail has
        // loaded.
        animation = AnimationUtils.loadAnimation(this, R.anim.judge_img_scale);
        rbStar.setIntegerMark(true);
        rbStar.setStarMark(5.0F);
        Glide.with(this).load(URLBuilder.getUrl(orderBean.getProductImg())).error(R.mipmap.icon_default).centerCrop().into(ivGoods);
    }

    private void getOrderDetail(String userOrderId) {
        mLoading.show();
        Map<String, String> map = new HashMap<>();
        map.put("userOrderId", userOrderId);
        // The user id is added only for a logged-in user; otherwise the request carries the order
        // id alone.
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.getRequest(URLBuilder.getUrl("/app/home/userOrderDetail"), this, map, new JsonCallback<BaseEntity<OrderDetailEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderDetailEntity>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<OrderDetailEntity> responseEntity = response.body();
                    // The body's own code must also be "200"; any other code, or a missing
                    // userOrder, leaves the product header empty and shows no toast.
                    if ("200".equals(responseEntity.getCode())) {
                        orderBean = responseEntity.getResult().getUserOrder();
                        if (orderBean != null) {
                            setData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<OrderDetailEntity>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than the changed range, so typing, pasting and deleting all
        // show the current total.
        tvTextNum.setText(String.valueOf(etComment.getText().length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.judge_show_offer1close, R.id.judge_show_offer2close, R.id.judge_show_offer3close, R.id.judge_show_offer1, R.id.judge_show_offer2, R.id.judge_show_offer3})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.judge_show_offer1:
                // Opens the picker only while fewer than one picture is chosen, so tapping a
                // filled slot does nothing; the other two slots use limits 2 and 3.
                if (EasyPermissions.hasPermissions(mCtx, needPermissions)) {
                    if (imgPath.size() < 1) {
                        doUpdateAvatar();
                    }
                } else {
                    ToastUtils.showShort("请开启您的权限");
                }
                break;
            case R.id.judge_show_offer2:
                if (imgPath.size() < 2) {
                    doUpdateAvatar();
                }
                break;
            case R.id.judge_show_offer3:
                if (imgPath.size() < 3) {
                    doUpdateAvatar();
                }
                break;
            case R.id.judge_show_offer1close:
                // Each close case starts the shared animation on its slot, stores the slot index
                // in i, then installs the end listener that performs the removal.
                if (close) {
                    close = false;
                    rl1.startAnimation(animation);
                    i = 0;
                    setAnimationListener();
                }
                break;
            case R.id.judge_show_offer2close:
                if (close) {
                    close = false;
                    rl2.startAnimation(animation);
                    i = 1;
                    setAnimationListener();
                }
                break;
            case R.id.judge_show_offer3close:
                if (close) {
                    close = false;
                    rl3.startAnimation(animation);
                    i = 2;
                    setAnimationListener();
                }
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Both lists are reset so keys and compressed files from an earlier attempt do not count
        // toward this one.
        uploadPaths.clear();
        files.clear();
        comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请输入评价内容");
            return;
        }
        // Without the loaded order there is nothing to evaluate.
        if (orderBean == null) return;
        if (imgPath.size() == 0) {
            Log.i(TAG, "我进入到没传图片了--------------------------------------------------------------");
            doAsyncPost();
        } else {
            // Each picture is compressed separately; the compress callback starts the uploads once
            // files reaches the size of imgPath.
            for (int z = 0; z < imgPath.size(); z++) {
                count++;
                showImg(imgPath.get(z));
            }
        }

    }

    private void doUpdateAvatar() {
        // Asks only for the remaining room: with one picture chosen, the picker allows up to two
        // more. The result returns to onActivityResult under request code 100.
        Picker.from(this).count(3 - imgPath.size())
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Log.e(TAG, "我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "我在resultOk中");
                Log.e(TAG, data.getExtras().toString());
                // Selected URIs are turned into file paths and appended after any existing ones,
                // then every slot is redrawn.
                List<Uri> pathList = PicturePickerUtils.obtainResult(data);
                Log.e(TAG, "getPath>>>>>" + pathList.get(0).getPath());
                Log.e(TAG, "get(0)>>>>>" + pathList.get(0));
                if (requestCode == 100) {
                    for (int y = 0; y < pathList.size(); y++) {
                        String path = PicUtils.getPicPath(this, pathList.get(y));
                        Log.e(TAG, "path>>>" + path);
                        imgPath.add(path);
                    }
                    glideImg();

                }
            }
        }
    }

    public void glideImg() {
        // Each filled slot shows its picture and close button, and the slot after the last filled
        // one shows the empty placeholder. With two paths, slots 0 and 1 fill, slot 2 appears as a
        // placeholder, and its close button and the add view are hidden. An empty list draws
        // nothing here.
        for (int w = 0; w < imgPath.size(); w++) {
            switch (w) {
                case 0:
                    Glide.with(this).load(imgPath.get(w)).into(ivOffer1);
                    ivClose1.setVisibility(View.VISIBLE);
                    if (imgPath.size() <= 1) {
                        rl2.setVisibility(View.VISIBLE);
                        ivOffer2.setImageResource(R.drawable.shape_corner_bg_select);
                        rl3.setVisibility(View.GONE);
                        ivClose2.setVisibility(View.GONE);
                        ivClose3.setVisibility(View.GONE);
                        ivAdd.setVisibility(View.GONE);
                    } else if (imgPath.size() == 0) {
                        ivAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    rl2.setVisibility(View.VISIBLE);
                    ivClose2.setVisibility(View.VISIBLE);
                    Log.i(TAG, "我显示ivoClose2了");
                    Glide.with(this).load(imgPath.get(w)).into(ivOffer2);
                    rl3.setVisibility(View.VISIBLE);
                    ivOffer3.setImageResource(R.drawable.shape_corner_bg_select);
                    if (imgPath.size() <= 2) {
                        ivClose3.setVisibility(View.GONE);
                        ivAdd.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    ivClose3.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                    Glide.with(this).load(imgPath.get(w)).into(ivOffer3);
                    break;
            }
        }
    }

    private void setAnimationListener() {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing an entry shifts later pictures left before the redraw. Removing slot 0
                // of [a,b,c] leaves [b,c], drawn into slots 0 and 1 with slot 2 as the
                // placeholder.
                switch (i) {
                    case 0:
                        if (imgPath.size() == 3) {
                            Log.i(TAG, "我在size>=2了");
                            imgPath.remove(0);
                            glideImg();
                        } else {
                            imgPath.remove(0);
                            glideImg();
                            // When the last picture goes, glideImg draws nothing, so this resets
                            // the first slot to the placeholder, shows the add view again and
                            // hides slot 2.
                            if (imgPath.size() == 0) {
                                ivOffer1.setImageResource(R.drawable.shape_corner_bg_select);
                                ivClose1.setVisibility(View.GONE);
                                ivAdd.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1:
                        imgPath.remove(1);
                        glideImg();
                        break;
                    case 2:
                        imgPath.remove(2);
                        glideImg();
                        break;

                }
                // Re-enables the close buttons only after the list and the slots agree again.
                close = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void doAsyncPost() {
        rbStar.getStarMark();
        // Joins the keys with commas and drops the trailing one: ["a","b"] gives "a,b," and then
        // "a,b". With no keys an empty string is sent.
        String imgString = "";
        if (uploadPaths != null && uploadPaths.size() > 0) {
            for (int h = 0; h < uploadPaths.size(); h++) {
                imgString += uploadPaths.get(h) + ",";
            }
            imgString = imgString.substring(0, imgString.length() - 1);
        }
        mLoading.show();
        // orderBean is not null here: submit() returns before this until the order detail has loaded.
        HttpUtils.saveProductEvaluate(commentScore + "", orderBean.getId(), orderBean.getProductId(), comment, imgString, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                // Success needs both HTTP 200 and a body code of "200"; otherwise a message is
                // shown and the page stays open.
                if (response.code() == 200) {
                    BaseEntity<String> baseResponseBean = response.body();
                    if (TextUtils.equals(baseResponseBean.getCode(), "200")) {
                        ToastUtils.showShort(baseResponseBean.getMessage());
                        // Posts three refresh events on these keys for listeners elsewhere, then
                        // finishes.
                        LiveDataBus.get().with("refresh_all_order").postValue("");
                        LiveDataBus.get().with("refresh_all_order3").postValue("3");
                        LiveDataBus.get().with("refresh_order_detail").postValue(true);
                        finish();
                    } else {
                        ToastUtils.showShort(baseResponseBean.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    private void finishAty() {
    }

    /**
     * Called from onDestroy; because mLoading is set to null, a second call does nothing.
     */
    private void dismissDialog() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }


    private int count = 0;

    private void uploadImage(ArrayList<File> files) {
        // Starts one request per file. The requests run concurrently, and each reports back
        // through its own callback in uploadSingleImage.
        for (int i = 0; i < files.size(); i++) {
            uploadSingleImage(files.get(i));
        }
    }

    private void uploadSingleImage(File file) {
        mLoading.show();
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        // Sends the file as the multipart field imgFile, with the request tagged by this activity.
        PostRequest<BaseEntity<String>> request = OkGo.<BaseEntity<String>>post(URLBuilder.getUrl("/app/common/uploadImg")).tag(this);
        request.addFileParams("imgFile", files);
        request.execute(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> baseResponseBean = response.body();
                if (TextUtils.equals(baseResponseBean.getCode(), "200")) {
                    // The result is the server's key for the stored image, which is later joined
                    // into the review's image list.
                    String key = baseResponseBean.getResult();
                    uploadPaths.add(key);
                    // Posts only when every chosen image has a key. A failed upload leaves the
                    // counts unequal, so the evaluation is not sent, and the loading dialog closes.
                    if (imgPath.size() == uploadPaths.size()) {
                        mLoading.dismiss();
                        doAsyncPost();
                    }
                } else {
                    // A rejected upload ends this submit with the server's message; keys already
                    // collected stay until the next submit clears them.
                    mLoading.dismiss();
                    ToastUtils.showShort(baseResponseBean.getMessage());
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
     * Compressed files gathered from separate compress callbacks; when its size reaches that of
     * imgPath, the uploads start.
     */
    private ArrayList<File> files = new ArrayList<>();

    private void showImg(String path) {
        mLoading.show();
        JudgeGoodsData data = new JudgeGoodsData();
        data.setImg(new File(path));
        // Luban skips compressing files under 100 KB, and the filter returns true only for
        // non-empty paths that do not end in .gif.
        Luban.with(this).load(path)
                .ignoreBy(100)
                .filter(filePath -> !(TextUtils.isEmpty(filePath) || filePath.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        Log.i(TAG, "file" + file.length());
                        Log.i(TAG, "file的值" + file.getPath());
                        files.add(file);
                        // With three pictures, the third successful compression starts the upload
                        // of all three.
                        if (files.size() == imgPath.size()) {
                            uploadImage(files);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // A failed compression ends this submit with a toast and re-enables the
                        // commit button; files keeps results already added until the next submit
                        // clears it.
                        mLoading.dismiss();
                        Log.i(TAG, "我鲁班onError了" + e);
                        tvCommit.setEnabled(true);
                        ToastUtils.showShort("图片已损坏,请重新选取");

                    }
                }).launch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here keeps these picks from carrying into the next opening of
        // this screen.
        imgPath.clear();
        dismissDialog();
    }
}
