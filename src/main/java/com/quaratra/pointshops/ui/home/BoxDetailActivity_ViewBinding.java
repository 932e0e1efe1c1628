/*
 * Binds BoxDetailActivity's three view fields to its layout and routes clicks on tv_buy and
 * iv_back to onViewClicked through debouncing listeners. unbind reverses every step and may run
 * only once.
 */
package com.quaratra.pointshops.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxDetailActivity_ViewBinding implements Unbinder {
  private BoxDetailActivity target;

  /**
   * Holds the clicked views so that unbind can detach their listeners after the target fields are
   * cleared.
   */
  private View view7f0801c1;

  private View view7f0803fa;

  public BoxDetailActivity_ViewBinding(BoxDetailActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BoxDetailActivity_ViewBinding(final BoxDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with the quoted field and method description.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f0803fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoxDetailActivity target = this.target;
    // A second call throws, because the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0803fa.setOnClickListener(null);
    view7f0803fa = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
  }
}
