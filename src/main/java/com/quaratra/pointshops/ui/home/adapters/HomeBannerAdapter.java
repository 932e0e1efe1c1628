/*
 * Supplies banner pages from banner entries: each page inflates item_top_banner_view and shows the
 * entry's banner image in a rounded image view, with a bundled background as fallback.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.ui.home.entity.HomeShopTopEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeShopTopEntity.BannerListBean, HomeBannerAdapter.TopBannerHolder> {
    public HomeBannerAdapter(List<HomeShopTopEntity.BannerListBean> list) {
        super(list);
        //设置数据
    }

    @Override
    public TopBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopBannerHolder(BannerUtils.getView(parent, R.layout.item_top_banner_view));
    }

    @Override
    public void onBindView(TopBannerHolder holder, HomeShopTopEntity.BannerListBean data, int position, int size) {
        // Glide is bound to the application context rather than a view or activity, so requests
        // follow the application's lifecycle. icon_home_bg shows while loading and if the image
        // fails; position and size are not used.
        Glide.with(MyApplication.getContext())
                .load(data.getBannerImg())
                .placeholder(R.mipmap.icon_home_bg)
                .error(R.mipmap.icon_home_bg)
                .centerInside()
                .into(holder.ivBg);
    }

    /**
     * Holds the single image view, found once when the holder is created, so binding does no view
     * lookups.
     */
    class TopBannerHolder extends RecyclerView.ViewHolder {
        public RoundedImageView ivBg;

        public TopBannerHolder(View view) {
            super(view);
            ivBg = view.findViewById(R.id.item_iv_topic_back);
        }
    }
}
