/*
 * Shows a paged list of the user's cash-withdrawal records, with pull-to-refresh and load-more.
 * initView wires the refresh listener, attaches the adapter to the shared list and triggers an
 * automatic refresh, which loads page 1 through getData. Load-more calls getData for the next
 * page. getData's callback replaces the list on page 1 and appends on later pages, then toggles
 * the empty view and ends the refresh or load-more animation. The list field is the same instance
 * the adapter renders, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.quaratra.pointshops.ui.profit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.CashRecordBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CashRecordActivity extends BaseActivity {

    /**
     * pageNum is 1-based and is the page getData requests. pageSize is both the request size and
     * the threshold below which page 1 counts as the last page.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Shared with mAdapter by reference, so the adapter only sees changes made to this instance;
     * assigning a new list to the field would leave the adapter showing the old one.
     */
    List<CashRecordBean.RecordsBean> list = new ArrayList<>();

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CashRecordAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_record;
    }


    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("提现记录");
        // Both callbacks only set pageNum and call getData, so getData always reads the counter
        // set here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter moves forward before the request and is rolled back when the
                // request fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new CashRecordAdapter(mCtx, list);
        mRecyclerView.setAdapter(mAdapter);
        // autoRefresh fires onRefresh, and that is how the first page gets loaded; initData stays
        // empty.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        // Clears any earlier no-more-data state, so a refresh after reaching the end can load more
        // again.
        refreshLayout.resetNoMoreData();
        HttpUtils.userCashList(pageNum + "", pageSize + "", new JsonCallback<BaseEntity<CashRecordBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CashRecordBean>> response) {
                if (response.code() == 200) {
                    BaseEntity<CashRecordBean> body = response.body();
                    // Server-level success is the body code string "200", checked separately from
                    // the HTTP status above.
                    if (TextUtils.equals(body.getCode(), "200")) {
                        CashRecordBean result = body.getResult();
                        if (result != null) {
                            List<CashRecordBean.RecordsBean> records = result.records;
                            if (records != null && records.size() > 0) {
                                showEmpty(false);
                                // Page 1 replaces the list. For example, with pageSize 10 and 7
                                // records returned, the list holds those 7 and the footer is
                                // marked as having no more data.
                                if (pageNum == 1) {
                                    list.clear();
                                    list.addAll(records);
                                    if (records.size() < pageSize) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                } else {
                                    list.addAll(records);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 shows the empty view. An empty later page only
                                // marks the end of the data and keeps the records already shown.
                                if (pageNum == 1) {
                                    list.clear();
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                        }
                    } else {
                        ToastUtils.showShort(body.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
                // Both finish calls run after every success outcome, because the callback does not
                // track whether the request came from refresh or load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<CashRecordBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view. A failed later page steps the counter
                // back, for example from 3 to 2, so the next load-more asks for page 3 again.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Switches between the list and the empty placeholder, so exactly one of them is visible after
     * each call.
     */
    private void showEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
