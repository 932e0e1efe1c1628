/*
 * Looks up the eight views of one address row inside the row's root view and stores them in the
 * holder's fields, then clears those fields again on unbind. Each lookup throws if the id is
 * missing or the view is of another type, and the quoted field name goes into the error message.
 * Unbind may run only once per binding.
 */
package com.quaratra.pointshops.ui.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class GoodsAddrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  private GoodsAddrAdapter.MyViewHolder target;

  @UiThread
  public GoodsAddrAdapter$MyViewHolder_ViewBinding(GoodsAddrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.defaultV = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'defaultV'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.goods_addr_edit, "field 'edit'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.goods_addr_delete, "field 'delete'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", ImageView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddrAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the holder reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.address = null;
    target.defaultV = null;
    target.edit = null;
    target.delete = null;
    target.username = null;
    target.cbCheck = null;
    target.llDefault = null;
  }
}
