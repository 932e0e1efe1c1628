/*
 * Links CashResultActivity's three text fields to views in its window. Clicks on the back,
 * personal-center and cash-record views all go to the single onViewClicked(View), which switches
 * on the view id. unbind clears the fields and listeners, and may run only once.
 */
package com.quaratra.pointshops.ui.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class CashResultActivity_ViewBinding implements Unbinder {
  private CashResultActivity target;

  private View rlBackView;

  private View tvPersonCenterView;

  private View tvCashRecordView;

  @UiThread
  public CashResultActivity_ViewBinding(CashResultActivity target) {
    // The activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashResultActivity_ViewBinding(final CashResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once, naming the field, if the layout lacks the id or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. All three
    // listeners pass the clicked view through, so onViewClicked can tell them apart with getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_center, "method 'onViewClicked'");
    tvPersonCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_record, "method 'onViewClicked'");
    tvCashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashResultActivity target = this.target;
    // Throws on a second call, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.tvCount = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling into
    // the finished activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPersonCenterView.setOnClickListener(null);
    tvPersonCenterView = null;
    tvCashRecordView.setOnClickListener(null);
    tvCashRecordView = null;
  }
}
