/*
 * Shows a paged list of sites requested with the device's coordinates, together with the user's
 * point balance, and opens detail, navigation, point-record or login screens from taps. Every
 * refresh, whether automatic or pulled, first asks for location permission through PermissionX. On
 * grant it takes a single AMap location fix, stores the coordinates, and then loads page 1 with
 * getData(true). Load-more calls getData(false), which reuses the stored coordinates and advances
 * pageNum. The response callback fills dataList, switches between the list and the empty layout,
 * and ends the refresh or load-more state. onResume starts a refresh when the logged-in uid has
 * changed.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.entity.UserBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.adapters.NearSiteAdapter;
import com.quaratra.pointshops.ui.home.entity.NearSiteEntity;
import com.quaratra.pointshops.utils.GmapLocation;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.SkipThirdNavigation;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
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

public class NearSiteFragment extends BaseFragment {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * This is the 1-based page number last requested; getData resets it on refresh and advances it
     * on load-more.
     */
    private int pageNum = 1;
    private NearSiteAdapter adapter;
    /**
     * This list is handed to the adapter at creation; getData clears and appends to this same list
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<NearSiteEntity.UserTeamListVoIPageBean.RecordsBean> dataList = new ArrayList<>();

    /**
     * These hold the coordinates of the last successful fix and stay 0.0 until one arrives;
     * load-more sends whatever is stored here.
     */
    private double longitude;
    private double latitude;
    private String address;
    /**
     * This holds the uid seen at initView or at the last detected change, and onResume compares
     * against it.
     */
    private String sUid;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown or hidden by a transaction gets onHiddenChanged instead of a
        // new onResume, so the light status-bar text is reapplied here whenever the fragment
        // becomes visible.
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_near_site;
    }

    @Override
    public void initView() {
        super.initView();
        // The uid is recorded here so onResume can detect a login, logout or account switch made
        // elsewhere.
        sUid=UserUtils.getInstance().getUid();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NearSiteAdapter(this.getContext(), dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                NearSiteEntity.UserTeamListVoIPageBean.RecordsBean item = (NearSiteEntity.UserTeamListVoIPageBean.RecordsBean)baseQuickAdapter.getItem(position);
                // getItem can return null for a position that no longer exists in the list, so a
                // tap is ignored in that case.
                if (item != null){
                    IntentUtils.IntentToSiteDetail(getActivity(),item.getUserTeamId());
                }
            }
        });

        // Only views registered here reach the child-click listener. A tap on the navigation icon
        // therefore starts external navigation with the site's coordinates and address instead of
        // opening the detail screen.
        adapter.addChildClickViewIds(R.id.iv_navigation);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                NearSiteEntity.UserTeamListVoIPageBean.RecordsBean item = (NearSiteEntity.UserTeamListVoIPageBean.RecordsBean)baseQuickAdapter.getItem(position);
                if (item != null){
                    new SkipThirdNavigation(getActivity()).navigation(item.getLatitude(),item.getLongitude(),
                            item.getAddressName(),item.getAddressDesc());
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // A refresh goes through getPermission rather than getData, so every refresh takes a new
        // location fix before page 1 is loaded.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                getPermission();
            }, 100);
        });
        // Load-more skips permission and location entirely and pages with the coordinates already
        // stored.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                getData(false);
            }, 100);
        });
    }

    /**
     * Both fine and coarse location are requested; the list loads only when every requested
     * permission is granted.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private void getPermission() {
        PermissionX.init(this.getActivity())
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "位置权限:我们申请该权限将获取您的地址位置信息，用于获取附近站点信息", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // On denial no request follows, so the refresh indicator has to be
                        // finished here, or it would keep spinning.
                        if (allGranted) {
                            try {
                                location();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            ToastUtils.showShort("您拒绝了权限，将无法获取附近站点信息！");
                        }
                    }
                });
    }

    /**
     * Starts a single fix. On success, the coordinates go into the fields that getData reads and
     * are also saved as strings through mUtils, and the address is shown before page 1 is
     * requested. On failure, only the refresh indicator is ended and the list is left unchanged.
     * Both branches stop location updates.
     */
    private void location() throws Exception{
        GmapLocation.getInstance().startSingleLocation(this.getActivity()).setOnLocationListener(new GmapLocation.onAMapLocationListener() {
            @Override
            public void getAMapLocation(AMapLocation aMapLocation) {
                int errorCode = aMapLocation.getErrorCode();
                LogUtils.i("getAMapLocation: " + errorCode);
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    mUtils.saveLatitude(String.valueOf(latitude));
                    mUtils.saveLongitude(String.valueOf(longitude));
                    address = aMapLocation.getAddress();
                    tvLocation.setText(address);
                    getData(true);
                    LogUtils.i("location: longitude =====  "+mUtils.getLongitude() + "  === latitude  ===" + mUtils.getLatitude()
                            + "=== address ====="+address + "============= " + aMapLocation.getCity());
                    GmapLocation.getInstance().stopLocaion();
                } else {
                    LogUtils.i("getAMapLocation: 定位失败" + errorCode);
                    refreshLayout.finishRefresh();
                    GmapLocation.getInstance().stopLocaion();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals treats two nulls as equal, so a refresh is started only by a real
        // change of uid, such as a login, logout or account switch.
        if(!TextUtils.equals(sUid, UserUtils.getInstance().getUid())){
            refreshLayout.autoRefresh();
            sUid = UserUtils.getInstance().getUid();
        }
    }

    /**
     * The page number changes before the request and is rolled back when a load-more fails; e.g. a
     * failed request for page 3 makes the next one ask for page 3 again.
     */
    private void getData(boolean isRefresh) {
        // All values are sent as strings; for example, before any fix the latitude goes out as
        // "0.0". Pages are fixed at 10 records.
        Map<String, String> params = new HashMap<>();
        params.put("latitude",latitude + "");
        params.put("longitude",longitude + "");
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        params.put("pageNo",pageNum + "");
        params.put("pageSize",10 + "");
        // The user id is sent only when logged in; the users object in the result can then be
        // null, which shows as 0 points.
        if (UserUtils.getInstance().isLogin()){
            params.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/userTeamList"), this,
                params, new JsonCallback<BaseEntity<NearSiteEntity>>(){
                    @Override
                    public void onSuccess(Response<BaseEntity<NearSiteEntity>> response) {
                        // The list is cleared only once a response arrives, so the old rows stay
                        // visible while waiting, and a refresh that reaches onError keeps them.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                            dataList.clear();
                        }
                        if (response.isSuccessful()){
                            BaseEntity<NearSiteEntity> body = response.body();
                            // The result code is compared as the string "200"; any other code, or
                            // an unsuccessful response, leaves the list as it is (cleared on
                            // refresh) and only redraws it.
                            if ("200".equals(body.getCode())){
                                UserBean users = body.getResult().getUsers();
                                if (users != null){
                                    tvPointNum.setText(users.getIntegral());
                                }else {
                                    tvPointNum.setText("0");
                                }

                                List<NearSiteEntity.UserTeamListVoIPageBean.RecordsBean> records = body.getResult().getUserTeamListVoIPage().getRecords();
                                // An empty page means something different in each case: on
                                // load-more it marks the end of the data, and on refresh it swaps
                                // the list for the empty layout.
                                if (records == null || records.size() == 0) {
                                    if (!isRefresh) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        layoutEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }else { // 刷下拉加载列表数据直接 add
                                    dataList.addAll(records);
                                    layoutEmpty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The adapter is notified on every successful callback, so a cleared list
                        // is redrawn even when the body was rejected.
                        adapter.notifyDataSetChanged();
                        if (!isRefresh) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<NearSiteEntity>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Tapping the point balance opens the point record when logged in, and the login screen
     * otherwise.
     */
    @OnClick(R.id.tv_point_num)
    public void onViewClicked() {
        if (UserUtils.getInstance().isLogin()){
            IntentUtils.IntentToPointRecord(getActivity());
        }else {
            IntentUtils.IntentToLogin(getActivity());
        }
    }
}
