/*
 * Wires the header holder's banner and seven text views to their layout ids in the constructor and
 * releases them in unbind. Each lookup fails at once, with the field name in the message, if the
 * view is absent or has another type, so the layout and the holder's field types must stay in
 * step. Unbind is one-shot: the first call nulls the target and every field, and a second call
 * throws.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.youth.banner.Banner;

public class GoodsDetailAdapter$HolderHeader_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.HolderHeader target;

  @UiThread
  public GoodsDetailAdapter$HolderHeader_ViewBinding(GoodsDetailAdapter.HolderHeader target,
      View source) {
    this.target = target;

    // The holder reads this field right after binding to resize the banner, so it has to be set
    // here before that code runs.
    target.goodsDetialBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'goodsDetialBanner'", Banner.class);
    target.goodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_price, "field 'goodsDetailPrice'", TextView.class);
    target.goodsDetailPoint = Utils.findRequiredViewAsType(source, R.id.goods_detail_point, "field 'goodsDetailPoint'", TextView.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.goodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.goods_detail_title, "field 'goodsDetailTitle'", TextView.class);
    target.tvGoodDetailLoc = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_loc, "field 'tvGoodDetailLoc'", TextView.class);
    target.tvGoodDetailYunfei = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_yunfei, "field 'tvGoodDetailYunfei'", TextView.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.HolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetialBanner = null;
    target.goodsDetailPrice = null;
    target.goodsDetailPoint = null;
    target.tvGoodsSales = null;
    target.goodsDetailTitle = null;
    target.tvGoodDetailLoc = null;
    target.tvGoodDetailYunfei = null;
    target.tvBannerNum = null;
  }
}
