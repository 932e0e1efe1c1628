/*
 * Shows a paged, pull-to-refresh list of browsing-history records of one type and lets the user
 * tick records and delete them. initView reads the type argument, wires the adapter over the
 * shared list field and loads page 1. getData fills or extends that list and, through showEmpty,
 * posts on the LiveDataBus whether the host should offer its manage button. Ticks are stored on
 * each record, so updateState, the select-all toggle and checkData all read the same list. A
 * successful delete resets to page 1 and reloads.
 */
package com.quaratra.pointshops.ui.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.entity.CollectBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {


    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_bottom_all_check)
    RelativeLayout rlBottomAllCheck;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_content_)
    TextView tvContent;
    @BindView(R.id.tv_button)
    TextView tvButton;

    private Context mCtx;
    private MyHistoryListAdapter adapter;
    /**
     * Handed to the adapter once in initView; after that it is only cleared and refilled in place,
     * never reassigned.
     */
    List<CollectBean.RecordsBean> list = new ArrayList<>();
    /**
     * pageNum is 1-based, and both values are sent to the server as strings.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    /**
     * Tracks whether every loaded record is ticked; the ll_all click flips it and updateState
     * recomputes it.
     */
    private boolean isSelectAll = false;
    /**
     * Read from the "type" argument; it is sent with each page request and appended to the
     * LiveDataBus key in showEmpty.
     */
    private String type;

    @Override
    public void initView() {
        // Needs an arguments Bundle set before the fragment is attached; MyHistoryListActivity
        // sets type "0".
        type = getArguments().getString("type");
        mCtx = getActivity();
        LinearLayoutManager mgr = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mgr);
        adapter = new MyHistoryListAdapter(mCtx, list);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is bumped before the request and goes back if it fails, so the next
                // load-more asks for that page again.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes getData replace the list instead of
                // appending to it.
                pageNum = 1;
                getData();
            }
        });

        // Only the row's ll_check area is registered, so a tap there toggles that record's tick
        // while other taps in the row reach the item-click listener.
        adapter.addChildClickViewIds(R.id.ll_check);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ll_check) {
                    // The tick is kept on the record itself, so it survives rebinding; only this
                    // row is redrawn, then select-all is recomputed.
                    list.get(position).setSelect(!list.get(position).isSelect());
                    adapter.notifyItemChanged(position);
                    updateState();
                }

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the goods detail for the tapped record's product id and also passes the
                // tapped view.
                IntentUtils.IntentToGoodsDetail(getActivity(), list.get(position).getProductId(), view);
            }
        });

        // The empty-state text and image are set once here and shown or hidden later by showEmpty.
        tvContent.setText("这里空空如也");
        noInfoIv.setBackgroundResource(R.mipmap.icon_empty_box);

        // Initial load of page 1.
        getData();
    }

    private void updateState() {
        // Counts ticked records; select-all is on only when the count equals the list size. For
        // example, 3 of 3 ticked turns it on and 2 of 3 turns it off. An empty list gives 0 == 0,
        // so it reads as on.
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isSelect()) {
                i++;
            }
        }
        isSelectAll = i == list.size();

        ivCheckAll.setSelected(isSelectAll);
    }

    public void showBottom(boolean flag) {
        // With no records loaded, the bottom bar keeps its current visibility; the row checkboxes
        // are toggled either way.
        if (list != null && list.size() > 0) {
            rlBottomAllCheck.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        adapter.setShowCheck(flag);
    }

    @Override
    public int initLayoutId() {
        return R.layout.frag_collect;
    }

    /**
     * 分页获取浏览记录
     */
    private void getData() {
        // Clears any earlier no-more-data state, so load-more works again after a refresh or a
        // delete.
        refreshLayout.resetNoMoreData();
        // Page and size go as strings; for example, the second page sends "2" and "10".
        HttpUtils.userRecordList(pageNum + "", "" + pageSize, type, new JsonCallback<BaseEntity<CollectBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CollectBean>> response) {
                // Two checks run in turn: HTTP status 200, then the body's own code string "200".
                // If either fails, the matching message is shown as a toast.
                if (response.code() == 200) {
                    BaseEntity<CollectBean> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {
                        CollectBean result = body.getResult();
                        if (result != null) {
                            List<CollectBean.RecordsBean> recordsBeans = result.getRecords();
                            if (recordsBeans != null && recordsBeans.size() > 0) {
                                showEmpty(false);
                                // Page 1 replaces the list and later pages append to it.
                                if (pageNum == 1) {
                                    list.clear();
                                    list.addAll(recordsBeans);
                                    // The fresh rows are unticked, and so is select-all.
                                    updateState();
                                    // A short first page, such as 7 records when pageSize is 10,
                                    // means nothing is left, so load-more is turned off at once.
                                    if (recordsBeans.size() < pageSize) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                } else {
                                    list.addAll(recordsBeans);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears the list, hides the bottom bar and shows
                                // the empty view; an empty later page only marks the end of the
                                // data.
                                if (pageNum == 1) {
                                    list.clear();
                                    rlBottomAllCheck.setVisibility(View.GONE);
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
                // Every success path reaches these calls, so whichever spinner started the request
                // stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<CollectBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view, while a failed later page keeps the
                // rows already loaded.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });

    }

    private void showEmpty(boolean flag) {
        // Posts the inverse of flag under "showManager" plus type, so the host shows its manage
        // button only while records are visible.
        LiveDataBus.get().with("showManager" + type, Boolean.class).postValue(!flag);
        mRecyclerView.setVisibility(flag ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // Both branches flip isSelectAll and copy the new value to every record, so all
                // ticked becomes all unticked and any other mix becomes all ticked. The whole list
                // is then redrawn.
                if (isSelectAll) {
                    isSelectAll = !isSelectAll;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(isSelectAll);
                    }
                } else {
                    isSelectAll = !isSelectAll;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(isSelectAll);
                    }
                }
                ivCheckAll.setSelected(isSelectAll);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                checkData();
                break;
        }
    }

    private void checkData() {
        // Joins the userRecordIds of ticked records with commas. For example, ids 12 and 34 give
        // "12,34," and the trailing comma is then cut to leave "12,34".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                sb.append(list.get(i).getUserRecordId());
                sb.append(",");
            }
        }

        String ids = sb.toString();
        // With no ticked record the builder stays empty, so no request is sent and a toast is
        // shown instead.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShort("您什么都没有选中");
            return;
        }
        ids = ids.substring(0, ids.length() - 1);
        cancelCollect(ids);
    }

    /**
     * 删除
     */
    private void cancelCollect(String id) {
        // The loading dialog is dismissed first in both callbacks.
        mLoading.show();
        HttpUtils.cancelUserRecord(id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.code() == 200) {
                    BaseEntity<String> body = response.body();
                    if (body != null) {
                        if (TextUtils.equals("200", body.getCode())) {
                            // After a successful delete, page 1 is reloaded so the deleted rows
                            // disappear and the ticks reset.
                            pageNum = 1;
                            getData();
                        } else {
                            ToastUtils.showShort(body.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络错误请重试");
            }
        });
    }
}
