/*
 * Shows one product's detail page. It reads the product id from the launching intent, loads the
 * product detail and its SKU list from the server, and renders the detail through a single-column
 * RecyclerView adapter that stays hidden until the detail arrives. A scroll listener fades the top
 * bar from transparent to white as the list scrolls, using a fade distance measured once after the
 * first layout. The collect, buy, return and share controls share one click handler. Collect and
 * buy need a logged-in user and a loaded detail, and buy opens a SKU picker only when the loaded
 * SKU list has combinations.
 */
package com.quaratra.pointshops.ui.goods;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.SelectedGoodsDialog;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.shre.ShareUtils;
import com.quaratra.pointshops.ui.goods.adapters.GoodsDetailAdapter;
import com.quaratra.pointshops.ui.goods.entity.GoodsDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.ProductSkuBean;
import com.quaratra.pointshops.ui.goods.entity.SkuListEntity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.goods_detial_heart)
    ImageView            goodsDetialHeart;
    @BindView(R.id.tv_goods_detial_collect)
    TextView             tvGoodsDetialCollect;
    @BindView(R.id.rl_goods_detial_collect)
    RelativeLayout       rlGoodsDetialCollect;
    @BindView(R.id.goods_detial_buy)
    TextView             goodsDetialBuy;
    @BindView(R.id.recyclerView_content)
    RecyclerView         recyclerViewContent;
    @BindView(R.id.goods_detial_llbottom)
    LinearLayout         goodsDetialLlbottom;
    @BindView(R.id.rl_goods_detail_no)
    RelativeLayout       rlGoodsDetailNo;
    @BindView(R.id.frag_home_v_head)
    View                 fragHomeVHead;
    @BindView(R.id.im_return)
    ImageView            imReturn;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout       goodsDetialRlReturn;
    @BindView(R.id.img_share)
    ImageView            imgShare;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout       goodsDetialRlShare;
    @BindView(R.id.tv_good_detail_title)
    TextView             tvGoodDetailTitle;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout       rlToolbarAll;
    @BindView(R.id.goods_detial_view)
    View                 goodsDetialView;
    /**
     * Mirrors whether the current user has collected this product; it is seeded from the detail
     * response and flipped after each successful collect request.
     */
    private boolean      isCollect;
    private String       productId;
    private GoodsDetailAdapter detailAdapter;
    private GoodsDetailEntity  goodsDetailEntity;
    /**
     * Scroll distance in pixels over which the top bar fades in; it stays 0 until the first layout
     * pass sets it.
     */
    private int mHeight;
    /**
     * Running sum of vertical scroll deltas, that is, the list's current scroll offset as the fade
     * logic sees it.
     */
    private int tempY;
    private SelectedGoodsDialog dialog;
    /**
     * Null until the SKU request succeeds; the buy handler treats null the same as an empty
     * combination list.
     */
    private SkuListEntity skuListEntity;
    private int[] icons = {R.mipmap.qq, R.mipmap.qq};
    private String[] iconName = {"微信", "朋友圈"};

    @Override
    protected void initView() {
        // Lets content draw under a transparent status bar, so the header strip and toolbar sit at
        // the very top of the screen.
        hideTitle();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        dialog = new SelectedGoodsDialog();
        // Every request below sends this id; a missing extra leaves it null.
        productId = getIntent().getStringExtra("productId");
        // Icons start black; the scroll listener later recolours them by scroll band.
        imgShare.setColorFilter(Color.BLACK);
        imReturn.setColorFilter(Color.BLACK);
        // The header's height is 0 before layout, so the fade distance is computed on the first
        // global layout pass.
        fragHomeVHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //在此获取控件(距离顶部)的高度，因为onCreate时，控件还没有被渲染，得到的测量结果是0。
                fragHomeVHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs only once because the listener removed itself just above. Example: if
                // dis150 resolves to 300px and the header is 60px tall, the fade finishes after
                // 240px of scrolling. Math.round turns the float dimension into whole pixels.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - fragHomeVHead.getHeight());
            }
        });
        // Hidden until getData delivers a detail with code "200"; a failed load leaves the list
        // hidden.
        recyclerViewContent.setVisibility(View.GONE);
        // A one-column grid lays its items out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerViewContent.setLayoutManager(layoutManager);
        detailAdapter = new GoodsDetailAdapter(this);
        recyclerViewContent.setAdapter(detailAdapter);
        recyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the offset toward 0.
                tempY += dy;
                // At or above the top, the bar and title are fully transparent, the icon
                // backgrounds are opaque and the icons are white.
                if (tempY <= 0) {
                    tvGoodDetailTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    fragHomeVHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlToolbarAll.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);
                    imgShare.setColorFilter(Color.WHITE);
                    imReturn.setColorFilter(Color.WHITE);
                } else if (0 < tempY && tempY < mHeight) {
                    // Linear fade. With mHeight 240 and tempY 60, scale is 0.25 and alpha is
                    // 63.75, so the bar gets alpha 63 and the icon backgrounds get 192. This band
                    // is empty while mHeight is 0 or negative, which also rules out dividing by 0.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    fragHomeVHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    rlToolbarAll.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvGoodDetailTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                    imgShare.getBackground().setAlpha(255 - (int) alpha);
                    imgShare.setColorFilter(Color.WHITE);
                    imReturn.setColorFilter(Color.WHITE);
                } else {
                    // Past the fade distance, or before mHeight is known, the bar is solid white,
                    // the title is dark, the icon backgrounds are hidden and the icons are black.
                    tvGoodDetailTitle.setTextColor(getResources().getColor(R.color.rgb333333));
                    rlToolbarAll.setBackgroundColor(getResources().getColor(R.color.white));
                    fragHomeVHead.setBackgroundColor(getResources().getColor(R.color.white));
                    imReturn.getBackground().setAlpha(0);
                    imgShare.getBackground().setAlpha(0);
                    imgShare.setColorFilter(Color.BLACK);
                    imReturn.setColorFilter(Color.BLACK);

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run concurrently and may complete in either order. They use productId and
        // detailAdapter, so initView must have run first.
        getData();
        getSku();
    }

    /**
     * Applies only on API 21 and above; older devices keep the default status bar.
     */
    public void hideTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }


    @OnClick({R.id.rl_goods_detial_collect, R.id.goods_detial_buy, R.id.goods_detial_rl_return, R.id.goods_detial_rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_detial_collect:
                // Logged-out users are sent to login; a logged-in tap does nothing until the
                // detail has loaded.
                if (UserUtils.getInstance().isLogin()) {
                    if (goodsDetailEntity != null) {
                        //收藏
                        getCollect();
                    }
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_buy:
                if (UserUtils.getInstance().isLogin()) {
                    // The order needs the loaded detail, so the tap waits for it as collect does.
                    if (goodsDetailEntity == null) break;
                    // With no SKU list, or no combinations in it, the order is for quantity "1"
                    // with an empty SKU id; otherwise the picker supplies both.
                    if (skuListEntity != null) {
                        List<SkuListEntity.CombListBean> combList = skuListEntity.getCombList();
                        if (combList == null || combList.size() == 0) {
                            IntentUtils.IntentToSubmitOrder(this, productId, "1", "", goodsDetailEntity.getUserAddress());
                        } else {
                            dialog.setContext(this).initDialog(skuListEntity).showDialog().setOnClickListener(new SelectedGoodsDialog.OnClickListener() {
                                @Override
                                public void onClick(ProductSkuBean productSku, int shopNum) {
                                    // The chosen quantity is sent as a string, so 3 becomes "3".
                                    IntentUtils.IntentToSubmitOrder(GoodsDetailActivity.this, productId, "" + shopNum, productSku.getId(), goodsDetailEntity.getUserAddress());
                                }
                            });
                        }
                    } else {
                        IntentUtils.IntentToSubmitOrder(this, productId, "1", "", goodsDetailEntity.getUserAddress());
                    }
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rl_return:
                finish();
                break;
            case R.id.goods_detial_rl_share:
                // Opens the share dialog with four empty content strings.
                ShareUtils.getInstance()
                        .setContext(this)
                        .setContent("", "", "", "")
                        .showShareDialog();
                break;
        }
    }

    /**
     * The user id is added only when logged in, so guests still get the detail.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.getRequest(URLBuilder.getUrl("/app/home/productDetail"), this, map, new JsonCallback<BaseEntity<GoodsDetailEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<GoodsDetailEntity>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<GoodsDetailEntity> body = response.body();
                    // The code is compared as a string; any other code leaves the page unchanged
                    // and the list hidden.
                    if ("200".equals(body.getCode())) {
                        goodsDetailEntity = body.getResult();
                        // The adapter receives the detail before the list is made visible.
                        detailAdapter.setEntity(goodsDetailEntity);
                        recyclerViewContent.setVisibility(View.VISIBLE);
                        // The collect state comes from the server's record for this user, and
                        // setCollectView draws the heart to match it.
                        isCollect = goodsDetailEntity.isUserCollectionRecords();
                        setCollectView();
                        //添加商品浏览记录
                        postRecord();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<GoodsDetailEntity>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The request names the product but carries no collect-or-uncollect flag. The local state is
     * flipped only after a "200" reply, so a failed call leaves the heart unchanged.
     */
    private void getCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("recordType", "0");
        map.put("recordTypeId", productId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/userCenter/userCollectionRecords"), this, map, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity body = response.body();
                    if ("200".equals(body.getCode())) {
                        isCollect = !isCollect;
                        setCollectView();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Renders isCollect as either a red heart with the collected label or a grey heart with the
     * collect label.
     */
    private void setCollectView() {
        if (isCollect) {
            goodsDetialHeart.setImageResource(R.mipmap.icon_heart_red);
            tvGoodsDetialCollect.setText("已收藏");
            tvGoodsDetialCollect.setTextColor(ColorUtils.getColor(R.color.CFF2634));
        } else {
            goodsDetialHeart.setImageResource(R.mipmap.icon_heart_gray);
            tvGoodsDetialCollect.setText("收藏");
            tvGoodsDetialCollect.setTextColor(ColorUtils.getColor(R.color.rgb666666));
        }
    }

    /**
     * Logs a browse record for this product once the detail has loaded; guests are recorded
     * without a user id.
     */
    private void postRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("recordType", "0");
        map.put("recordNum", productId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/addUserRecord"), this, map, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    if ("200".equals(response.body().getCode())) {

                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fills skuListEntity for the buy button. A non-"200" reply leaves it null, and buy then falls
     * back to a one-item order.
     */
    private void getSku() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.getRequest(URLBuilder.getUrl("/app/home/getSku"), this, map, new JsonCallback<BaseEntity<SkuListEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SkuListEntity>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SkuListEntity> body = response.body();
                    if ("200".equals(body.getCode())) {
                        skuListEntity = body.getResult();
                    }
                }
            }
        });
    }
}
