/*
 * Shows a list of image URLs as banner pages. Each page has its image loaded by Glide and a
 * position counter overlaid. The banner library calls onCreateHolder to inflate a page and
 * onBindView whenever a page needs its data.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.MyApplication;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.TopBannerHolder> {

    /**
     * Caches the page's image and counter views once per inflated page, so binding does not search
     * the view tree again.
     */
    class TopBannerHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public TextView tvNum;

        public TopBannerHolder(View itemView) {
            super(itemView);
            this.ivBg = itemView.findViewById(R.id.item_banner_img);
            this.tvNum = itemView.findViewById(R.id.tv_banner_num);
        }
    }

    public GoodsBannerAdapter(List<String> list) {
        super(list);
    }

    @Override
    public TopBannerHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Every page uses the same layout, so viewType is ignored.
        return new TopBannerHolder(BannerUtils.getView(viewGroup, R.layout.item_goods_detail_banner));
    }

    @Override
    public void onBindView(TopBannerHolder topBannerHolder, String url, int position, int size) {
        // Uses the application context, so the load is not tied to an activity. The same default
        // icon shows while loading and when the load fails.
        Glide.with(MyApplication.getContext()).load(url).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(topBannerHolder.ivBg);
        topBannerHolder.tvNum.setTextSize(14.0f);
        // position is zero-based, so with three URLs the first page reads "1/3" and the last
        // "3/3".
        topBannerHolder.tvNum.setText((position + 1) + "/" + size);
    }
}
