/*
 * Shows one site's page: a header card with the site's manager, distance, title, image and
 * favourite state, a grid of product categories, and a paged two-column product grid with three
 * sort controls. A pull-to-refresh first asks for location permissions, then takes one location
 * fix, and only then calls getTop for the site details. It also calls getData(true) for the first
 * product page without waiting for the location. detailEntity stays null until the site details
 * arrive, so the phone, navigation and favourite clicks check it first. pageNum, orderByType and
 * the category adapter's current item together decide which product page is fetched.
 */
package com.quaratra.pointshops.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.home.adapters.ClassifyAdapter;
import com.quaratra.pointshops.ui.home.adapters.HomeShopGoodsAdapter;
import com.quaratra.pointshops.ui.home.entity.NearSiteDetailEntity;
import com.quaratra.pointshops.ui.home.entity.ProductClassifyListBean;
import com.quaratra.pointshops.ui.home.entity.ProductListBean;
import com.quaratra.pointshops.utils.GmapLocation;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.SkipThirdNavigation;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs teamId in the starting intent; every request on this screen is keyed by it.
 */
public class NearListActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.recyclerView_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_group_leader)
    TextView tvGroupLeader;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_no_tip)
    TextView tvNoTip;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as "id" to the detail request, as "userTeamId" to the product list and as
     * "recordTypeId" to the favourite toggle.
     */
    private String teamID;
    /**
     * Set only when a detail response carries code "200"; until then the click handlers treat the
     * site as not yet loaded.
     */
    private NearSiteDetailEntity detailEntity;
    private ClassifyAdapter classifyAdapter;
    private HomeShopGoodsAdapter goodsAdapter;
    /**
     * Page number of the last requested product page; reset to 1 on refresh, raised before a
     * load-more, and lowered again when that load-more fails.
     */
    private int pageNum = 1;
    /**
     * 商品列表排序方式（0默认排序，1积分正序，2积分倒序，3余额正序，4余额倒序）
     */
    private String orderByType = "0";
    /**
     * Starts from the server's flag in the site details and is flipped locally only after a toggle
     * request returns code "200".
     */
    private boolean isCollect;
    /**
     * The same list object is handed to goodsAdapter, so getData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ProductBean> dataList = new ArrayList<>();
    /**
     * Shared with classifyAdapter in the same way, and passed back to it through setData after
     * each detail response.
     */
    private List<ProductClassifyListBean> classifyList = new ArrayList<>();
    @BindView(R.id.tv_sequence)
    TextView tvSequence;
    @BindView(R.id.tv_sequence_point)
    TextView tvSequencePoint;
    @BindView(R.id.tv_sequence_money)
    TextView tvSequenceMoney;
    @BindView(R.id.iv_sequence_point)
    ImageView ivSequencePoint;
    @BindView(R.id.iv_sequence_money)
    ImageView ivSequenceMoney;
    @BindView(R.id.ll_sequence_point)
    LinearLayout llSequencePoint;
    @BindView(R.id.ll_sequence_money)
    LinearLayout llSequenceMoney;
    /**
     * Each sort column keeps its own direction; switching to another column or to the default sort
     * does not reset it, so a later click on this column continues from where it left off.
     */
    Sequence isPoint = Sequence.Default;
    Sequence isMoney = Sequence.Default;

    /**
     * Null until the first successful location fix; getTop is only called after both are set.
     */
    private String longitude, latitude;//经纬度
    /**
     * Requested as one group; location runs only when every entry is granted, so refusing any one
     * of them, including the phone-state one, skips the location step.
     */
    protected String[] needPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Direction state of one sort column; both Default and Low move to Plus on the next click.
     */
    enum Sequence {
        /**
         * 默认
         */
        Default,
        /**
         * 正序
         */
        Plus,
        /**
         * 倒序
         */
        Low
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Null if the caller did not pass the extra; the value is still put into every request
        // map.
        teamID = getIntent().getStringExtra("teamId");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clInfo.getLayoutParams();
        // Pushes the info card below the toolbar by adding the action bar height, the status bar
        // height and 10dp. The cast only holds while clInfo's parent is a LinearLayout.
        params.topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(10);
        clInfo.setLayoutParams(params);
        // Categories are shown four per row.
        GridLayoutManager classifyManager = new GridLayoutManager(this, 4);
        recyclerViewClassify.setLayoutManager(classifyManager);
        classifyAdapter = new ClassifyAdapter(this, classifyList);
        recyclerViewClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new ClassifyAdapter.OnItemClickListener() {
            @Override
            public void itemClick(ProductClassifyListBean bean) {
                // Any category tap reloads from page 1; getData reads the chosen category back
                // through classifyAdapter.getCurBean().
                getData(true);
            }
        });
        // Products are shown two per row.
        GridLayoutManager goodsManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(goodsManager);
        goodsAdapter = new HomeShopGoodsAdapter(this, dataList);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter holds ProductBean items, so the cast matches dataList's element
                // type.
                ProductBean productBean = (ProductBean) adapter.getItem(position);
                IntentUtils.IntentToGoodsDetail(NearListActivity.this, productBean.getId(), view);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_near_list;
    }

    @Override
    protected void initData() {
        tvNoTip.setText("很抱歉，这里还没有商品哦\n快去商城选选吧~");
        refreshLayout.autoRefresh();
        // The work is posted 100 ms later on the layout. Each refresh requests permission and
        // location again, which leads to the site details, and also reloads product page 1.
        refreshLayout.setOnRefreshListener(layout -> layout.getLayout().postDelayed(() -> {
            getPermission();
            getData(true);
        }, 100));
        // Load-more fetches the next page of the current category and sort.
        refreshLayout.setOnLoadMoreListener(layout -> layout.getLayout().postDelayed(() -> getData(false), 100));
    }

    @OnClick({R.id.iv_back, R.id.ll_navigation, R.id.ll_phone, R.id.tv_sequence, R.id.ll_sequence_point, R.id.iv_heart, R.id.ll_sequence_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sequence:
                // Default sort sets orderByType "0", bolds this label and resets both column
                // icons, but leaves isPoint and isMoney unchanged.
                orderByType = "0";
                getData(true);
                tvSequence.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSequencePoint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSequenceMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivSequencePoint.setImageResource(R.mipmap.icon_sequence);
                ivSequenceMoney.setImageResource(R.mipmap.icon_sequence);
                break;
            case R.id.ll_sequence_point:
                // Default or Low gives ascending points ("1"); Plus gives descending ("2"). Three
                // clicks in a row therefore send "1", "2", "1".
                switch (isPoint) {
                    case Default:
                    case Low:
                        isPoint = Sequence.Plus;
                        ivSequencePoint.setImageResource(R.mipmap.icon_sequence_plus);
                        orderByType = "1";
                        break;
                    case Plus:
                        isPoint = Sequence.Low;
                        ivSequencePoint.setImageResource(R.mipmap.icon_sequence_low);
                        orderByType = "2";
                        break;
                }
                // orderByType is already updated here, so this reload uses the new order; the
                // typeface changes after it only restyle the labels.
                getData(true);
                tvSequence.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSequencePoint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSequenceMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivSequenceMoney.setImageResource(R.mipmap.icon_sequence);
                break;
            case R.id.ll_sequence_money:
                // Same toggle for the balance column: Default or Low gives "3" (ascending) and
                // Plus gives "4" (descending).
                switch (isMoney) {
                    case Default:
                    case Low:
                        isMoney = Sequence.Plus;
                        ivSequenceMoney.setImageResource(R.mipmap.icon_sequence_plus);
                        orderByType = "3";
                        break;
                    case Plus:
                        isMoney = Sequence.Low;
                        ivSequenceMoney.setImageResource(R.mipmap.icon_sequence_low);
                        orderByType = "4";
                        break;
                }
                getData(true);
                tvSequence.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSequencePoint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSequenceMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivSequencePoint.setImageResource(R.mipmap.icon_sequence);
                break;
            case R.id.iv_heart:
                // A user who is not logged in is sent to login. A logged-in user's tap does
                // nothing until the site details have loaded.
                if (UserUtils.getInstance().isLogin()) {
                    if (detailEntity != null) {
                        getCollect();
                    }
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.ll_navigation:
                // Passes the site's stored coordinates and address to the external navigation
                // helper; before the details load the tap is ignored.
                if (detailEntity != null) {
                    new SkipThirdNavigation(this).navigation(detailEntity.getLatitude(), detailEntity.getLongitude(), detailEntity.getAddressName(), detailEntity.getAddressDesc());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_phone:
                if (detailEntity != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. Before the details load, a toast asks the user to wait.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + detailEntity.getUserPhone());//设置要拨打的电话号码
                    intent.setData(data);//添加到intent中
                    startActivity(intent);//启动intent
                } else {
                    ToastUtils.showShort("请稍等！");
                }
                break;
        }
    }

    /**
     * Loads the site details for the last known coordinates; the user id is added only when logged
     * in.
     */
    private void getTop() {
        Map<String, String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("id", teamID);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/userTeamDetail"), this, map, new JsonCallback<BaseEntity<NearSiteDetailEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<NearSiteDetailEntity>> response) {
                // Ends the pull-to-refresh. getData(true) also ends it, so whichever response
                // arrives first stops the spinner.
                refreshLayout.finishRefresh();
                // Cleared before the response is checked, so a non-"200" reply still leaves the
                // category grid empty once setData runs below. A network error goes to onError and
                // keeps the old categories.
                classifyList.clear();
                if (response.isSuccessful()) {
                    BaseEntity<NearSiteDetailEntity> body = response.body();
                    // Success is judged by the body's code string "200", not only by the HTTP
                    // result.
                    if ("200".equals(body.getCode())) {
                        detailEntity = body.getResult();
                        tvGroupLeader.setText("站长：" + detailEntity.getUserNickname());
                        tvDistance.setText("距离" + detailEntity.getJuli() + "km >");
                        tvTitle.setText(detailEntity.getAddressName());
                        // Skips the image load when the activity is finishing or destroyed,
                        // because Glide refuses to start a request for a destroyed activity.
                        if (!isDestroy(NearListActivity.this)) {
                            Glide.with(NearListActivity.this)
                                    .load(detailEntity.getAddressImg())
                                    .placeholder(R.mipmap.icon_default)
                                    .error(R.mipmap.icon_default)
                                    .centerCrop()
                                    .into(ivImg);
                        }
                        // Takes the favourite state from the server and redraws the heart.
                        isCollect = detailEntity.isIsUserCollectionRecords();
                        setCollectView();
                        List<ProductClassifyListBean> productClassifyList = body.getResult().getProductClassifyList();
                        if (productClassifyList != null && productClassifyList.size() != 0) {
                            classifyList.addAll(productClassifyList);
                        }
                    }
                }
                // Runs on every success path, so the grid always matches classifyList, even when
                // the list is empty.
                classifyAdapter.setData(classifyList);
            }

            @Override
            public void onError(Response<BaseEntity<NearSiteDetailEntity>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * True for a null activity, a finishing one, or, on API 17 and later where isDestroyed exists,
     * a destroyed one.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fetches one page of 10 products for the current site, category and sort order. A refresh
     * replaces the list and a load-more appends to it.
     */
    private void getData(boolean isRefresh) {
        // Re-enables load-more in case an earlier empty page had marked the end of the list.
        refreshLayout.setNoMoreData(false);
        Map<String, String> map = new HashMap<>();
        map.put("userTeamId", teamID);
        map.put("classifyId", classifyAdapter.getCurBean().getId());
        map.put("orerByType", orderByType);
        // For example, a refresh sends page 1, and two load-mores after it send pages 2 and 3.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        map.put("pageNo", pageNum + "");
        map.put("pageSize", "10");
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/productList"), this, map, new JsonCallback<BaseEntity<ProductListBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ProductListBean>> response) {
                // The old items are cleared only when the response arrives, so they stay visible
                // while the request is in flight.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    dataList.clear();
                }
                if (response.isSuccessful()) {
                    BaseEntity<ProductListBean> baseEntity = response.body();
                    if ("200".equals(baseEntity.getCode())) {
                        List<ProductBean> records = baseEntity.getResult().getRecords();
                        // A non-empty page is appended. An empty page on load-more marks the end
                        // of the list, and an empty page on refresh shows the empty layout instead
                        // of the grid.
                        if (records != null && records.size() != 0) {
                            dataList.addAll(records);
                            layoutEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            if (!isRefresh) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                layoutEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else if (!isRefresh) {
                        // A load-more that returns a non-"200" code gives its page number back, so
                        // the next load-more asks for the same page.
                        pageNum--;
                    }
                }
                // Called on every success, so the grid redraws after clears, appends and empty
                // results alike.
                goodsAdapter.notifyDataSetChanged();
                // Ends the load-more animation; refreshes are already finished at the top of this
                // callback.
                if (!isRefresh) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ProductListBean>> response) {
                super.onError(response);
                // Ends whichever animation the request started; only a load-more changes pageNum.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // The failed page is asked for again by the next load-more.
                    pageNum--;
                }
            }
        });
    }

    /**
     * Toggles the site as a favourite with one request to the server. The client does not say
     * which way to toggle; it flips its own flag when the reply code is "200".
     */
    private void getCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("recordType", "1");//记录类型(1-站点)
        map.put("recordTypeId", teamID);//记录类型对象ID
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/userCenter/userCollectionRecords"), this, map,
                new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        if (response.isSuccessful()) {
                            BaseEntity body = response.body();
                            if ("200".equals(body.getCode())) {
                                // A failed or non-"200" reply leaves the heart as it was.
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
     * Red heart when the site is a favourite, gray when it is not.
     */
    private void setCollectView() {
        if (isCollect) {
            ivHeart.setImageResource(R.mipmap.icon_heart_red);
        } else {
            ivHeart.setImageResource(R.mipmap.icon_heart_gray);
        }
    }

    /**
     * Shows the reason dialog before asking for permissions, and offers the settings dialog for
     * permissions that can no longer be requested in-app.
     */
    private void getPermission() {
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        String message = "位置权限:我们申请该权限将获取您的地址位置信息，用于获取附近站点信息";
                        scope.showRequestReasonDialog(deniedList, message, "确定",
                                "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        String message = "您可以到设置-应用管理-权限设置界面打开相关权限";
                        scope.showForwardToSettingsDialog(deniedList, message, "确定",
                                "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        //判断是否所有的权限被授予
                        if (allGranted) {
                            try {
                                // location declares Exception; anything it throws is printed, and
                                // the refresh is then ended by the product response instead.
                                location();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On refusal no location is taken and getTop is not called, so the
                            // header keeps its previous values.
                            refreshLayout.finishRefresh();
                            ToastUtils.showShort("您拒绝了权限，将无法获取附近站点信息！");
                        }
                    }
                });
    }

    /**
     * Takes a single location fix; an error code of 0 counts as success.
     */
    private void location() throws Exception {
        GmapLocation.getInstance().startSingleLocation(this).setOnLocationListener(new GmapLocation.onAMapLocationListener() {
            @Override
            public void getAMapLocation(AMapLocation aMapLocation) {
                int errorCode = aMapLocation.getErrorCode();
                LogUtils.i("getAMapLocation: " + errorCode);
                if (aMapLocation.getErrorCode() == 0) {
                    // The doubles are turned into strings by concatenation, e.g. 116.397 becomes
                    // "116.397", and are saved through mUtils before the detail request reads the
                    // fields.
                    longitude = aMapLocation.getLongitude() + "";
                    latitude = aMapLocation.getLatitude() + "";
                    mUtils.saveLatitude(String.valueOf(latitude));
                    mUtils.saveLongitude(String.valueOf(longitude));
                    // getTop runs only here, after both coordinates are set.
                    getTop();
                    LogUtils.i("location: longitude ===== " + " " + mUtils.getLongitude() + " " + " === latitude " + " ===" + mUtils.getLatitude() + "============= " + aMapLocation.getCity());
                    // Stopped after every result, success or failure, so each refresh starts a new
                    // single fix.
                    GmapLocation.getInstance().stopLocaion();
                } else {
                    LogUtils.i("getAMapLocation: 定位失败" + errorCode);
                    // A failed fix ends the refresh without requesting the site details.
                    refreshLayout.finishRefresh();
                    GmapLocation.getInstance().stopLocaion();
                }
            }
        });
    }
}
