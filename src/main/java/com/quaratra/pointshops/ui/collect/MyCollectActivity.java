package com.quaratra.pointshops.ui.collect;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * The user's collections: goods (recordType "0") or team sites ("1"), paged. A tap opens it.
 */
public class MyCollectActivity extends BaseActivity {

    private final List<CollectBean.RecordsBean> list = new ArrayList<>();
    private MyHistoryListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private String recordType = "0";
    private int pageNum = 1;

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
                IntentUtils.IntentToGoodsDetial(this, list.get(position).getProductId(), view);
            } else {
                IntentUtils.IntentToSiteDetail(this, list.get(position).getProductId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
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
        HttpUtils.userCollectionRecordsList(pageNum + "", "10", recordType, new JsonCallback<BaseEntity<CollectBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CollectBean>> response) {
                BaseEntity<CollectBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    if (pageNum == 1) list.clear();
                    list.addAll(body.getResult().getRecords());
                    adapter.notifyDataSetChanged();
                    refreshLayout.setNoMoreData(body.getResult().getRecords().size() < 10);
                    findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
