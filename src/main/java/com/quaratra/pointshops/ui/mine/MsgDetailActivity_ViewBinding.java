/*
 * Binds MsgDetailActivity's three text views from its layout and routes clicks on the back icon to
 * onViewClicked. unbind clears the text view fields, removes the listener and throws if called
 * twice.
 */
package com.quaratra.pointshops.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // Found as a plain View because only its click is used; a missing id throws an error naming
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener keeps rapid repeated taps from running onViewClicked more than once
    // at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.itemTitle = null;
    target.itemTime = null;
    target.itemContent = null;

    // Removing the listener drops its reference to the activity held through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
