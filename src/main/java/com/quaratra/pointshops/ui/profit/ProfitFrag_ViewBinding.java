/*
 * Connects a ProfitFrag to its inflated view. Each bound field is looked up by id in source and
 * cast to its type; if a view is missing or of the wrong type, an exception names the field. The
 * filter row also gets a click listener that calls onViewClicked, and unbind clears all of this
 * once.
 */
package com.quaratra.pointshops.ui.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitFrag_ViewBinding implements Unbinder {
  private ProfitFrag target;

  /**
   * Holds the filter row so that unbind can remove its click listener.
   */
  private View view7f08022b;

  public ProfitFrag_ViewBinding(final ProfitFrag target, View source) {
    this.target = target;

    View view;
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_, "field 'tvContent'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // The filter row is looked up once, then both cast into llFilter and given the click handler.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view7f08022b = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitFrag target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIv = null;
    target.tvContent = null;
    target.empty_view = null;
    target.tvButton = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;

    // Removing the listener stops the row from keeping a reference to the fragment.
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
  }
}
