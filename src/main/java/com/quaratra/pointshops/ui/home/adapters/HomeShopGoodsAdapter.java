/*
 * Binds each ProductBean to an item_shop_goods row that shows the product name, a point amount, a
 * cash price with a leading plus sign and a Glide-loaded image. It also implements the library's
 * load-more hook, so a host can page more products into the same list.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;

import java.util.List;

/**
 * @Description: 首页商城商品列表
 */
public class HomeShopGoodsAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> implements LoadMoreModule {

    Context context;

    /**
     * The context is kept only for Glide requests, and the list is handed to the base adapter as
     * the rows it shows.
     */
    public HomeShopGoodsAdapter(Context context, List<ProductBean> data) {
        super(R.layout.item_shop_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {

        helper.setText(R.id.tv_good_title, item.getProductName());
        // TextUtils.isEmpty covers both null and "", so a missing point value shows as "0" and the
        // field is never blank.
        String pointStr;
        if (TextUtils.isEmpty(item.getProductIntergral())) {
            pointStr = "0";
        } else {
            pointStr = item.getProductIntergral();
        }
        helper.setText(R.id.tv_goods_point, pointStr);
        String priceStr;
        if (TextUtils.isEmpty(item.getProductPrice())) {
            priceStr = "0";
        } else {
            priceStr = item.getProductPrice();
        }
        // The price gets a leading plus sign, so an empty price shows as "+0" and "12" shows as
        // "+12".
        helper.setText(R.id.tv_goods_price, "+" + priceStr);

        // The default icon shows while the image loads and when it fails, and centerInside scales
        // the picture down to fit without cropping.
        Glide.with(context)
                .load(item.getProductImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerInside()
                .into((ImageView) helper.getView(R.id.item_goods_img));

    }

    /**
     * Supplies the load-more module that BaseQuickAdapter asks for when an adapter implements
     * LoadMoreModule.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
