/*
 * Connects the fields of MineAdapter.MyInfoCenterViewHolder to the views of an inflated center
 * row. The constructor looks up each view by id and casts it, and unbind() later drops those
 * references. The holder's own constructor reaches this class through ButterKnife.bind, so every
 * field is set before the holder attaches its click listeners.
 */
package com.quaratra.pointshops.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); it is null afterwards, which is how a second unbind is
   * detected.
   */
  private MineAdapter.MyInfoCenterViewHolder target;

  @UiThread
  public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source has no view with that id,
    // or if the view is of another type. The center row's layout must therefore contain all
    // fourteen ids.
    target.rlAllOrder = Utils.findRequiredViewAsType(source, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    target.llAllOrder = Utils.findRequiredViewAsType(source, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    target.llO1 = Utils.findRequiredViewAsType(source, R.id.ll_o1, "field 'llO1'", LinearLayout.class);
    target.llO2 = Utils.findRequiredViewAsType(source, R.id.ll_o2, "field 'llO2'", LinearLayout.class);
    target.llO3 = Utils.findRequiredViewAsType(source, R.id.ll_o3, "field 'llO3'", LinearLayout.class);
    target.llO4 = Utils.findRequiredViewAsType(source, R.id.ll_o4, "field 'llO4'", LinearLayout.class);
    target.llO5 = Utils.findRequiredViewAsType(source, R.id.ll_o5, "field 'llO5'", LinearLayout.class);
    target.llT3 = Utils.findRequiredViewAsType(source, R.id.ll_t3, "field 'llT3'", LinearLayout.class);
    target.llT4 = Utils.findRequiredViewAsType(source, R.id.ll_t4, "field 'llT4'", LinearLayout.class);
    target.llT5 = Utils.findRequiredViewAsType(source, R.id.ll_t5, "field 'llT5'", LinearLayout.class);
    target.llT1 = Utils.findRequiredViewAsType(source, R.id.ll_t1, "field 'llT1'", LinearLayout.class);
    target.llT11 = Utils.findRequiredViewAsType(source, R.id.ll_t11, "field 'llT11'", LinearLayout.class);
    target.llT2 = Utils.findRequiredViewAsType(source, R.id.ll_t2, "field 'llT2'", LinearLayout.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdapter.MyInfoCenterViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated call fails here instead of touching
    // a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected along with the layout; the holder's
    // listeners and bind code must not run after this.
    target.rlAllOrder = null;
    target.llAllOrder = null;
    target.llO1 = null;
    target.llO2 = null;
    target.llO3 = null;
    target.llO4 = null;
    target.llO5 = null;
    target.llT3 = null;
    target.llT4 = null;
    target.llT5 = null;
    target.llT1 = null;
    target.llT11 = null;
    target.llT2 = null;
    target.goodsRecyclerView = null;
  }
}
