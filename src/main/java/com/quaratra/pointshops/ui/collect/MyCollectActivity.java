/*
 * Pages through the user's collections of one record type and lets selected ones be cancelled.
 * selectType resets to page 1 and calls getData. getData clears the list on page 1, appends each
 * page of 10, and updates the empty view, the manage button and the bottom bar. Single ticks and
 * select-all both set the selection flags on the list's beans, and delete reads those flags to
 * build its id list before reloading page 1.
 */
package com.quaratra.pointshops.ui.collect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.CollectBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.history.MyHistoryListAdapter;
import com.quaratra.pointshops.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections: goods (recordType "0") or team sites ("1"), paged. A tap opens it;
 * "管理" shows the check boxes, select all and delete, as the browsing history does.
 */
public class MyCollectActivity extends BaseActivity {

    /**
     * Final and handed to the adapter once, so it is always changed in place; the adapter keeps
     * showing this same list.
     */
    private final List<CollectBean.RecordsBean> list = new ArrayList<>();
    private MyHistoryListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * The current tab: getData sends it with the request, and the tap handler uses it to choose
     * the goods or site detail screen.
     */
    private String recordType = "0";
    /**
     * Starts at 1; load more increments it before fetching, while refresh and tab switches reset
     * it to 1.
     */
    private int pageNum = 1;
    private boolean isShowBottom = false;
    /**
     * Recomputed after each single tick and flipped by the select-all row.
     */
    private boolean isSelectAll = false;
    private TextView tvTitleRight;
    private ImageView ivCheckAll;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_goods).setOnClickListener(v -> selectType("0"));
        findViewById(R.id.tv_site).setOnClickListener(v -> selectType("1"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyHistoryListAdapter(this, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            if ("0".equals(recordType)) {
                // Both tabs pass getProductId to their detail screen.
                IntentUtils.IntentToGoodsDetail(this, list.get(position).getProductId(), view);
            } else {
                IntentUtils.IntentToSiteDetail(this, list.get(position).getProductId());
            }
        });
        adapter.addChildClickViewIds(R.id.ll_check);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            list.get(position).setSelect(!list.get(position).isSelect());
            adapter.notifyItemChanged(position);
            // Starts true and ANDs in every item's flag. Example: with three items all ticked it
            // stays true; one unticked item makes it false.
            isSelectAll = true;
            for (CollectBean.RecordsBean bean : list) isSelectAll &= bean.isSelect();
            ivCheckAll.setSelected(isSelectAll);
        });
        recyclerView.setAdapter(adapter);
        tvTitleRight = findViewById(R.id.tv_title_right);
        tvTitleRight.setOnClickListener(v -> {
            isShowBottom = !isShowBottom;
            tvTitleRight.setText(isShowBottom ? "完成" : "管理");
            showBottom();
        });
        ivCheckAll = findViewById(R.id.iv_check_all);
        findViewById(R.id.ll_all).setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            // Sets every loaded item to the new state, then redraws all rows.
            for (CollectBean.RecordsBean bean : list) bean.setSelect(isSelectAll);
            ivCheckAll.setSelected(isSelectAll);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> delete());
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getData appends this page rather than clearing, because pageNum is no longer 1.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The goods tab is the default and triggers the first load.
        selectType("0");
    }

    private void selectType(String type) {
        recordType = type;
        adapter.setType(type);
        findViewById(R.id.tv_goods).setSelected("0".equals(type));
        findViewById(R.id.tv_site).setSelected("1".equals(type));
        pageNum = 1;
        getData();
    }

    private void getData() {
        // The page size of 10 must match the 10 used below to detect the last page.
        HttpUtils.userCollectionRecordsList(pageNum + "", "10", recordType, new JsonCallback<BaseEntity<CollectBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CollectBean>> response) {
                BaseEntity<CollectBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // The list is cleared only after the first page arrives, so the old rows stay
                    // visible during a refresh.
                    if (pageNum == 1) list.clear();
                    list.addAll(body.getResult().getRecords());
                    adapter.notifyDataSetChanged();
                    // A short page means the end: 7 records on page 3 turns load more off, while
                    // exactly 10 leaves it on until a later short or empty page.
                    refreshLayout.setNoMoreData(body.getResult().getRecords().size() < 10);
                    findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    tvTitleRight.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    // Re-applies the bottom bar rule, so the bar hides once the list is empty.
                    showBottom();
                }
                // Both finish calls run even on a non-200 code, so the refresh and load-more
                // indicators always stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showBottom() {
        // The bar needs manage mode and at least one item.
        findViewById(R.id.rl_bottom_all_check).setVisibility(isShowBottom && !list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setShowCheck(isShowBottom);
    }

    /** Cancels the ticked collections, their ids joined by commas, then reloads the list. */
    private void delete() {
        StringBuilder ids = new StringBuilder();
        for (CollectBean.RecordsBean bean : list) {
            // Example: ticked records with ids 5 and 9 give "5,9"; getUserRecordId identifies the
            // collection record, not the product.
            if (bean.isSelect()) ids.append(ids.length() > 0 ? "," : "").append(bean.getUserRecordId());
        }
        if (ids.length() == 0) {
            ToastUtils.showShort("您什么都没有选中");
            return;
        }
        // mLoading is dismissed on both the success and the error path below.
        mLoading.show();
        HttpUtils.cancelUserCollectionRecords(ids.toString(), new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (TextUtils.equals(response.body().getCode(), "200")) {
                    // Restarts paging so the cancelled rows drop out of the reloaded first page.
                    pageNum = 1;
                    getData();
                } else {
                    ToastUtils.showShort(response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                // Runs the base handler first, then hides the loading dialog and asks the user to
                // retry.
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络错误请重试");
            }
        });
    }
}
