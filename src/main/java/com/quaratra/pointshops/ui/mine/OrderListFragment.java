/*
 * Shows one tab of the user's order list, filtered by order state and an optional product-name
 * search, and loads it from the server page by page into a refreshable list. Pull-to-refresh
 * resets pageNum to 1 and replaces dataList; load-more increments pageNum and appends. Row buttons
 * cancel, delete, confirm receipt or re-pay an order, or open the detail, logistics, refund or
 * review screens. Re-payment stores the order number and pay type in fields. onResume then uses
 * them, when the user comes back from the pay link or mini program, to query the payment result,
 * update the list and tell other tabs to reload over LiveDataBus keys made of "refresh_all_order"
 * plus a state.
 */
package com.quaratra.pointshops.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.dialog.ChoosePayTypeDialog;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderPaymentEntity;
import com.quaratra.pointshops.ui.mine.adapter.OrderListAdapter;
import com.quaratra.pointshops.ui.mine.entity.OrderListEntity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @BindView(R.id.tv_no_tip)
    TextView tvNoTip;

    /**
     * Order state this tab lists. An empty or null value sends no orderState filter. It is also
     * the suffix of the bus key this tab listens on.
     */
    private String orderState;
    /**
     * Order number from the last re-payment reply. While it is non-empty, onResume queries the
     * payment result; setNull clears it.
     */
    private String payOrderNum;
    /**
     * User order id from the last re-payment reply, used to open that order's detail after a
     * successful payment query.
     */
    private String payOrderID;
    /**
     * Pay type chosen in the dialog: "0" for a pay link and "1" for the mini program. Together
     * with payOrderNum it decides whether onResume queries payment.
     */
    private String orderPayType;

    private String searchTag; //搜索标签
    /**
     * 1-based page number sent as pageNo. It is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int pageNum = 1;
    private OrderListAdapter adapter;
    private IWXAPI wxapi;

    /**
     * Backing list shared with the adapter. Every change is made in place and followed by
     * notifyDataSetChanged.
     */
    List<OrderListEntity.RecordsEntity> dataList = new ArrayList<>();

    /**
     * Fragments recreated by the system use the empty constructor; onCreate then restores
     * orderState and searchTag from the saved state.
     */
    public OrderListFragment(String state) {
        this.orderState = state;
    }

    public OrderListFragment(String state, String searchTag) {
        this.orderState = state;
        this.searchTag = searchTag;
    }

    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderState = savedInstanceState.getString("orderState");
            searchTag = savedInstanceState.getString("searchTag");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderState", orderState);
        outState.putString("searchTag", searchTag);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        super.initView();
        // This API instance is used only by payWX to launch the mini program.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "wx_app_id_placeholder");
        tvNoTip.setText("还没有订单哦！");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over dataList, so later in-place changes to dataList show after the
        // adapter is notified.
        adapter = new OrderListAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on a row outside the registered child buttons opens that order's detail by
                // its id.
                OrderListEntity.RecordsEntity recordsEntity = (OrderListEntity.RecordsEntity) adapter.getItem(position);
                IntentUtils.IntentToOrderDetail(getActivity(), recordsEntity.getId());
            }
        });

        // Only these view ids reach the child click listener below. A new row button must be added
        // both here and to the switch.
        adapter.addChildClickViewIds(R.id.tv_pay_cancel,
                R.id.tv_pay_go,
                R.id.tv_fahuo_warn,
                R.id.tv_order_onemore,
                R.id.tv_pack_line,
                R.id.tv_refund,
                R.id.tv_pack_receive,
                R.id.tv_use_refund,
                R.id.tv_use_go,
                R.id.tv_finish_delete,
                R.id.tv_finish_comment,
                R.id.tv_finish_onemore);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The order behind the clicked row. Every case below uses its id or fields.
                OrderListEntity.RecordsEntity entity = (OrderListEntity.RecordsEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_pay_cancel:
                        orderCancel(true, entity);
                        break;

                    case R.id.tv_pay_go:
                        //立即付款
                        ChoosePayTypeDialog.getInstance().setContext(getActivity()).initDialog().showDialog()
                                .setOnItemClickListener(new ChoosePayTypeDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int postion) {
                                        // Dialog position 0 maps to pay type "0" (pay link) and 1
                                        // to "1" (mini program); any other position does nothing.
                                        if (postion == 0) {
                                            postOrderPay("0", entity.getId());

                                        }
                                        if (postion == 1) {
                                            postOrderPay("1", entity.getId());
                                        }
                                    }
                                });

                        break;

                    case R.id.tv_fahuo_warn:
                        // Only a toast is shown; no request is sent.
                        ToastUtils.showShort("已提醒发货");
                        break;

                    case R.id.tv_order_onemore:
                    case R.id.tv_finish_onemore:
                        // Both reorder buttons open the product's detail page, passing the tapped
                        // view along.
                        IntentUtils.IntentToGoodsDetail(getActivity(), entity.getProductId(), view);
                        break;

                    case R.id.tv_pack_line:
                        //查看物流
                        IntentUtils.IntentToLogisticsDetailActivity(getActivity(), entity.getLogisticsCom(), entity.getLogisticsNum(), entity.getOrderShipStyleName());
                        break;

                    case R.id.tv_pack_receive:
                        //确认收货
                        orderConfirm(entity.getId());
                        break;

                    case R.id.tv_refund:
                    case R.id.tv_use_refund:
                        ToastUtils.showShort("申请退款");
                        // Both refund buttons show a toast and then open the refund screen for
                        // this order.
                        IntentUtils.IntentToRefundActivity(getActivity(), entity.getId());
                        break;

                    case R.id.tv_use_go:
                        IntentUtils.IntentToOrderDetail(getActivity(), entity.getId());
                        break;

                    case R.id.tv_finish_delete:
                        //删除订单
                        orderCancel(false, entity);
                        break;

                    case R.id.tv_finish_comment:
                        // Opens the review screen for this order.
                        IntentUtils.IntentToPostJudgeGoodsActivity(getActivity(), entity.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //注册刷新事件
        busRefreshData();
        // Starts the refresh animation; the refresh listener below then resets pageNum and loads
        // page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum = 1;
                    getData(true);
                }, 100));
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    // pageNum is bumped before the request. For example, after a refresh to page
                    // 1, the first load-more asks for pageNo 2.
                    pageNum++;
                    getData(false);
                }, 100));
    }

    //搜索订单刷新
    public void setRefresh(String searchText) {
        // Replaces the search text and reloads from page 1 through the refresh listener. An empty
        // text drops the productName filter.
        this.searchTag = searchText;
        refreshLayout.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderState)) {
            map.put("orderState", orderState);
        }
        if (!TextUtils.isEmpty(searchTag)) {
            // The search text is wrapped in percent signs, e.g. "tea" is sent as "%tea%".
            map.put("productName", "%" + searchTag + "%");
        }
        map.put("pageNo", "" + pageNum);
        // Pages hold 10 records. A load-more that returns no records ends paging.
        map.put("pageSize", "10");
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/userOrderList"), this, map, new JsonCallback<BaseEntity<OrderListEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderListEntity>> response) {
                // The list is cleared only when a refresh reply carries code 200, so a failed
                // refresh keeps the orders shown.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (response.isSuccessful()) {
                    BaseEntity<OrderListEntity> body = response.body();
                    String code = body.getCode();
                    if ("200".equals(code)) {
                        if (isRefresh) dataList.clear();
                        List<OrderListEntity.RecordsEntity> data = body.getResult().getRecords();
                        // An empty page on refresh swaps in the empty layout. On load-more it
                        // marks that there is no more data.
                        if (data == null || data.size() == 0) {
                            if (!isRefresh) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                layoutEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            dataList.addAll(data);
                            layoutEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs on every success callback, even when the code is not 200 and nothing
                // changed.
                adapter.notifyDataSetChanged();
                if (!isRefresh) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<OrderListEntity>> response) {
                super.onError(response);
                // An error only stops the animation that matches the request kind; the shown list
                // is left as it was.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void orderConfirm(String orderId) {
        Map<String, String> map = new HashMap<>();
        // Confirm, cancel and delete all send the order as userOrderId, plus the user id when
        // logged in.
        map.put("userOrderId", orderId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.getRequest(URLBuilder.getUrl("/app/home/confirmUserOrder"), this, map, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    String code = entity.getCode();
                    // On code 200 the whole tab reloads from page 1 to show the server's new
                    // state.
                    if ("200".equals(code)) {
                        pageNum = 1;
                        getData(true);
                    }
                    // The server message is shown whatever the code.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        ToastUtils.showShort(entity.getMessage());
                    }
                }
            }
        });
    }

    private void orderCancel(final boolean isCancel, OrderListEntity.RecordsEntity recordsEntity) {
        Map<String, String> map = new HashMap<>();
        map.put("userOrderId", recordsEntity.getId());
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        // isCancel picks the cancel endpoint; false deletes the order.
        String url = isCancel ? "/app/home/cancelUserOrder" : "/app/home/delUserOrder";
        HttpUtils.getRequest(URLBuilder.getUrl(url), this, map, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity entity = response.body();
                    String code = entity.getCode();
                    if ("200".equals(code)) {
                        // A cancel does not edit this list. Bus events make the list tabs reload
                        // instead: "" to the all-orders tab and "0" to the unpaid tab, from any tab.
                        // Each observer refreshes only when the value equals its own orderState.
                        if (isCancel) { //事件总线通知刷新
                            LiveDataBus.get().with("refresh_all_order").postValue("");
                            LiveDataBus.get().with("refresh_all_order" + "0").postValue("0");
                        } else {  //删除后从列表移除
                            // Removes the tapped record object from this tab's list without a
                            // reload.
                            dataList.remove(recordsEntity);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        ToastUtils.showShort(entity.getMessage());
                    }
                }
            }
        });
    }

    private void postOrderPay(String orderPayType, String userOrderId) {
        // Stored before the request so that the reply handler and onResume know which payment path
        // was taken.
        this.orderPayType = orderPayType;
        Map<String, String> map = new HashMap<>();
        map.put("orderPayType", orderPayType);
        map.put("userOrderId", userOrderId);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/againUserOrderPayment"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<OrderPaymentEntity> entity = response.body();
                    String code = entity.getCode();
                    if ("200".equals(code) && entity.getResult() != null) {
                        // From here on, a non-empty payOrderNum is what makes onResume query the
                        // payment.
                        payOrderNum = entity.getResult().getOrderNum();
                        payOrderID = entity.getResult().getUserOrderId();
                        OrderPaymentEntity.PaymentJSONBean paymentJSONBean = entity.getResult().getPaymentJSON();
                        // Pay type "0" opens the returned payCode as a URI with ACTION_VIEW.
                        // Without a payCode, the pending payment state is cleared so onResume does
                        // nothing.
                        if ("0".equals(orderPayType)) { //打开支付链接
                            if (paymentJSONBean != null && !TextUtils.isEmpty(paymentJSONBean.getPayCode())) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(paymentJSONBean.getPayCode()));
                                startActivity(intent);
                            }else{
                                setNull();
                            }
                        } else { //微信小程序
                            // Any other pay type launches the mini program with the order id from
                            // the reply.
                            payWX(payOrderID);
                        }
                    }
                }
            }
        });
    }

    //微信小程序支付
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "mini_program_original_id_placeholder";// 填小程序原始id
        // The order id and payment=1 are passed as query parameters of the mini program page path.
        req.path = "pages/login/login" + "?userOrderId=" + userOrderId + "&payment=" + 1;//拉起小程序页面的可带参路径
        req.miniprogramType = 0;//0 为正式版
        wxapi.sendReq(req);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while a payment is pending, such as after the user returns from the
        // pay link or mini program. Both pay types make the same query.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {
            getOrderHuiPay();
        }

        if ("1".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {
            getOrderHuiPay();
        }

    }

    //查询付款状态
    private void getOrderHuiPay() {
        Map<String, String> map = new HashMap<>();
        map.put("queryType", "1");
        // Queries by the order number saved from the re-payment reply.
        map.put("originalMerOrderId", payOrderNum);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/huiPayQuery"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<OrderPaymentEntity> respEntity = response.body();
                    String code = respEntity.getCode();
                    if ("200".equals(code)) {
                        for (OrderListEntity.RecordsEntity entity : dataList) {
                            // The order is matched by order number among the loaded pages. If it
                            // is not loaded, only the detail page opens.
                            if (entity.getOrderNum().equals(payOrderNum)) {
                                // Order type "0" moves the order to state "1" and others move it
                                // to state "2". The tab for the new state is told to reload.
                                if ("0".equals(entity.getOrderType())) {
                                    entity.setOrderState("1");
                                    LiveDataBus.get().with("refresh_all_order1").postValue("1");
                                } else {
                                    entity.setOrderState("2");
                                    LiveDataBus.get().with("refresh_all_order2").postValue("2");
                                }
                                // The loop breaks right after removing the entry, so the for-each
                                // loop never continues over a changed list.
                                dataList.remove(entity);
                                // On the unpaid tab ("0") the all-orders tab reloads; on any other
                                // tab the unpaid tab reloads instead.
                                if ("0".equals(orderState)) {
                                    LiveDataBus.get().with("refresh_all_order").postValue("");
                                } else {
                                    LiveDataBus.get().with("refresh_all_order0").postValue("0");
                                }
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // After a successful query, the detail page opens for the id saved from
                        // the re-payment reply.
                        if (payOrderID != null) {
                            IntentUtils.IntentToOrderDetail(getActivity(), payOrderID);
                        }
                    } else {
                        ToastUtils.showShort("用户取消支付/支付失败");
                    }
                }
                // The pending state is cleared whenever the callback succeeds, so the next resume
                // does not query again. If the request errors, the state stays and the next resume
                // retries.
                setNull();
            }
        });
    }

    /**
     * Clearing these three fields ends the pending payment that onResume checks for.
     */
    private void setNull() {
        payOrderNum = null;
        payOrderID = null;
        orderPayType = null;
    }

    private void busRefreshData() {
        // Each tab listens on "refresh_all_order" plus its own orderState, bound to this
        // fragment's lifecycle. For example, the unpaid tab with state "0" listens on
        // "refresh_all_order0", and the all-orders tab with an empty state listens on
        // "refresh_all_order".
        LiveDataBus.get().with("refresh_all_order" + orderState, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                // orderState is set by the constructor, or restored from the saved state when the
                // system recreates the fragment.
                if (orderState.equals(state)) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }
}
