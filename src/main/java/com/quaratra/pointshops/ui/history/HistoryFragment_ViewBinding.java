/*
 * Connects HistoryFragment's annotated fields to views in the source hierarchy and routes clicks
 * on ll_all and tv_delete to onViewClicked. The constructor does every lookup at once, and each
 * lookup throws if its id is missing. unbind reverses this by nulling the fragment's fields and
 * removing the two click listeners.
 */
package com.quaratra.pointshops.ui.history;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private HistoryFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View llAllView;

  private View tvDeleteView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent, and the
    // typed variants also check the view's class.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_, "field 'tvContent'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // ll_all is both a field and a click target, so the view it finds is cast for the field and
    // also gets a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomAllCheck = Utils.findRequiredViewAsType(source, R.id.rl_bottom_all_check, "field 'rlBottomAllCheck'", RelativeLayout.class);
    // tv_delete has no field; only its listener is installed.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.noInfoIv = null;
    target.tvContent = null;
    target.tvButton = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivCheckAll = null;
    target.llAll = null;
    target.rlBottomAllCheck = null;

    llAllView.setOnClickListener(null);
    llAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
