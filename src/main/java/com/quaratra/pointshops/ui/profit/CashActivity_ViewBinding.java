/*
 * Connects a CashActivity to its layout. The constructor finds six views by id and stores them in
 * the activity's fields. It wires five clickable views (title text, back area, account row,
 * Withdraw-all and Withdraw) to the activity's onViewClicked through debouncing listeners. Those
 * five views are also held here so unbind can remove their listeners, after which the activity's
 * view fields are null. Binding must follow setting the content view, and unbind is allowed only
 * once.
 */
package com.quaratra.pointshops.ui.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes a second unbind throw.
   */
  private CashActivity target;

  private View viewTvTitleRight;

  private View viewRlBack;

  private View viewLlAlipayAccount;

  private View viewTvAll;

  private View viewTvCash;

  public CashActivity_ViewBinding(CashActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for its listener. A missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeated clicks
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_account, "method 'onViewClicked'");
    viewLlAlipayAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    viewTvCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvAlipayAccount = null;
    target.etCount = null;
    target.tvCashBalance = null;
    target.tvTips = null;

    // Listeners are cleared because each one captures target. The fields used here were all set in
    // the constructor, so none of them is null.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlAlipayAccount.setOnClickListener(null);
    viewLlAlipayAccount = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvCash.setOnClickListener(null);
    viewTvCash = null;
  }
}
