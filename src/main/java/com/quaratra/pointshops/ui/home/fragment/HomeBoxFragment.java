/*
 * Shows the blind boxes the user can draw and their point balance, and runs a draw when a box is
 * tapped. The box list loads once in initData, while the balance reloads each time the fragment is
 * shown again, after every draw that returns a business code, and on pull-to-refresh, which also
 * reloads the list. A tap in the adapter reports a box id to drawBlindBox. drawBlindBox picks a
 * dialog or toast from the server's result type or error code. classifyList is the one list
 * instance shared with the adapter, so every change is made in place and followed by
 * notifyDataSetChanged.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.dialog.BoxSuccessDialog;
import com.quaratra.pointshops.dialog.CommonTipDialog;
import com.quaratra.pointshops.entity.BoxListBean;
import com.quaratra.pointshops.entity.BoxResultBean;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.BoxRecordActivity;
import com.quaratra.pointshops.ui.home.adapters.HomeBoxListAdapter;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBoxFragment extends BaseFragment {

    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeBoxListAdapter adapter;
    /**
     * Handed to the adapter in initView, so it must be cleared and refilled, never reassigned; a
     * new list would leave the adapter showing the old rows.
     */
    List<BoxListBean> classifyList = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_box;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. The status bar is set to a light font and
        // the balance is reloaded each time, so a balance spent while the fragment was hidden
        // shows its new value.
        if (!hidden) {
            ImmersionBar.with(HomeBoxFragment.this).statusBarDarkFont(false).init();
            getHomeData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeBoxListAdapter(getContext(), classifyList);
        recyclerView.setAdapter(adapter);
        // The adapter passes the id of the tapped box, which goes unchanged into the draw request.
        adapter.setOnOpenTipListener(new HomeBoxListAdapter.OnOpenTipListener() {
            @Override
            public void onOpenTip(String blindBoxId) {
                drawBlindBox(blindBoxId);
            }
        });

        // Only pull-down refresh is offered; the list is fetched whole, with no paging.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHomeData();
                getBoxList();
                // Closes the refresh header after 500 ms whether or not the two requests have
                // returned, so a slow network can update the views after the header has gone.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * 抽取盲盒
     */
    private void drawBlindBox(String blindBoxId) {
        // The loading indicator is dismissed in both onSuccess and onError, so it cannot stay on
        // screen after any reply.
        mLoading.show();
        HttpUtils.drawBlindBox(blindBoxId, new JsonCallback<BaseEntity<BoxResultBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<BoxResultBean>> response) {
                mLoading.dismiss();
                // Success is checked at two levels: the HTTP status must be 200, then the body's
                // code string picks the branch. Any other body code shows the server's message.
                if (response.code() == 200) {
                    BaseEntity<BoxResultBean> body = response.body();
                    String code = body.getCode();
                    if (TextUtils.equals(code, "200")) {
                        BoxResultBean result = body.getResult();
                        if (result != null) {
                            String type = result.getType();

                            // A type outside "0", "1" and "2", or a null result, shows nothing,
                            // but the balance below is still reloaded.
                            if (TextUtils.equals(type, "0")) {//没中奖
                                showDialog(true);
                            } else if (TextUtils.equals(type, "1")) {//中积分
                                ToastUtils.showShort("恭喜你获得" + result.getIntergral() + "积分");
                            } else if (TextUtils.equals(type, "2")) {//中商品
                                showSuccessDialog(result);
                            }
                        }
                        // Reloaded after every business-success draw, because a draw spends points
                        // even when nothing is won.
                        getHomeData();//刷新一下积分
                    } else if (TextUtils.equals(code, "201")) { //积分不足
                        // Shows the single-button dialog whose button posts the "pageN" event, and
                        // reloads the balance so it shows what the server holds.
                        showDialog(false);
                        getHomeData();
                    } else {
                        ToastUtils.showShort(body.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<BoxResultBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        getBoxList();
    }

    /**
     * Fetches all boxes and replaces the list contents.
     */
    private void getBoxList() {
        HttpUtils.blindBox(new JsonCallback<BaseEntity<List<BoxListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<BoxListBean>>> response) {
                // Clearing and notifying before the status checks means a failed or empty reply
                // leaves an empty list, not stale rows. A network error reaches onError instead
                // and leaves the rows as they were.
                classifyList.clear();
                adapter.notifyDataSetChanged();
                if (response.code() == 200) {
                    BaseEntity<List<BoxListBean>> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {
                        List<BoxListBean> result = body.getResult();
                        if (result != null && result.size() > 0) {
                            classifyList.addAll(result);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort("没有盲盒");
                        }
                    } else {
                        ToastUtils.showShort(body.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<BoxListBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the user data for the balance header. A null users object shows "0". A non-200
     * status or a null body or result leaves the old text in place.
     */
    private void getHomeData() {
        HttpUtils.appBlindBoxHome(new JsonCallback<BaseEntity<MineData>>() {
            @Override
            public void onSuccess(Response<BaseEntity<MineData>> response) {
                if (response.code() == 200) {
                    BaseEntity<MineData> body = response.body();
                    if (body != null) {
                        MineData result = body.getResult();
                        if (result != null) {
                            MineData.UsersBean users = result.getUsers();
                            if (users != null) {
                                tvPointNum.setText(users.getIntegral());
                            } else {
                                tvPointNum.setText("0");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * One handler for the three bound views, told apart by id. The record and points screens need
     * a logged-in user; otherwise the login screen opens instead.
     */
    @OnClick({R.id.iv_box_record, R.id.iv_box_rule, R.id.tv_point_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_box_record://盲盒记录
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), BoxRecordActivity.class));
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.iv_box_rule://规则
                // Opens the rules page at a relative path in the shared web view screen.
                IntentUtils.IntentToCommonWebView(getContext(), true, false, R.color.CE8_3C_3C2, true, "/view/actvity/index.html");
                break;
            case R.id.tv_point_num://积分
                if (UserUtils.getInstance().isLogin()) {
                    IntentUtils.IntentToPointRecord(getActivity());
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
        }
    }

    /**
     * Builds a single-button tip dialog with the left button hidden. isNothing true is the
     * no-prize case and false is the not-enough-points case, and it sets both the text and what
     * the button does.
     */
    private void showDialog(boolean isNothing) {
        CommonTipDialog tipDialog = new CommonTipDialog(getActivity());
        tipDialog.getTvLeft().setVisibility(View.GONE);
        tipDialog.getTvRight().setBackgroundResource(R.drawable.shape_corner_gradient_red);
        tipDialog.getTvTitle().setTextSize(16);
        if (isNothing) {
            tipDialog.setTitle("很抱歉 没有中奖哦~\n再接再厉");
            tipDialog.setRight("我知道啦");
        } else {
            tipDialog.setTitle("你的积分不足\n快去多多采集积分吧~");
            tipDialog.setRight("去采集");
        }
        tipDialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onRightClick(String info) {

                // Only the not-enough-points dialog posts 0 to the "pageN" bus key; the no-prize
                // button does nothing beyond the dialog's own handling.
                if (!isNothing) {
                    LiveDataBus.get().with("pageN").postValue(0);
                }
            }

            @Override
            public void onLeftClick(String info) {

            }
        }).show();
    }

    /**
     * Shows the won product's name and image. An empty or null name leaves just the greeting text.
     * Both button listeners are empty, so nothing follows a tap.
     */
    private void showSuccessDialog(BoxResultBean bean) {
        BoxSuccessDialog tipDialog = new BoxSuccessDialog(getActivity());
        String productName = bean.getProductName();
        tipDialog.setTitle("恭喜获得" + (TextUtils.isEmpty(productName) ? "" : productName));
        tipDialog.setImageView(bean.getProductImg());
        tipDialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onRightClick(String info) {
            }

            @Override
            public void onLeftClick(String info) {
            }
        }).show();
    }
}
