/*
 * Connects NearSiteFragment's five view fields to the inflated layout and routes taps on
 * tv_point_num to the fragment's no-argument onViewClicked. unbind clears those fields and that
 * listener, and a second call throws because target is already null.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearSiteFragment_ViewBinding implements Unbinder {
  private NearSiteFragment target;

  private View tvPointNumView;

  public NearSiteFragment_ViewBinding(final NearSiteFragment target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // tv_point_num is both a field and a click target, so it is looked up once as a View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum' and method 'onViewClicked'");
    target.tvPointNum = Utils.castView(view, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    tvPointNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearSiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvPointNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    // Detaching the listener drops the view's reference to the anonymous listener that captures
    // the fragment.
    tvPointNumView.setOnClickListener(null);
    tvPointNumView = null;
  }
}
