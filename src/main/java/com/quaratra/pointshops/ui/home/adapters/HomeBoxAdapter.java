/*
 * Binds each blind box record of a category to an item_home_box row, writing the box name into its
 * item_point text.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.BoxListBean;

import java.util.List;

public class HomeBoxAdapter extends BaseQuickAdapter<BoxListBean.RecordsBean, BaseViewHolder> {

    Context context;

    public HomeBoxAdapter(Context context, List<BoxListBean.RecordsBean> list) {
        super(R.layout.item_home_box, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BoxListBean.RecordsBean recordsBean) {
        if (!TextUtils.equals("0", recordsBean.getConsumeIntergral())) {
            String point = recordsBean.getConsumeIntergral();
        }
        // TextUtils.isEmpty treats null and "" alike, so both render as empty text rather than the
        // word "null".
        String name = recordsBean.getBlindBoxName();
        baseViewHolder.setText(R.id.item_point, TextUtils.isEmpty(name) ? "" : name);
    }
}
