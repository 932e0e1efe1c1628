/*
 * Connects CashRecordActivity's annotated fields to views found in its window and routes
 * back-button clicks to onViewClicked. The constructor assigns the fields and installs a
 * debouncing click listener. unbind reverses this and may be called only once.
 */
package com.quaratra.pointshops.ui.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  private View rlBackView;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(final CashRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here, with the field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CashRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.empty_view = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view itself is released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
