/*
 * Binds MyHistoryListActivity's title views and fragment container, and routes clicks on the
 * right-hand title text and the back area to onViewClicked. The single-argument constructor uses
 * the window's decor view as the lookup root. unbind nulls the activity's fields and detaches both
 * click listeners.
 */
package com.quaratra.pointshops.ui.history;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
  private MyHistoryListActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View tvTitleRightView;

  private View rlBackView;

  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_title_right is both a field and a click target, so the view is cast for the field and
    // given a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FragmentContainerView.class);
    // rl_back has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHistoryListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.fragment_container = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
