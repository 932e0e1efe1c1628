/*
 * Shows the points balance and a paged list of point records for one of two tabs, gained or spent.
 * initData fetches the balance and opens the gained tab. selectTab switches the tab, tells the
 * adapter which kind of record it shows and restarts at page 1. getData requests the current page
 * for the current tab; it replaces the list on page 1 and appends otherwise, while refresh and
 * load-more move pageNum.
 */
package com.quaratra.pointshops.ui.points;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's points and the records of points gained or spent, paged.
 */
public class PointRecordActivity extends BaseActivity {

    TextView tvPointNum;
    TextView tvRecorderGet;
    TextView tvRecorderExpend;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * pageSize is sent with each request and is also the threshold for detecting the last page.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * true requests record type "1" (gained) and false requests type "2" (spent).
     */
    private boolean pointGet = true;
    /**
     * Shared with the adapter, which renders this same list object.
     */
    private final List<PointRecordListEntity> list = new ArrayList<>();
    private PointRecordAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_point_record;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        adapter = new PointRecordAdapter(mCtx, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        HttpUtils.getUserCenter(new JsonCallback<BaseEntity<MineData>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MineData>> response) {
                MineData result = response.body().getResult();
                // The balance is set only when the reply has a result; otherwise the text keeps
                // whatever it already showed.
                if (result != null) tvPointNum.setText(result.getUsers().getIntegral());
            }
        });
        selectTab(true);
    }

    private void selectTab(boolean get) {
        pointGet = get;
        tvRecorderGet.setSelected(get);
        tvRecorderExpend.setSelected(!get);
        // The adapter switches mode before the new page arrives. Until that page arrives, the old
        // tab's rows stay in the list, because the list is cleared only when the page-1 reply
        // comes back.
        adapter.setPointGet(get);
        pageNum = 1;
        getData();
    }

    private void getData() {
        HttpUtils.userIntegralRecordList(pageNum + "", pageSize + "", pointGet ? "1" : "2",
                new JsonCallback<BaseEntity<List<PointRecordListEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<List<PointRecordListEntity>>> response) {
                        BaseEntity<List<PointRecordListEntity>> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            if (pageNum == 1) list.clear();
                            list.addAll(body.getResult());
                            adapter.notifyDataSetChanged();
                            // Fewer records than pageSize ends paging: 6 of 10 disables load-more,
                            // while a full 10 allows another request.
                            refreshLayout.setNoMoreData(body.getResult().size() < pageSize);
                        } else {
                            ToastUtils.showShort(body.getMessage());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    // On a failed request only the spinners stop; the list is left as it was.
                    @Override
                    public void onError(Response<BaseEntity<List<PointRecordListEntity>>> response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Click handler keyed by view id: the two tab labels switch tabs, the back icon closes the
     * screen, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recorder_get:
                selectTab(true);
                break;
            case R.id.tv_recorder_expend:
                selectTab(false);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
