/*
 * Lists after-sales entries in a vertical RecyclerView under a pull-to-refresh layout, using the
 * order-list layout. initView gives the adapter a fixed two-item list of empty strings; no request
 * is made and the refresh layout is only bound.
 */
package com.quaratra.pointshops.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.ui.mine.adapter.AfterSalesAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        super.initView();
        // The content is fixed: two empty strings, so each tab's adapter gets exactly two items.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        LinearLayoutManager manager =new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        AfterSalesAdapter adapter = new AfterSalesAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public int initLayoutId() {
        // This layout must contain views with ids recyclerView and refresh_layout, or binding
        // throws.
        return R.layout.fragment_order_list;
    }
}
