/*
 * Binds the three views of a HomeShopClassifyAdapter.Holder by id and releases them on unbind, so
 * the holder can use its fields without doing its own lookups.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeShopClassifyAdapter$Holder_ViewBinding implements Unbinder {
  private HomeShopClassifyAdapter.Holder target;

  public HomeShopClassifyAdapter$Holder_ViewBinding(HomeShopClassifyAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name appears in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.item_classify_img, "field 'ivImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_classify_tv, "field 'tvTitle'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeShopClassifyAdapter.Holder target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.clRoot = null;
  }
}
