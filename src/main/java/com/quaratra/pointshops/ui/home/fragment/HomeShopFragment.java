/*
 * Fills a shop home screen from two server requests: a banner, a category grid, label tabs, two
 * recommended-product grids and a paged product list. A refresh, started on the first data load,
 * on pull-down, and on resume when the user id has changed, calls getTop. getTop refills the
 * banner, category, label and recommendation lists, then calls getGoodsList(true) for page 1 of
 * products under the label held by the label adapter. Load-more and label taps also call
 * getGoodsList, which shares pageNum with its callbacks. Header clicks open search, QR scanning
 * after a permission request, or the point record; the last two require login.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.entity.UserBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.home.SearchActivity;
import com.quaratra.pointshops.ui.home.adapters.HomeBannerAdapter;
import com.quaratra.pointshops.ui.home.adapters.HomeShopCenterAdapter;
import com.quaratra.pointshops.ui.home.adapters.HomeShopClassifyAdapter;
import com.quaratra.pointshops.ui.home.adapters.HomeShopGoodsAdapter;
import com.quaratra.pointshops.ui.home.adapters.HomeShopLableAdapter;
import com.quaratra.pointshops.ui.home.entity.HomeShopTopEntity;
import com.quaratra.pointshops.ui.home.entity.ProductClassifyListBean;
import com.quaratra.pointshops.ui.home.entity.ProductListBean;
import com.quaratra.pointshops.ui.qrcode.QRCodeActivity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeShopFragment extends BaseFragment {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.RecyclerView_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.recyclerView_center_1)
    RecyclerView recyclerViewCenter1;
    @BindView(R.id.recyclerView_center_2)
    RecyclerView recyclerViewCenter2;
    @BindView(R.id.goodsRecyclerView)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HomeBannerAdapter bannerAdapter;
    private HomeShopClassifyAdapter classifyAdapter;
    private HomeShopLableAdapter lableAdapter;
    private HomeShopCenterAdapter centerAdapter_1;
    private HomeShopCenterAdapter centerAdapter_2;
    private HomeShopGoodsAdapter goodsAdapter;
    /**
     * Each list is handed to its adapter in initView. After that it is only cleared and refilled
     * in place and never reassigned, and the adapter is notified after each change.
     */
    private List<HomeShopTopEntity.BannerListBean> bannerList = new ArrayList<>();
    private List<ProductClassifyListBean> productClassifyList = new ArrayList<>();
    private List<HomeShopTopEntity.ProductLabelListBean> productLabelList = new ArrayList<>();
    private List<ProductBean> productModuleTypeList0 = new ArrayList<>();//标签区域推荐商品
    private List<ProductBean> productModuleTypeList1 = new ArrayList<>();//商城区域推荐商品
    private List<ProductBean> productList = new ArrayList<>();//商品列表

    /**
     * Holds the user id seen at the last load. onResume compares it with the current id, so a
     * change of user triggers a new refresh.
     */
    private String sUid;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_shop;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is set to light text each time this fragment is shown again after being
        // hidden.
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The id is captured here, so onResume refreshes only when the current id differs from
        // this value.
        sUid = UserUtils.getInstance().getUid();
        //设置banner宽高比为 355:125
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Multiplying before dividing keeps integer precision, and 20dp is added on top of the
        // ratio height. Example: a 1080 px wide screen gives 125 * 1080 / 355 = 380 px; at a
        // density of 3, 20dp adds 60 px, for 440 px.
        layoutParams.height = 125 * ScreenUtils.getScreenWidth() / 355 + SizeUtils.dp2px(20);
        banner.setLayoutParams(layoutParams);
        bannerAdapter = new HomeBannerAdapter(bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener<HomeShopTopEntity.BannerListBean>() {
            @Override
            public void OnBannerClick(HomeShopTopEntity.BannerListBean data, int position) {
                if ("0".equals(data.getToType())) {//0，外部链接，1内部连接
                    if (!TextUtils.isEmpty(data.getBannerUrl())) {
                        IntentUtils.IntentToCommonWebView(getActivity(), true, false,
                                R.color.white, true, data.getBannerUrl());
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getToId())) {
                        IntentUtils.IntentToGoodsDetail(getActivity(), data.getToId(), banner);
                    }
                }
            }
        });

        // The category grid uses five columns, the label grid four, and both recommendation grids
        // and the product list two.
        recyclerViewClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        classifyAdapter = new HomeShopClassifyAdapter(getContext(), productClassifyList);
        recyclerViewClassify.setAdapter(classifyAdapter);

        recyclerViewLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        lableAdapter = new HomeShopLableAdapter(getContext(), productLabelList);
        recyclerViewLabel.setAdapter(lableAdapter);
        lableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label adapter stores the tapped label's id, and getGoodsList later sends it
                // as labelId. Any running load-more is marked complete before page 1 is reloaded
                // for the new label.
                HomeShopTopEntity.ProductLabelListBean bean = lableAdapter.getItem(position);
                lableAdapter.setLabelId(bean.getId());
                lableAdapter.notifyDataSetChanged();
                goodsAdapter.getLoadMoreModule().loadMoreComplete();
                getGoodsList(true);
            }
        });

        recyclerViewCenter1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewCenter2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        centerAdapter_1 = new HomeShopCenterAdapter(getContext(), productModuleTypeList0);
        recyclerViewCenter1.setAdapter(centerAdapter_1);

        centerAdapter_2 = new HomeShopCenterAdapter(getContext(), productModuleTypeList1);
        recyclerViewCenter2.setAdapter(centerAdapter_2);
        centerAdapter_1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean bean = ((HomeShopCenterAdapter) adapter).getItem(position);
                IntentUtils.IntentToGoodsDetail(getActivity(), bean.getId(), view);
            }
        });

        centerAdapter_2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean bean = ((HomeShopCenterAdapter) adapter).getItem(position);
                IntentUtils.IntentToGoodsDetail(getActivity(), bean.getId(), view);
            }
        });

        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodsAdapter = new HomeShopGoodsAdapter(getContext(), productList);
        goodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Each load-more asks getGoodsList for the next page. A reply is dropped if a refresh has
        // reset pageNum since that request was sent.
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(false);
            }
        });
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean bean = ((HomeShopGoodsAdapter) adapter).getItem(position);
                IntentUtils.IntentToGoodsDetail(getActivity(), bean.getId(), view);
            }
        });

        // Every refresh, automatic or pulled, starts here after a 100 ms delay. finishRefresh is
        // not called here; getTop's callbacks and a page-1 products reply call it.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            goodsAdapter.getLoadMoreModule().loadMoreComplete();
            getTop();
        }, 100));
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh fires the listener set in initView, so the first load follows the same path
        // as a pull-down refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals treats two nulls as equal. A change in either direction, such as login,
        // logout or switching account, triggers a refresh.
        if (!TextUtils.equals(sUid, UserUtils.getInstance().getUid())) {
            refreshLayout.autoRefresh();
            sUid = UserUtils.getInstance().getUid();
        }
    }

    private void getTop() {
        Map<String, String> map = new HashMap<>();
        // The user id is sent only when logged in; otherwise the request goes out without it.
        if (UserUtils.getInstance().isLogin()) map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        String url = URLBuilder.getUrl("/app/home/index");
        HttpUtils.getRequest(url, this, map, new JsonCallback<BaseEntity<HomeShopTopEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<HomeShopTopEntity>> response) {
                // The refresh indicator stops as soon as the top data replies, whatever the
                // outcome. The products request sent below stops it again on its own reply.
                refreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseEntity<HomeShopTopEntity> data = response.body();
                    HomeShopTopEntity entity;
                    // code is compared as the string "200". Any other code, including null, takes
                    // the toast branch and leaves every list and view unchanged.
                    if ("200".equals(data.getCode())) {
                        // The lists are cleared only on success, where every adapter is notified
                        // below; a failed response keeps the rows shown.
                        bannerList.clear();
                        productClassifyList.clear();
                        productLabelList.clear();
                        productModuleTypeList0.clear();
                        productModuleTypeList1.clear();
                        //设置我的积分
                        UserBean userBean = data.getResult().getUsers();
                        // users may be absent from the result, and then the points text shows "0".
                        if (userBean != null)
                            tvIntegral.setText(userBean.getIntegral());
                        else
                            tvIntegral.setText("0");
                        //banner
                        entity = data.getResult();
                        // Each section is hidden when its list is null or empty. Its backing list
                        // was already cleared above, so the adapter is still notified, now with no
                        // rows.
                        if (entity.getBannerList() == null || entity.getBannerList().size() == 0) {
                            banner.setVisibility(View.GONE);
                        } else {
                            bannerList.addAll(entity.getBannerList());
                            banner.setVisibility(View.VISIBLE);
                        }
                        bannerAdapter.notifyDataSetChanged();
                        //产品分类
                        if (entity.getProductClassifyList() == null || entity.getProductClassifyList().size() == 0) {
                            recyclerViewClassify.setVisibility(View.GONE);
                        } else {
                            productClassifyList.addAll(entity.getProductClassifyList());
                            recyclerViewClassify.setVisibility(View.VISIBLE);
                        }
                        classifyAdapter.notifyDataSetChanged();
                        //产品标签
                        if (entity.getProductLabelList() == null || entity.getProductLabelList().size() == 0) {
                            recyclerViewLabel.setVisibility(View.GONE);
                        } else {
                            productLabelList.addAll(entity.getProductLabelList());
                            recyclerViewLabel.setVisibility(View.VISIBLE);
                        }
                        // The label adapter gets its list through setData instead of notify. Page
                        // 1 of products is then requested with whatever label id the adapter
                        // holds, as a separate request whose reply may come before or after the
                        // grids below are filled.
                        lableAdapter.setData(productLabelList);
                        getGoodsList(true);

                        //标签区域推荐商品
                        if (entity.getProductModuleTypeList0() == null || entity.getProductModuleTypeList0().size() == 0) {
                            recyclerViewCenter1.setVisibility(View.GONE);
                        } else {
                            productModuleTypeList0.addAll(entity.getProductModuleTypeList0());
                            recyclerViewCenter1.setVisibility(View.VISIBLE);
                        }
                        centerAdapter_1.notifyDataSetChanged();

                        //商城区域推荐商品
                        if (entity.getProductModuleTypeList1() == null || entity.getProductModuleTypeList1().size() == 0) {
                            recyclerViewCenter2.setVisibility(View.GONE);
                        } else {
                            productModuleTypeList1.addAll(entity.getProductModuleTypeList1());
                            recyclerViewCenter2.setVisibility(View.VISIBLE);
                        }
                        centerAdapter_2.notifyDataSetChanged();

                    } else {
                        // A non-200 reply shows the server message only when it is non-empty.
                        if (!TextUtils.isEmpty(data.getMessage()))
                            ToastUtils.showShort(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<HomeShopTopEntity>> response) {
                super.onError(response);
                // On a network error only the refresh indicator is stopped, and the lists keep
                // their current rows.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Page numbers start at 1. Each load-more increments the page before the request is sent, and
     * a refused load-more rolls it back.
     */
    int pageNum = 1;

    private void getGoodsList(boolean isRefresh) {
        // Example: after a refresh pageNum is 1, and a load-more sends pageNo 2. If that reply has
        // a non-200 code, pageNum goes back to 1, so the next load-more asks for page 2 again.
        if (isRefresh) pageNum = 1;
        else pageNum++;
        Map map = new HashMap();
        map.put("pageSize", "10");
        map.put("pageNo", pageNum + "");
        // labelId is read from the label adapter at send time, so a label tap changes it for every
        // later page.
        map.put("labelId", lableAdapter.getLabelId());
        // Captures the page of this request so that a late load-more reply can be compared with
        // the current pageNum.
        final int requestPage = pageNum;
        String url = "/app/home/productList";
        HttpUtils.postRequest(URLBuilder.getUrl(url), this, map,
                new JsonCallback<BaseEntity<ProductListBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<ProductListBean>> response) {
                        // On a refresh reply the old products are cleared before the body is
                        // checked. The notify at the end then shows whatever page 1 added,
                        // possibly nothing.
                        if (isRefresh) {
                            productList.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            goodsAdapter.getLoadMoreModule().loadMoreComplete();
                            // A load-more reply that arrives after a refresh has reset the page is
                            // dropped.
                            if (requestPage != pageNum) return;
                        }
                        if (response.isSuccessful()) {
                            BaseEntity<ProductListBean> data = response.body();
                            if ("200".equals(data.getCode())) {
                                List<ProductBean> list = data.getResult().getRecords();
                                // A null or empty page ends load-more for this list, even when it
                                // is page 1. The list stays at what it already holds until the
                                // next refresh.
                                if (list != null && list.size() != 0)
                                    productList.addAll(list);
                                else
                                    goodsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else if (!isRefresh) {
                                pageNum--;
                            }
                        }
                        // Every reply that gets past the stale check is notified, including
                        // unsuccessful ones, so a cleared refresh list is redrawn empty.
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseEntity<ProductListBean>> response) {
                        super.onError(response);
                        // The branch depends on the current pageNum, not on isRefresh. An error on
                        // a load-more for page 2 or higher ends load-more, and pageNum is not
                        // rolled back as it is for a non-200 reply.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            goodsAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }


    @OnClick({R.id.main_search_layout, R.id.layout_qr, R.id.tv_integral})
    public void onViewClicked(View view) {
        // Search is open to anyone. The QR scanner and the point record first send users who are
        // not logged in to the login screen.
        switch (view.getId()) {
            case R.id.main_search_layout:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.layout_qr:
                if (UserUtils.getInstance().isLogin()) {
                    startQrCode();
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.tv_integral:
                if (UserUtils.getInstance().isLogin())
                    IntentUtils.IntentToPointRecord(getActivity());
                else
                    IntentUtils.IntentToLogin(getActivity());
                break;
        }
    }

    /** 使用PermissionX申请扫码所需权限 */
    private void startQrCode() {
        // PermissionX shows the reason dialog before asking. For permissions denied permanently it
        // offers a dialog pointing to the system settings. doQRCode runs only when all three
        // permissions are granted; otherwise a toast is shown.
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "相机和存储权限:我们申请该权限用于你扫码和识别二维码", "确定", "取消");
                    }
                })
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                        "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            doQRCode();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });
    }

    /**
     * The field initializer runs when the fragment is constructed, so the array is set before any
     * click can reach startQrCode, even though it is declared below it.
     */
    protected String[] needPermissions = { //所需要的权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Calling overridePendingTransition right after startActivity applies the bottom-in
        // animation to this launch of the scanner.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

}
