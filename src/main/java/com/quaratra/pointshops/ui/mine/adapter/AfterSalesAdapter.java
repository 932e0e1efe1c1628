/*
 * Shows a list of plain strings as after-sales rows. The adapter keeps no state beyond that list,
 * and each row's title is the string itself.
 */
package com.quaratra.pointshops.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;

import java.util.List;

/**
 * After-sales rows.
 */
public class AfterSalesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AfterSalesAdapter(Context context, List<String> data) {
        super(R.layout.item_after_sales, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
