/*
 * Runs the "mine" tab: one RecyclerView whose MineAdapter shows the user's data and a list of
 * products, under a pull-to-refresh layout. init builds the adapter and sends its tag "1" clicks
 * to a permission check that opens QRCodeActivity, and initData installs the pull listener.
 * onResume reloads user info when logged in and fetches the first product page once, while a pull
 * fetches both again. Whichever network callback ends first stops the refresh spinner, and
 * productList holds the accumulated product records handed to the adapter.
 */
package com.quaratra.pointshops.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.entity.RecomGoodBean;
import com.quaratra.pointshops.listener.CommonTypeClickListener;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.home.entity.ProductListBean;
import com.quaratra.pointshops.ui.mine.adapter.MineAdapter;
import com.quaratra.pointshops.ui.qrcode.QRCodeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFrag extends BaseFragment {

    //控件
    private Context mCtx;
    @BindView(R.id.myRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in init; onResume, the pull listener and the network callbacks all use it, so init
     * must run before them.
     */
    MineAdapter mineAdapter = null;
    private LinearLayoutManager layoutManager;
    private static final String TAG = "MineFrag";
    /**
     * Page asked for last: reset to 1 on a refresh, incremented otherwise; onError reads it to
     * decide whether to stop the spinner.
     */
    private int pageNum = 1;
    private int mHeight;
    private int tempY = 0;

    List<RecomGoodBean> data = null;
    /**
     * True until the first onResume has requested products; later resumes keep the list and only a
     * pull reloads it.
     */
    boolean isShow = true;
    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout refreshLayout;
    //二维码
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Collects product records across pages and is passed whole to the adapter after each append.
     */
    private List<ProductBean>productList =new ArrayList<>();
    @Override
    public int initLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void init() {
        super.init();
        mCtx =  getActivity();
        data = new ArrayList<>();
        // Load-more is off, and getGoodsList is only ever called with true, so every product
        // request asks for page 1.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mineAdapter = new MineAdapter(getContext(), mUtils);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mineAdapter);
        mineAdapter.setCommonTypeClickListener(new CommonTypeClickListener() {
            @Override
            public void onClick(String tag) {
                // Only tag "1" is handled; the adapter's other tags are ignored here.
                if (TextUtils.equals("1",tag)){
                    startQrCode();
                }
            }
        });
    }

    private void startQrCode() {
        // explainReasonBeforeRequest shows the reason dialog before the system prompt; permanently
        // denied permissions lead to the settings dialog instead.
        PermissionX.init(this).permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "相机和存储权限:我们申请该权限用于你扫码和识别二维码", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                // allGranted needs all three permissions; if any is denied, only a toast is shown
                // and the scanner is not opened.
                if (allGranted) {
                    doQRCode();
                } else {
                    ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                }
            }
        });
    }
    private void doQRCode() {
        Intent intent = new Intent(getContext(), QRCodeActivity.class);
        startActivity(intent);
        // Replaces the default open transition with the bottom_in and bottom_silent animations; it
        // must come right after startActivity to take effect.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public void initData() {
        super.initData();
        // Only installs the pull listener; the first loads happen in onResume.
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so user data follows the current login state; when logged out
        // the adapter receives null.
        if (mUtils.isLogin()){
            doAsyncGetMyInfo();
        }else {
            mineAdapter.setUserData(null);
        }
        if (isShow){
            // Products load once per fragment instance, on the first resume, after which isShow
            // stays false.
            getGoodsList(true);
            isShow = false;
        }
    }

    @Override
    @CallSuper
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores dark status bar icons when the fragment is shown again through hide/show,
            // which does not call onResume.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }
    /**
     * 设置刷新模式
     */
    private void setRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Both requests run and each of their callbacks calls finishRefresh, so the
                // spinner stops when the first of them ends.
                if (mUtils.isLogin()){
                    doAsyncGetMyInfo();
                    getGoodsList(true);
                }else {
                    mineAdapter.setUserData(null);
                    // No request is made when logged out, so the spinner has to be stopped here
                    // directly.
                    refreshLayout.finishRefresh();
                }
            }
        });

    }


    private void getGoodsList(boolean isRefresh) {
        // Example: a refresh sets pageNum to 1; a later call with false would ask for page 2, then
        // 3, and so on.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, String> mMap = new HashMap<>();
        // Page size 10 and labelId 1 are fixed; pageNo is sent as a decimal string.
        mMap.put("pageSize", "10");
        mMap.put("pageNo", pageNum + "");
        mMap.put("labelId", "1");
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/productList"), this, mMap, new JsonCallback<BaseEntity<ProductListBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ProductListBean>> response) {

                // The old list is emptied when the response arrives, before its result is checked;
                // the adapter is given the list again only when records are added.
                if (isRefresh){
                    productList.clear();
                    refreshLayout.finishRefresh();
                }
                if (response.isSuccessful()){
                    BaseEntity<ProductListBean> body = response.body();
                    String code = body.getCode();
                    // Success is the string code "200" inside the body, checked on top of HTTP
                    // success.
                    if ("200".equals(code)){
                        ProductListBean productListBean = body.getResult();
                        List<ProductBean> records = productListBean.getRecords();
                        // A null or empty page leaves productList and the adapter as they were.
                        if (records!=null && records.size()!=0){
                            productList.addAll(records);
                            mineAdapter.setProductList(productList);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ProductListBean>> response) {
                super.onError(response);
                // pageNum is read when the error arrives, so only a failed first-page request
                // stops the spinner here.
                if (pageNum==1){
                    refreshLayout.finishRefresh();
                }
            }
        });
    }












    private void doAsyncGetMyInfo() {
        HttpUtils.getUserCenter(new JsonCallback<BaseEntity<MineData>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MineData>> response) {
                // The spinner stops before the body is read, so it stops even when the result is
                // null.
                refreshLayout.finishRefresh();
                BaseEntity<MineData> body = response.body();
                MineData mineData = body.getResult();
                // A null result keeps whatever user data the adapter already holds.
                if (mineData != null) {
                    mineAdapter.setUserData(mineData);
                }
            }

            @Override
            public void onError(Response<BaseEntity<MineData>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
            }
        });
    }



}
