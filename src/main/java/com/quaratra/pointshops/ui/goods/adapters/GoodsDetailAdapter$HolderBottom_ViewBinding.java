/*
 * Binds the bottom holder's WebView field to the goods_detail_web view inside the source view, and
 * nulls it again on unbind. Unbind works once: it clears the stored target first, so a second call
 * throws.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class GoodsDetailAdapter$HolderBottom_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.HolderBottom target;

  @UiThread
  public GoodsDetailAdapter$HolderBottom_ViewBinding(GoodsDetailAdapter.HolderBottom target,
      View source) {
    this.target = target;

    // The description string names the field in the exception ButterKnife raises when the view is
    // missing or is not a WebView.
    target.goodsDetailWeb = Utils.findRequiredViewAsType(source, R.id.goods_detail_web, "field 'goodsDetailWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.HolderBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailWeb = null;
  }
}
