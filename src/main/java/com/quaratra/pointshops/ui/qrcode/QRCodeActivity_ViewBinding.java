/*
 * ButterKnife binding for QRCodeActivity: the constructor finds the flash button, scanner view,
 * next and back views, fills the activity's fields and forwards their clicks to onViewClicked, and
 * unbind undoes this once.
 */
package com.quaratra.pointshops.ui.qrcode;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.pointshops.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View ivflashView;

  private View titleNextView;

  private View titleBackView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or of the wrong type; the text names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'ivFlash' and method 'onViewClicked'");
    target.ivFlash = Utils.castView(view, R.id.btn_flash, "field 'ivFlash'", ImageButton.class);
    ivflashView = view;
    // A debouncing listener, so quick repeated taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlash = null;
    target.mZXingView = null;

    // Listeners are removed so the views no longer hold the activity.
    ivflashView.setOnClickListener(null);
    ivflashView = null;
    titleNextView.setOnClickListener(null);
    titleNextView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
