/*
 * Connects MinePersonalTelActivity's annotated fields and click method to the inflated layout. The
 * constructor looks up each required view, assigns the activity fields, and attaches listeners
 * that forward all three clicks to onViewClicked. It keeps the clickable views so that unbind can
 * detach their listeners and null out the activity's field references.
 */
package com.quaratra.pointshops.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class MinePersonalTelActivity_ViewBinding implements Unbinder {
  private MinePersonalTelActivity target;

  private View view2131231897;

  private View view2131231838;

  private View view2131231517;

  public MinePersonalTelActivity_ViewBinding(MinePersonalTelActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MinePersonalTelActivity_ViewBinding(final MinePersonalTelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_ettel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvSend field and its click handler, so the description names both
    // for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send_code, "field 'tvSend'", TextView.class);
    view2131231897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_back has no field in the activity and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalTelActivity target = this.target;
    // A second call to unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTel = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvOk = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231838.setOnClickListener(null);
    view2131231838 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
  }
}
