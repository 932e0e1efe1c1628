/*
 * Binds MyProfitActivity's tab layout, pager and four text fields to views in its window. Back and
 * cash clicks go to onViewClicked(View), which tells them apart by id. The constructor does all
 * the lookups and listener setup; unbind undoes them and can run only once.
 */
package com.quaratra.pointshops.ui.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.google.android.material.tabs.TabLayout;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  private View rlBackView;

  private View llCashView;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Looks views up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is missing or the view has
    // another type, so a layout change shows up at binding time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv_viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvTotalDaozhang = Utils.findRequiredViewAsType(source, R.id.tv_total_daozhang, "field 'tvTotalDaozhang'", TextView.class);
    target.tvDongjie = Utils.findRequiredViewAsType(source, R.id.tv_dongjie, "field 'tvDongjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Each listener
    // forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onViewClicked'");
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvCashBalance = null;
    target.tvTotalDaozhang = null;
    target.tvDongjie = null;

    // Removing the listeners drops their captured reference to the activity before the view fields
    // are released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
  }
}
