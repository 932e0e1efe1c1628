/*
 * Shows one shipment's tracking. initView fills the header from intent extras and builds an
 * adapter over an empty list. initData then queries the express service with the carrier code and
 * the tracking number. On a "200" reply it replaces the adapter's list with the returned steps;
 * any other reply code only shows the server's message and leaves the list empty.
 */
package com.quaratra.pointshops.ui.logic;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.LogisticsDetailBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;

import java.util.ArrayList;

/**
 * The tracking of one shipment: carrier, number and its steps, newest first.
 */
public class LogisticsDetailActivity extends BaseActivity {

    /**
     * Created empty in initView and filled only by the query reply, whose callback dereferences
     * it, so it must exist by the time that reply arrives.
     */
    private BaseQuickAdapter<LogisticsDetailBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("物流详情");
        ((TextView) findViewById(R.id.tv_logistics_com)).setText(getIntent().getStringExtra("orderShipStyleName"));
        ((TextView) findViewById(R.id.tv_logistics_num)).setText(getIntent().getStringExtra("logisticsNum"));
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<LogisticsDetailBean.ListBean, BaseViewHolder>(R.layout.item_logistics, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsDetailBean.ListBean item) {
                // Each step row shows its time and status text exactly as the server returned
                // them.
                helper.setText(R.id.item_time, item.getTime());
                helper.setText(R.id.item_content, item.getStatus());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        HttpUtils.queryExpress(getIntent().getStringExtra("logisticsCom"), getIntent().getStringExtra("logisticsNum"),
                new JsonCallback<BaseEntity<LogisticsDetailBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<LogisticsDetailBean>> response) {
                        BaseEntity<LogisticsDetailBean> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            // setList swaps in the new data and refreshes the rows in one step, so
                            // a repeated query replaces the steps instead of appending to them.
                            adapter.setList(body.getResult().getList());
                        } else {
                            ToastUtils.showShort(body.getMessage());
                        }
                    }
                });
    }
}
