/*
 * Binds AskForHeadActivity's views to its fields and routes taps on the submit text and the back
 * area to onViewClicked, then undoes both on unbind. Lookups throw if a view id is missing or has
 * the wrong type. The two clickable views are kept in their own fields so unbind can remove their
 * listeners after the activity's fields are cleared.
 */
package com.quaratra.pointshops.ui.askforhead;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class AskForHeadActivity_ViewBinding implements Unbinder {
  private AskForHeadActivity target;

  private View tvOkView;

  private View rlBackView;

  @UiThread
  public AskForHeadActivity_ViewBinding(AskForHeadActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForHeadActivity_ViewBinding(final AskForHeadActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // tv_ok is both a field and a click target: it is found as a plain View, kept for unbinding,
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // rl_back has no field in the activity; only its click is bound.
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
  @CallSuper
  public void unbind() {
    AskForHeadActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvOk = null;
    target.titleRoot = null;
    target.etName = null;
    target.etPhone = null;
    target.etCardNum = null;

    // Removing the listeners stops these views from calling back into the released activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
