/*
 * Lists refund reasons with a check mark on the row at selectPos. setSelectPos moves the mark and
 * redraws every row.
 */
package com.quaratra.pointshops.ui.refund;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.RefundReasonBean;

import java.util.List;

/**
 * The refund reasons, the chosen one marked.
 */
public class RefundReasonAdapter extends BaseQuickAdapter<RefundReasonBean.RecordsBean, BaseViewHolder> {

    /**
     * -1 marks no row.
     */
    private int selectPos = -1;

    public RefundReasonAdapter(Context context, List<RefundReasonBean.RecordsBean> data) {
        super(R.layout.item_refund_reason, data);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getReason());
        // The row's position is looked up from the item itself, so the mark follows the reason's
        // place in the data list.
        helper.getView(R.id.iv_check).setSelected(getItemPosition(item) == selectPos);
    }
}
