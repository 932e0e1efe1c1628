/*
 * Lists notices page by page. The adapter and the loader share one list: getData appends each page
 * to it, clearing it first on page 1, and then notifies the adapter. Pull-to-refresh resets the
 * page to 1 and load-more advances it. Tapping a row opens that notice's detail, and an
 * "isReadMsg" event from the bus marks matching rows as read in place, without a reload.
 */
package com.quaratra.pointshops.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.mine.entity.MsgBean;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices, paged; unread ones are marked, and a notice read in its detail is marked read here.
 */
public class MsgListActivity extends BaseActivity {

    /**
     * The adapter is built over this same list object, so rows change by adding to or clearing
     * this list and then notifying the adapter.
     */
    private final List<MsgBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<MsgBean.RecordsBean, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * The page to request next; on page 1 the reply replaces the list instead of extending it.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("消息通知");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MsgBean.RecordsBean, BaseViewHolder>(R.layout.item_msg, list) {
            @Override
            protected void convert(BaseViewHolder helper, MsgBean.RecordsBean item) {
                helper.setText(R.id.item_title, item.getNoticeTitle());
                helper.setText(R.id.item_time, item.getCreateTime());
                // The unread dot shows only when isRead is exactly "0"; any other value, null
                // included, hides it.
                helper.setGone(R.id.iv_unread, !"0".equals(item.getIsRead()));
            }
        };
        // position indexes straight into list because the adapter renders that same list.
        adapter.setOnItemClickListener((a, view, position) -> IntentUtils.IntentToMsgDetailActivity(this, list.get(position)));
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
        LiveDataBus.get().with("isReadMsg").observe(this, id -> {
            for (MsgBean.RecordsBean bean : list) {
                // The event's id may be of any type and is turned into a string for the
                // comparison, so an id of 42 matches a record whose id is "42".
                if (TextUtils.equals(bean.getId(), String.valueOf(id))) bean.setIsRead("1");
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        HttpUtils.getAnnouncementList(pageNum + "", new JsonCallback<BaseEntity<MsgBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MsgBean>> response) {
                BaseEntity<MsgBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    if (pageNum == 1) list.clear();
                    list.addAll(body.getResult().getRecords());
                    adapter.notifyDataSetChanged();
                    // A page with fewer than 10 records counts as the last one: 7 records stop
                    // load-more, while exactly 10 allow one more request.
                    refreshLayout.setNoMoreData(body.getResult().getRecords().size() < 10);
                    findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Both spinners stop after every onSuccess reply, whatever its code, because
                // either gesture could have started this request; a non-"200" reply changes
                // nothing else.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
