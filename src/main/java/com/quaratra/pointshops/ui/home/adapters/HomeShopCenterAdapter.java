/*
 * Shows each product as a single image tile, loading the product's image into the rounded view of
 * the item_img layout.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeShopCenterAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    Context context;

    public HomeShopCenterAdapter(Context context, List<ProductBean> list) {
        super(R.layout.item_img, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBean productBean) {
        // centerCrop fills the tile and trims the overflow, unlike the centerInside used by the
        // other adapters here. icon_default shows while loading or on failure.
        Glide.with(context)
                .load(productBean.getProductImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerCrop()
                .into((RoundedImageView) baseViewHolder.getView(R.id.iv_bg));
    }
}
