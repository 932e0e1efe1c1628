/*
 * Fills each row of a blind box's prize list from one record, choosing the background, caption,
 * label and image by the record's type string. Type "0" is a no-prize row, "1" a points prize and
 * "2" a product prize. The stored Context drives every Glide load, and each branch falls back to
 * icon_default while loading or on error.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.BoxRecordBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BoxDetailAdapter extends BaseQuickAdapter<BoxRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * Context used only for the Glide loads, held for as long as the adapter lives.
     */
    Context context;

    /**
     * The list is handed to the superclass as the row data, and each row inflates item_box_detail.
     */
    public BoxDetailAdapter(Context context, List<BoxRecordBean.RecordsBean> list) {
        super(R.layout.item_box_detail, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BoxRecordBean.RecordsBean bean) {
        // Type is compared as text with TextUtils.equals, which accepts null, so a null or
        // unlisted type matches none of the branches below.
        String type = bean.getType();
        if (TextUtils.equals("0", type)) {
            baseViewHolder.setBackgroundResource(R.id.rl_top, R.drawable.shape_box_detail_thanks);
            baseViewHolder.setText(R.id.tv_desc, "再接再厉~下次准能中大奖");
            baseViewHolder.setText(R.id.tv_center, "谢谢参与");
            Glide.with(context)
                    .load(R.mipmap.icon_chouqu_xiexie)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));
        } else if (TextUtils.equals("1", type)) {
            baseViewHolder.setBackgroundResource(R.id.rl_top, R.drawable.shape_box_detail_point);
            // Caption joins title, a tab and the probability, then a percent sign: title "Gold"
            // with probability 5 renders as "Gold\t概率为5%".
            baseViewHolder.setText(R.id.tv_desc, bean.getDetailsTitle() + "\t概率为" + bean.getProbability() + "%");
            baseViewHolder.setText(R.id.tv_center, "积分奖励");
            Glide.with(context)
                    .load(R.mipmap.icon_chouqu_point)
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));
        } else if (TextUtils.equals("2", type)) {
            baseViewHolder.setBackgroundResource(R.id.rl_top, R.drawable.shape_white_10);
            baseViewHolder.setText(R.id.tv_desc, bean.getDetailsTitle() + "\t概率为" + bean.getProbability() + "%");
            baseViewHolder.setText(R.id.tv_center, "高能盲盒");
            // Only product rows load a remote image, taken from the record's product image value;
            // the other two types use bundled icons.
            Glide.with(context)
                    .load(bean.getProductImg())
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .centerInside()
                    .into((RoundedImageView) baseViewHolder.getView(R.id.item_img));
        }
    }
}
