/*
 * Binds the views of a HomeMainFragment layout to that fragment's fields and sends four clicks to
 * its onViewClicked. The constructor looks up each id in the source view and fails, naming the
 * quoted field, if a view is missing or has the wrong type. It keeps the four clickable views in
 * its own fields so unbind can detach their listeners. unbind nulls every field it set and works
 * once; a second call throws.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.opensource.svgaplayer.SVGAImageView;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  /**
   * Each clickable view is held here as well as on the target. unbind nulls the target's fields
   * first, and it still needs these copies afterwards to remove the listeners.
   */
  private View tvPointNumClick;

  private View tvCurrentIncomeClick;

  private View tvLookGroupClick;

  private View tvApplyLeaderClick;

  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    target.recyclerViewDaoju = Utils.findRequiredViewAsType(source, R.id.recyclerView_daoju, "field 'recyclerViewDaoju'", RecyclerView.class);
    target.clMyTeam = Utils.findRequiredViewAsType(source, R.id.cl_my_team, "field 'clMyTeam'", ConstraintLayout.class);
    target.llNoTeam = Utils.findRequiredViewAsType(source, R.id.ll_no_team, "field 'llNoTeam'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum' and method 'onViewClicked'");
    target.tvPointNum = Utils.castView(view, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    tvPointNumClick = view;
    // With the debouncing listener, rapid repeated taps reach onViewClicked only once. All four
    // listeners call the same target method, so onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_income, "field 'tvCurrentIncome' and method 'onViewClicked'");
    target.tvCurrentIncome = Utils.castView(view, R.id.tv_current_income, "field 'tvCurrentIncome'", TextView.class);
    tvCurrentIncomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentCountdown = Utils.findRequiredViewAsType(source, R.id.tv_current_countdown, "field 'tvCurrentCountdown'", TextView.class);
    target.tvCurrentChanlv = Utils.findRequiredViewAsType(source, R.id.tv_current_chanlv, "field 'tvCurrentChanlv'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_group, "field 'tvLookGroup' and method 'onViewClicked'");
    target.tvLookGroup = Utils.castView(view, R.id.tv_look_group, "field 'tvLookGroup'", TextView.class);
    tvLookGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumInvite = Utils.findRequiredViewAsType(source, R.id.tv_num_invite, "field 'tvNumInvite'", TextView.class);
    target.tvNumAward = Utils.findRequiredViewAsType(source, R.id.tv_num_award, "field 'tvNumAward'", TextView.class);
    target.mSVGA = Utils.findRequiredViewAsType(source, R.id.mSVGA, "field 'mSVGA'", SVGAImageView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    // tv_apply_leader has no field on the fragment, so only its view is looked up and given a
    // listener. unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_apply_leader, "method 'onViewClicked'");
    tvApplyLeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDaoju = null;
    target.clMyTeam = null;
    target.llNoTeam = null;
    target.tvPointNum = null;
    target.tvCurrentIncome = null;
    target.tvCurrentCountdown = null;
    target.tvCurrentChanlv = null;
    target.llTime = null;
    target.tvLookGroup = null;
    target.tvNumInvite = null;
    target.tvNumAward = null;
    target.mSVGA = null;
    target.llTeam = null;

    // These use the copies kept by this object, because the matching fragment fields were nulled
    // above.
    tvPointNumClick.setOnClickListener(null);
    tvPointNumClick = null;
    tvCurrentIncomeClick.setOnClickListener(null);
    tvCurrentIncomeClick = null;
    tvLookGroupClick.setOnClickListener(null);
    tvLookGroupClick = null;
    tvApplyLeaderClick.setOnClickListener(null);
    tvApplyLeaderClick = null;
  }
}
