/*
 * Shows a paged, pull-to-refresh list of orders for one order state, filtered by a team chosen
 * from a dropdown. The instant factory stores the order state and the team list. initView wires
 * the refresh layout and a ProfitAdapter over the shared list. When teams exist, initData builds
 * the popup, selects the first team and loads page one. getData sends pageNum, pageSize,
 * orderStateType and userTeamId, then replaces or appends rows, toggles the empty view and stops
 * the refresh spinners. Refresh, load-more and team selection each change pageNum or userTeamId
 * before calling getData.
 */
package com.quaratra.pointshops.ui.profit;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.entity.ProfitBean;
import com.quaratra.pointshops.entity.UserBalanceBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProfitFrag extends BaseFragment {
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_content_)
    TextView tvContent;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    ProfitAdapter mAdapter;
    private int orderStateType;
    private PopupWindow popupWindow;
    private int pageNum = 1;
    private int pageSize = 10;
    private List<UserBalanceBean.UserTeamListBean> userTeamList;
    private String userTeamId = "";

    /**
     * Assigns the order state, sent with every request, and the team list, which feeds the filter
     * popup, directly to the new fragment's fields.
     */
    public static ProfitFrag instant(int orderStateType, List<UserBalanceBean.UserTeamListBean> userTeamList) {
        ProfitFrag fragment = new ProfitFrag();
        fragment.orderStateType = orderStateType;
        fragment.userTeamList = userTeamList;
        return fragment;
    }

    /**
     * Backing list shared with mAdapter; getData clears or extends it in place and then notifies
     * the adapter.
     */
    List<ProfitBean.RecordsBean> list = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_vip;
    }

    @Override
    public void initView() {
        setEmptyView();
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多操作
             *
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum moves ahead before the request, and onError moves it back if that page
                // fails.
                pageNum++;
                getData();
            }

            /**
             * * 刷新操作
             * @param refreshLayout
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getData replace the rows instead of appending to
                // them.
                pageNum = 1;
                getData();
            }
        });
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new ProfitAdapter(getContext(), list);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setEmptyView() {
        noInfoIv.setBackgroundResource(R.mipmap.bg_order_no);
        tvContent.setText("很抱歉~没有找到任何订单记录哦");
    }

    @Override
    public void initData() {
        // With a null or empty team list, no popup is built and nothing is requested, so the
        // filter click returns early.
        if (userTeamList != null && userTeamList.size() > 0) {
            initPop();
            // The first team is the initial filter: its id goes with the first request and its
            // address name shows on the filter bar.
            userTeamId = userTeamList.get(0).getId();
            tvFilter.setText(userTeamList.get(0).getAddressName());
            getData();
        }
    }

    private void getData() {
        // Clears any earlier no-more-data state, so load-more works again after a refresh or a
        // team change.
        refreshLayout.resetNoMoreData();
        HttpUtils.userOrderList("" + pageNum, "" + pageSize, "" + orderStateType, userTeamId, new JsonCallback<BaseEntity<ProfitBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ProfitBean>> response) {
                // Rows update only when the HTTP status is 200 and the body code is "200";
                // otherwise the message from whichever check failed is shown as a toast.
                if (response.code() == 200) {
                    BaseEntity<ProfitBean> baseEntity = response.body();
                    if (TextUtils.equals(baseEntity.getCode(), "200")) {
                        ProfitBean bean = baseEntity.getResult();
                        if (bean != null) {
                            List<ProfitBean.RecordsBean> data = bean.getRecords();
                            if (data != null && data.size() > 0) {
                                showEmpty(false);
                                // Page 1 replaces the rows. A first page shorter than pageSize
                                // means there is nothing more to load: for example, 7 records with
                                // a pageSize of 10.
                                if (pageNum == 1) {
                                    list.clear();
                                    list.addAll(data);
                                    if (data.size() < pageSize) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                } else {
                                    // Later pages only append; the end of the list is reached when
                                    // a later page comes back empty.
                                    list.addAll(data);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page swaps in the empty view, while an empty
                                // later page marks the end of the list.
                                if (pageNum == 1) {
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(baseEntity.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
                // Runs on every success path, including a null result, so neither spinner keeps
                // turning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<ProfitBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view; a failed later page keeps the current
                // rows, and pageNum goes back, so the next load-more asks for the failed page again.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Exactly one of the list and the empty view is visible.
     */
    private void showEmpty(boolean empty) {
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_filter)
    public void onViewClicked() {
        // The popup only exists once a team list has been loaded
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Opens below the filter bar and highlights its icon and text; the dismiss listener
            // set in initPop undoes this.
            popupWindow.showAsDropDown(llFilter);
            ivFilter.setImageResource(R.mipmap.drop_down_selected_icon);
            tvFilter.setTextColor(ColorUtils.getColor(R.color.color_FF4456));
        }
    }

    private void initPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_menu, null);
        // The menu lists userTeamList, so a clicked position indexes that same list.
        ListDropDownAdapter adapter = new ListDropDownAdapter(getActivity(), userTeamList);
        ListView listView = view.findViewById(R.id.listView);
        View vClose = view.findViewById(R.id.v_close);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvFilter.setText(userTeamList.get(position).getAddressName());
                adapter.setCheckItem(position);
                popupWindow.dismiss();
                //进行数据过滤
                userTeamId = userTeamList.get(position).getId();
                // A new team starts again at page 1, so its orders replace the previous team's
                // rows.
                pageNum = 1;
                getData();
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full width, wrap height and focusable. With outside touch enabled and a background
        // drawable set, a tap outside the popup closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        // Every way of closing (item pick, close view or outside tap) passes through here and
        // restores the unselected icon and normal text color.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFilter.setImageResource(R.mipmap.drop_down_unselected_icon);
                tvFilter.setTextColor(ColorUtils.getColor(R.color.C66_66_66));
            }
        });
    }
}
