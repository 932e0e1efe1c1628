/*
 * Renders a user's draw history from records whose type string picks the title text and icon.
 * Product wins also choose between two status labels, depending on whether the record carries a
 * shipping address. Types "0" and "1" hide both labels, and type "2" shows exactly one. The
 * creation time is written for every record, whatever its type.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.BoxRecordBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BoxRecordAdapter extends BaseQuickAdapter<BoxRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * Context used for the Glide loads in convert.
     */
    Context context;

    public BoxRecordAdapter(Context context, List<BoxRecordBean.RecordsBean> list) {
        super(R.layout.item_box_record, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BoxRecordBean.RecordsBean bean) {
        String type = bean.getType();
        // Both labels are fetched up front because every branch sets their visibility, and a
        // reused row would otherwise keep the state left by the record it last showed.
        TextView tvInfo = baseViewHolder.getView(R.id.tv_info);
        TextView tvPack = baseViewHolder.getView(R.id.tv_pack);
        if (TextUtils.equals("0", type)) {
            baseViewHolder.setText(R.id.tv_title, "谢谢参与");
            Glide.with(context)
                    .load(R.mipmap.icon_chouqu_xiexie)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));
            tvInfo.setVisibility(View.GONE);
            tvPack.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", type)) {
            // Points rows build the title around getIntergral, so a value of 50 gives "积分奖励50积分".
            baseViewHolder.setText(R.id.tv_title, "积分奖励" + bean.getIntergral() + "积分");
            Glide.with(context)
                    .load(R.mipmap.icon_chouqu_point)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));
            tvInfo.setVisibility(View.GONE);
            tvPack.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", type)) {
            // Product rows are titled with the product name and load the product's remote image.
            baseViewHolder.setText(R.id.tv_title, bean.getProductName());
            Glide.with(context)
                    .load(bean.getProductImg())
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));

            String addressarea = bean.getAddressarea();
            String logisticsNum = bean.getLogisticsNum();

            // An empty or null address shows tvInfo and hides tvPack; any address shows tvPack
            // instead, so exactly one is visible for product rows.
            if (TextUtils.isEmpty(addressarea)) {
                tvInfo.setVisibility(View.VISIBLE);
                tvPack.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.GONE);
                tvPack.setVisibility(View.VISIBLE);
            }
        }
        // Set outside the branches, so the time is shown even when the type matches none of them.
        baseViewHolder.setText(R.id.tv_time, bean.getCreateTime());
    }
}
