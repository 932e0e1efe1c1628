/*
 * Renders each withdrawal record into item_cash_record. Each row shows the time, the amount with a
 * minus sign, and a status label whose text and colors depend on cashState.
 */
package com.quaratra.pointshops.ui.profit;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.CashRecordBean;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<CashRecordBean.RecordsBean, BaseViewHolder> {

    public CashRecordAdapter(Context context, List<CashRecordBean.RecordsBean> list) {
        // context is not used; only the row layout and the shared list are passed to the base
        // adapter.
        super(R.layout.item_cash_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordBean.RecordsBean item) {

        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvStatus = helper.getView(R.id.tv_status);

        helper.setText(R.id.tv_time, item.createTime);
        // The amount gets a leading minus sign, so a cashMoney of 50 displays as "-50".
        tvAmount.setText("-"+item.cashMoney);
        // State 0 is pending review and 1 is success. Any other value falls to the last branch,
        // which shows a failed label and turns both the amount and the status red.
        if (item.cashState == 0) {
            tvStatus.setText("待审核");
            tvAmount.setTextColor(ColorUtils.getColor(R.color.black));
            tvStatus.setTextColor(ColorUtils.getColor(R.color.rgb666666));
        }else if(item.cashState==1){
            tvAmount.setTextColor(ColorUtils.getColor(R.color.black));
            tvStatus.setTextColor(ColorUtils.getColor(R.color.rgb666666));
            tvStatus.setText("交易成功");
        } else {
            tvAmount.setTextColor(ColorUtils.getColor(R.color.color_ff2b2b));
            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_ff2b2b));
            tvStatus.setText("提现失败");
        }
    }
}
