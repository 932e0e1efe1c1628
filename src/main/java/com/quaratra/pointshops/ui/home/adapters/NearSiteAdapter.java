/*
 * Fills each item_near_site row with a nearby site's record: its address name, distance in km,
 * address description, the team leader's nickname and a rounded image loaded by Glide.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.NearSiteEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Note: 附近网点列表
 */
public class NearSiteAdapter extends BaseQuickAdapter<NearSiteEntity.UserTeamListVoIPageBean.RecordsBean, BaseViewHolder> {

    Context context;

    public NearSiteAdapter(Context context, List<NearSiteEntity.UserTeamListVoIPageBean.RecordsBean> data) {
        super(R.layout.item_near_site, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearSiteEntity.UserTeamListVoIPageBean.RecordsBean item) {

        helper.setText(R.id.tv_title, item.getAddressName());
        // getJuli() is inserted unchanged, so "1.5" shows as "距离1.5km"; no rounding or unit
        // conversion happens here.
        helper.setText(R.id.tv_distance, "距离" + item.getJuli() + "km");
        helper.setText(R.id.tv_location, item.getAddressDesc());
        helper.setText(R.id.tv_group_leader, "团长：" + item.getUserNickname());

        // centerCrop fills the rounded view and trims the edges, unlike the centerInside used for
        // the goods and tool images. The default icon covers loading and failure.
        Glide.with(context)
                .load(item.getAddressImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerCrop()
                .into((RoundedImageView) helper.getView(R.id.item_img));

    }
}
