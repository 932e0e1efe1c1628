/*
 * Binds one order row per record. The state label is looked up in STATES by the numeric
 * orderState, except that state 2 on a pickup order reads "待使用". Each action button stays hidden
 * unless the state allows it, and for state 2 the delivery kind decides too.
 */
package com.quaratra.pointshops.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.mine.entity.OrderListEntity;
import com.quaratra.pointshops.utils.GlideUtils;

import java.util.List;

/**
 * An order row: the product, the totals, the state and the buttons that state allows. orderType
 * "0" is shipped by express, otherwise picked up at a team site.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity.RecordsEntity, BaseViewHolder> {

    /**
     * Labels indexed by orderState, in order from 0 to 7.
     */
    private static final String[] STATES = {"待支付", "待发货", "待收货", "待评价", "交易完成", "退款处理中", "退款成功", "已取消"};

    public OrderListAdapter(Context context, List<OrderListEntity.RecordsEntity> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.RecordsEntity item) {
        int state = Integer.parseInt(item.getOrderState());
        boolean express = "0".equals(item.getOrderType());
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrderNum());
        helper.setText(R.id.tv_order_state, state == 2 && !express ? "待使用" : STATES[state]);
        helper.setText(R.id.tv_goods_name, item.getProductName());
        helper.setText(R.id.tv_goods_sku, item.getSku());
        helper.setText(R.id.tv_goods_num, "x" + item.getPayNum());
        // The total joins points and cash: for example, points 100 and cash 9.9 give "100积分+￥9.9".
        helper.setText(R.id.tv_order_total, item.getOrderIntergral() + "积分+￥" + item.getOrderCash());
        GlideUtils.loadImage(getContext(), item.getProductImg(), (ImageView) helper.getView(R.id.iv_goods), R.mipmap.icon_default);
        // setGone hides the view when its argument is true, so each button shows only in these
        // states: 0 gives cancel and pay; 1 gives shipping reminder, buy again and refund; 3 gives
        // comment; 3 and 4 give buy again; 4 and 7 give delete; 5 and 6 show no buttons.
        helper.setGone(R.id.tv_pay_cancel, state != 0);
        helper.setGone(R.id.tv_pay_go, state != 0);
        helper.setGone(R.id.tv_fahuo_warn, state != 1);
        helper.setGone(R.id.tv_order_onemore, state != 1);
        // State 2 splits by delivery kind: an express order shows tracking and confirm-receipt,
        // and a pickup order shows refund and use.
        helper.setGone(R.id.tv_pack_line, state != 2 || !express);
        helper.setGone(R.id.tv_pack_receive, state != 2 || !express);
        helper.setGone(R.id.tv_refund, state != 1);
        helper.setGone(R.id.tv_use_refund, state != 2 || express);
        helper.setGone(R.id.tv_use_go, state != 2 || express);
        helper.setGone(R.id.tv_finish_comment, state != 3);
        helper.setGone(R.id.tv_finish_onemore, state != 3 && state != 4);
        helper.setGone(R.id.tv_finish_delete, state != 4 && state != 7);
    }
}
