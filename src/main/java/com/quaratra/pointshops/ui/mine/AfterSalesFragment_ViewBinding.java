/*
 * Assigns AfterSalesFragment's recycler view and refresh layout from the given view by id, and
 * unbind clears both again. Each lookup throws if the id is absent or the view has another type,
 * and a second unbind throws.
 */
package com.quaratra.pointshops.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSalesFragment_ViewBinding implements Unbinder {
  private AfterSalesFragment target;

  @UiThread
  public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
