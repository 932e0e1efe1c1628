/*
 * Connects HomeBoxFragment to the views in its inflated layout and later lets those views go. The
 * constructor looks up each required view by id, stores the three fields on the fragment, and
 * routes clicks on the point text, record icon and rule icon to onViewClicked. The three clickable
 * views are also kept here so unbind can remove their listeners. unbind works once; a second call
 * throws.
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

public class HomeBoxFragment_ViewBinding implements Unbinder {
  private HomeBoxFragment target;

  private View tvPointNumView;

  private View ivBoxRecordView;

  private View ivBoxRuleView;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain all five
   * ids.
   */
  public HomeBoxFragment_ViewBinding(final HomeBoxFragment target, View source) {
    this.target = target;

    View view;
    // tv_point_num is both a field and a click source, so the same View is assigned to the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum' and method 'onViewClicked'");
    target.tvPointNum = Utils.castView(view, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    tvPointNumView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_box_record, "method 'onViewClicked'");
    ivBoxRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_rule, "method 'onViewClicked'");
    ivBoxRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws. It then nulls the fragment's view fields and
   * detaches each listener, so neither the fragment nor the views keep a reference to the other.
   */
  @Override
  public void unbind() {
    HomeBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointNum = null;
    target.refresh_layout = null;
    target.recyclerView = null;

    tvPointNumView.setOnClickListener(null);
    tvPointNumView = null;
    ivBoxRecordView.setOnClickListener(null);
    ivBoxRecordView = null;
    ivBoxRuleView.setOnClickListener(null);
    ivBoxRuleView = null;
  }
}
