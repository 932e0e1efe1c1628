/*
 * Binds browsing-history records into item_my_history_item rows and picks product fields or
 * address fields by type. flag, set through setShowCheck, decides whether the check column shows.
 * Each row's check icon mirrors its record's select state, which the fragment flips.
 */
package com.quaratra.pointshops.ui.history;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.CollectBean;
import com.quaratra.pointshops.utils.GlideUtils;

import java.util.List;

public class MyHistoryListAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> {

    Context context;
    /**
     * When false, the ll_check column is hidden in every row.
     */
    private boolean flag;
    /**
     * Defaults to "0", which selects the product fields.
     */
    private String type = "0";

    public MyHistoryListAdapter(Context ctx, List<CollectBean.RecordsBean> data) {
        super(R.layout.item_my_history_item, data);
        this.context = ctx;


    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean.RecordsBean recordsBean) {
        // setGone(id, true) hides the view, so the check column shows only when flag is true.
        holder.setGone(R.id.ll_check, !flag);
        // Type "0" fills product name, points, price and image and hides the leader name. Type "1"
        // fills address name, image and leader nickname and hides the goods block. Any other type
        // fills neither, and only the check state below is set.
        if (TextUtils.equals(this.type, "0")) {
            holder.setText(R.id.tv_name, recordsBean.getProductName());
            holder.setText(R.id.tv_point, recordsBean.getProductIntergral());
            holder.setText(R.id.tv_price, recordsBean.getProductPrice());
            ImageView iv = holder.getView(R.id.mine_item_img);
            GlideUtils.loadImage(context, recordsBean.getProductImg(), iv, R.mipmap.icon_default);

            holder.setGone(R.id.tv_team_name, true);
            holder.setGone(R.id.ll_goods, false);
        } else if (TextUtils.equals(this.type, "1")) {
            ImageView iv = holder.getView(R.id.mine_item_img);
            holder.setText(R.id.tv_name, recordsBean.getAddressName());
            holder.setText(R.id.tv_team_name, "团长：" + recordsBean.getUserNickname());

            holder.setGone(R.id.tv_team_name, false);
            holder.setGone(R.id.ll_goods, true);
            GlideUtils.loadImage(context, recordsBean.getAddressImg(), iv, R.mipmap.icon_default);
        }

        // Set on every bind, so a recycled row never keeps another record's tick.
        ImageView iv = holder.getView(R.id.iv_check);
        iv.setSelected(recordsBean.isSelect());
    }

    public void setShowCheck(boolean flag) {
        // Redraws every row so the check column appears or disappears at once.
        this.flag = flag;
        notifyDataSetChanged();
    }
}
