/*
 * Shows the user's blind-box records in a paged list with pull-to-refresh and load-more, filtered
 * by one of three buttons that set `type` to "", "1" or "2" and restart at page 1. initData asks
 * for page `pageNum` of `pageSize` items for the current `type`, replaces or extends the shared
 * `list`, and then notifies `adapter`. Tapping a row's info view saves its position in `selectPos`
 * and opens the address chooser. The chosen address comes back through onActivityResult, and
 * bindAddress sends it to the server before patching that row. Tapping the pack view opens
 * logistics details once the record has a logistics number.
 */
package com.quaratra.pointshops.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.BoxRecordBean;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.address.GoodsAddrsActivity;
import com.quaratra.pointshops.ui.home.adapters.BoxRecordAdapter;
import com.quaratra.pointshops.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BoxRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_content_)
    TextView tvContent;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Position of the row whose info view was tapped last; bindAddress and its callback read it to
     * find the record that gets the chosen address, so it must still point at that row when the
     * chooser returns.
     */
    private int selectPos = 0;
    private int pageSize = 10;
    /**
     * 1-based page that initData requests; refresh and every filter change set it back to 1, load
     * more raises it, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Backing data for adapter; this class clears and appends to it and then notifies adapter, so
     * any change to it needs a matching notify call.
     */
    List<BoxRecordBean.RecordsBean> list = new ArrayList<>();
    private BoxRecordAdapter adapter;
    @BindView(R.id.tv_recorder_all)
    TextView tvRecorderAll;
    @BindView(R.id.tv_recorder_win)
    TextView tvRecorderWin;
    @BindView(R.id.tv_recorder_win2)
    TextView tvRecorderWin2;
    /**
     * Filter sent with each list request: "" for the all button, "1" and "2" for the other two
     * buttons.
     */
    private String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_box_record;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Pull down reloads page 1 and pull up asks for the next page; both go through initData,
        // which reads pageNum at the moment it is called.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request and rolled back if it fails, so the next
                // load more asks for that page again.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                initData();
            }
        });
        adapter = new BoxRecordAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Only these two child views report clicks to the listener below; taps elsewhere in a row
        // are not handled here.
        adapter.addChildClickViewIds(R.id.tv_info, R.id.tv_pack);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_info:
                        // Kept in a field rather than passed along, because the address arrives
                        // later in onActivityResult.
                        selectPos = position;
                        Intent intent = new Intent(mCtx, GoodsAddrsActivity.class);
                        intent.putExtra("state", "choose");
                        // Request code 301 is matched again in onActivityResult; "choose" is the
                        // state extra handed to the address screen.
                        startActivityForResult(intent, 301);
                        break;
                    case R.id.tv_pack:
                        BoxRecordBean.RecordsBean bean = list.get(position);
                        // With no logistics number there is nothing to track, so a toast is shown
                        // and no screen opens.
                        if (TextUtils.isEmpty(bean.getLogisticsNum())){
                            ToastUtils.showShort("商品还未发货，请耐心等待");
                            return;
                        }
                        IntentUtils.IntentToLogisticsDetailActivity(mCtx,
                                bean.getLogisticsCom(),
                                bean.getLogisticsNum(),
                                bean.getOrderShipStyleName());
                        break;
                }
            }
        });
        initEmptyView();
    }

    /**
     * Sets the image and text that the empty view shows when page 1 comes back with no records.
     */
    private void initEmptyView() {
        noInfoIv.setBackgroundResource(R.mipmap.icon_empty_box);
        tvContent.setText("暂无记录");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 301 request with result code 200 and non-null data carries an address; any other
        // result, or a missing UserAddress extra, leaves the row unchanged.
        if (requestCode == 301 && resultCode == 200 && data != null) {
            UserAddressBean address = (UserAddressBean) data.getSerializableExtra("UserAddress");
            if (address != null) bindAddress(address);
        }
    }

    /**
     * Sends the chosen address for the record at selectPos. The five address fields are copied
     * onto the local bean, and that one row is redrawn, only after HTTP 200 and body code "200",
     * so the list never shows an address the server refused. The loading dialog is dismissed on
     * every path.
     */
    private void bindAddress(UserAddressBean address) {
        mLoading.show();
        HttpUtils.userBlindBoxRecordEdit(list.get(selectPos).getId(),
                address.getAddressArea(),
                address.getAddressDetail(),
                address.getAddressIds(),
                address.getUserName(),
                address.getUserPhone(),
                new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        if (response.code() == 200) {
                            BaseEntity<String> body = response.body();
                            if (TextUtils.equals(body.getCode(), "200")) {
                                String result = body.getResult();
                                BoxRecordBean.RecordsBean bean = list.get(selectPos);
                                bean.setAddressarea(address.getAddressArea());
                                bean.setAddressdetail(address.getAddressDetail());
                                bean.setAddressids(address.getAddressIds());
                                bean.setReceivername(address.getUserName());
                                bean.setReceivertel(address.getUserPhone());
                                adapter.notifyItemChanged(selectPos);
                            } else {
                                ToastUtils.showShort(body.getMessage());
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

    @Override
    protected void initData() {
        // Clears any earlier no-more-data state, so after a refresh or filter change load more
        // works again even if the previous list had reached its end.
        refreshLayout.resetNoMoreData();
        // A reply for another page or filter than the one now asked for is dropped.
        final int requestPage = pageNum;
        final String requestType = type;
        HttpUtils.userBlindBoxRecordList(pageNum + "", pageSize + "", type, new JsonCallback<BaseEntity<BoxRecordBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<BoxRecordBean>> response) {
                // Example: the user is on page 3 and taps a filter, which sets pageNum to 1; the
                // late reply for page 3 carries requestPage 3 and returns here, before it can
                // append to the new list or finish the indicators.
                if (requestPage != pageNum || !requestType.equals(type)) return;
                if (response.code() == 200) {
                    BaseEntity<BoxRecordBean> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {
                        BoxRecordBean info = body.getResult();
                        // A null result changes no rows but still reaches the two finish calls at
                        // the end.
                        if (info != null) {
                            List<BoxRecordBean.RecordsBean> infoRecords = info.getRecords();
                            if (infoRecords != null && infoRecords.size() > 0) {
                                showEmpty(false);
                                // Page 1 replaces the list, and a page shorter than pageSize ends
                                // paging: with a size of 10, 7 records mark no more data, while
                                // exactly 10 leave load more enabled.
                                if (pageNum == 1) {
                                    list.clear();
                                    list.addAll(infoRecords);
                                    if (infoRecords.size() < pageSize)
                                        refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    list.addAll(infoRecords);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 shows the empty view; an empty later page only
                                // marks the end and keeps the rows already shown.
                                if (pageNum == 1) {
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMessage());
                        // Rolls back the pageNum++ done in onLoadMore, so the next pull asks for
                        // the same page; page 1 is never lowered.
                        if (pageNum > 1) pageNum--;
                    }
                } else {
                    ToastUtils.showShort(response.message());
                    if (pageNum > 1) pageNum--;
                }
                // Both indicators are finished whichever gesture started the request, since one
                // callback serves refresh and load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<BoxRecordBean>> response) {
                super.onError(response);
                if (requestPage != pageNum || !requestType.equals(type)) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page 1 swaps the list for the empty view; a failed later page keeps the
                // rows and lowers pageNum.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each filter button highlights itself with white text on the red gradient, sets the other two
     * to dark text on the outline shape, and then reloads from page 1 with its own type.
     */
    @OnClick({R.id.iv_back, R.id.tv_recorder_all, R.id.tv_recorder_win, R.id.tv_recorder_win2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recorder_all:
                tvRecorderAll.setTextColor(ColorUtils.getColor(R.color.white));
                tvRecorderAll.setBackgroundResource(R.drawable.shape_corner_gradient_red);
                tvRecorderWin.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderWin.setBackgroundResource(R.drawable.shape_corner_line_ed);
                tvRecorderWin2.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderWin2.setBackgroundResource(R.drawable.shape_corner_line_ed);
                type = "";
                pageNum = 1;
                initData();
                break;
            case R.id.tv_recorder_win:
                tvRecorderAll.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderAll.setBackgroundResource(R.drawable.shape_corner_line_ed);
                tvRecorderWin.setTextColor(ColorUtils.getColor(R.color.white));
                tvRecorderWin.setBackgroundResource(R.drawable.shape_corner_gradient_red);
                tvRecorderWin2.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderWin2.setBackgroundResource(R.drawable.shape_corner_line_ed);
                type = "1";
                pageNum = 1;
                initData();
                break;
            case R.id.tv_recorder_win2:
                tvRecorderAll.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderAll.setBackgroundResource(R.drawable.shape_corner_line_ed);
                tvRecorderWin.setTextColor(ColorUtils.getColor(R.color.C222222));
                tvRecorderWin.setBackgroundResource(R.drawable.shape_corner_line_ed);
                tvRecorderWin2.setTextColor(ColorUtils.getColor(R.color.white));
                tvRecorderWin2.setBackgroundResource(R.drawable.shape_corner_gradient_red);
                type = "2";
                pageNum = 1;
                initData();
                break;
        }
    }
}
