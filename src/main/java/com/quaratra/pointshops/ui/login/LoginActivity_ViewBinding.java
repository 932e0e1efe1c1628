/*
 * Connects LoginActivity's annotated fields and click method to views under a given root; the
 * one-argument constructor uses the activity's window decor view. Each required view is looked up
 * by id and cast to its field's type, and the description string names the field or method for the
 * failure message. Six clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.quaratra.pointshops.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners; views bound only
   * to fields need no reference.
   */
  private View btnRegisterView;
  private View tvSendCodeView;
  private View llCheckView;
  private View llWechatLoginView;
  private View tvToProtocolView;
  private View titleLlBackView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.viewNeedOffset = Utils.findRequiredView(source, R.id.view_need_offset, "field 'viewNeedOffset'");
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The view is looked up once, then both assigned to loginBtn and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_register, "field 'loginBtn'", TextView.class);
    btnRegisterView = view;
    // Repeated taps that come before the listener's posted reset are dropped, ahead of onClick's
    // own checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_code, "field 'sendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // ll_check, ll_wechat_login, tv_to_protocol and title_ll_back bind only the click method, so
    // no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'onClick'");
    llWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_protocol, "method 'onClick'");
    tvToProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    titleLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first call clears target, so a second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding views after unbind.
    target.viewNeedOffset = null;
    target.account = null;
    target.etPwd = null;
    target.loginBtn = null;
    target.sendCode = null;
    target.llOtherLogin = null;
    target.ivCheck = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llWechatLoginView.setOnClickListener(null);
    llWechatLoginView = null;
    tvToProtocolView.setOnClickListener(null);
    tvToProtocolView = null;
    titleLlBackView.setOnClickListener(null);
    titleLlBackView = null;
  }
}
