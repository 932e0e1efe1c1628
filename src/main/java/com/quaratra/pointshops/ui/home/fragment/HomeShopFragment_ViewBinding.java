/*
 * Connects a HomeShopFragment to the views of its inflated layout and routes taps on three of
 * those views to the fragment's onViewClicked(View); unbind undoes both. The constructor looks up
 * each view by id in source, casting it where a typed field needs it. It keeps the three clickable
 * views in its own fields so unbind can later detach their listeners. unbind can succeed only
 * once, because it nulls target first and a second call then throws IllegalStateException.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeShopFragment_ViewBinding implements Unbinder {
  private HomeShopFragment target;

  private View tvIntegralView;

  private View layoutQrView;

  private View mainSearchLayoutView;

  public HomeShopFragment_ViewBinding(final HomeShopFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.RecyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.recyclerViewCenter1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_center_1, "field 'recyclerViewCenter1'", RecyclerView.class);
    target.recyclerViewCenter2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_center_2, "field 'recyclerViewCenter2'", RecyclerView.class);
    // tv_integral is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    // The clicked view is passed through, so onViewClicked can tell the three sources apart by id;
    // the debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_qr has no field on the fragment, only the click handler, so only the View reference
    // is retained here.
    view = Utils.findRequiredView(source, R.id.layout_qr, "method 'onViewClicked'");
    layoutQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search_layout, "method 'onViewClicked'");
    mainSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerViewClassify = null;
    target.goodsRecyclerView = null;
    target.refreshLayout = null;
    target.recyclerViewLabel = null;
    target.recyclerViewCenter1 = null;
    target.recyclerViewCenter2 = null;
    target.tvIntegral = null;

    // Each listener is cleared before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the fragment.
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    layoutQrView.setOnClickListener(null);
    layoutQrView = null;
    mainSearchLayoutView.setOnClickListener(null);
    mainSearchLayoutView = null;
  }
}
