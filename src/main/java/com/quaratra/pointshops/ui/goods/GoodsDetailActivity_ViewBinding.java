/*
 * Connects GoodsDetailActivity's view fields to the views in its layout by id. It also wires the
 * collect, buy, return and share containers to the activity's onViewClicked through debouncing
 * click listeners. The constructor sets every field and listener at once, and unbind reverses this
 * by nulling the fields and detaching the listeners; it may be called only once.
 */
package com.quaratra.pointshops.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind.
   */
  private GoodsDetailActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners.
   */
  private View view7f080323;

  private View view7f080154;

  private View view7f08015a;

  private View view7f08015b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found; the quoted text names the field and, for
    // clickable views, the method in that error.
    target.goodsDetialHeart = Utils.findRequiredViewAsType(source, R.id.goods_detial_heart, "field 'goodsDetialHeart'", ImageView.class);
    target.tvGoodsDetialCollect = Utils.findRequiredViewAsType(source, R.id.tv_goods_detial_collect, "field 'tvGoodsDetialCollect'", TextView.class);
    // Clickable views are found untyped, cast separately, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_goods_detial_collect, "field 'rlGoodsDetialCollect' and method 'onViewClicked'");
    target.rlGoodsDetialCollect = Utils.castView(view, R.id.rl_goods_detial_collect, "field 'rlGoodsDetialCollect'", RelativeLayout.class);
    view7f080323 = view;
    // All four listeners call the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_buy, "field 'goodsDetialBuy' and method 'onViewClicked'");
    target.goodsDetialBuy = Utils.castView(view, R.id.goods_detial_buy, "field 'goodsDetialBuy'", TextView.class);
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.goodsDetialLlbottom = Utils.findRequiredViewAsType(source, R.id.goods_detial_llbottom, "field 'goodsDetialLlbottom'", LinearLayout.class);
    target.rlGoodsDetailNo = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_no, "field 'rlGoodsDetailNo'", RelativeLayout.class);
    // fragHomeVHead and goodsDetialView are bound as plain View, so no cast is needed.
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'goodsDetialRlReturn' and method 'onViewClicked'");
    target.goodsDetialRlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'goodsDetialRlReturn'", RelativeLayout.class);
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "field 'goodsDetialRlShare' and method 'onViewClicked'");
    target.goodsDetialRlShare = Utils.castView(view, R.id.goods_detial_rl_share, "field 'goodsDetialRlShare'", RelativeLayout.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvGoodDetailTitle'", TextView.class);
    target.rlToolbarAll = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlToolbarAll'", RelativeLayout.class);
    target.goodsDetialView = Utils.findRequiredView(source, R.id.goods_detial_view, "field 'goodsDetialView'");
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches a repeat call.
    this.target = null;

    target.goodsDetialHeart = null;
    target.tvGoodsDetialCollect = null;
    target.rlGoodsDetialCollect = null;
    target.goodsDetialBuy = null;
    target.recyclerViewContent = null;
    target.goodsDetialLlbottom = null;
    target.rlGoodsDetailNo = null;
    target.fragHomeVHead = null;
    target.imReturn = null;
    target.goodsDetialRlReturn = null;
    target.imgShare = null;
    target.goodsDetialRlShare = null;
    target.tvGoodDetailTitle = null;
    target.rlToolbarAll = null;
    target.goodsDetialView = null;

    // Detaching the listeners drops their references to the activity.
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
  }
}
