/*
 * Lists products in a two-column grid, loaded ten at a time from "/app/home/productList" using the
 * class id and search text from the intent. pageNum is shared between the refresh listener and
 * getData: pull-to-refresh resets it to 1, load-more increments it, and getData sends it as
 * "pageNo". onSuccess reads pageNum again to decide whether to replace the rows or append to them.
 * Tapping a cell opens the goods detail for the product at that position in list.
 */
package com.quaratra.pointshops.ui.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.home.adapters.HomeShopGoodsAdapter;
import com.quaratra.pointshops.ui.home.entity.ProductListBean;
import com.quaratra.pointshops.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products of the class "classifyId" whose names hold "searchContent" (either may be empty),
 * paged.
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * The same list instance is given to the adapter and changed in place, followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private final List<ProductBean> list = new ArrayList<>();
    private HomeShopGoodsAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number; load-more raises it before the request is sent.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        String search = getIntent().getStringExtra("searchContent");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(search) ? "商品分类" : search);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeShopGoodsAdapter(this, list);
        // position indexes list directly, which works because the adapter shows this very list.
        adapter.setOnItemClickListener((a, view, position) -> IntentUtils.IntentToGoodsDetail(this, list.get(position).getId(), view));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, whatever the reply turns out to be.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the old rows instead of appending.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Both extras are read on every request, so paging and refresh always use the filters the
        // activity was opened with.
        map.put("classifyId", getIntent().getStringExtra("classifyId"));
        map.put("productName", getIntent().getStringExtra("searchContent"));
        map.put("pageNo", pageNum + "");
        // The 10 here must match the 10 in onSuccess that detects the last page.
        map.put("pageSize", "10");
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/productList"), this, map, new JsonCallback<BaseEntity<ProductListBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ProductListBean>> response) {
                BaseEntity<ProductListBean> body = response.body();
                // Only a "200" code changes the list. Any other code leaves the rows as they were,
                // though the refresh and load-more indicators are still stopped below.
                if ("200".equals(body.getCode())) {
                    if (pageNum == 1) list.clear();
                    list.addAll(body.getResult().getRecords());
                    adapter.notifyDataSetChanged();
                    // A page shorter than 10 ends paging. For example, 23 products arrive as 10,
                    // 10 and 3, and the page of 3 disables load-more. Exactly 20 products need a
                    // third, empty page before paging stops.
                    refreshLayout.setNoMoreData(body.getResult().getRecords().size() < 10);
                    // The empty view depends on the whole accumulated list, not only on the latest
                    // page.
                    findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Both indicators are finished on every reply, because this callback does not know
                // whether a refresh or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
