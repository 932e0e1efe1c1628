/*
 * Binds NearListActivity. The constructor finds each required view under the source view, casts
 * it, and stores it in the activity's field. Seven clickable views are routed to
 * target.onViewClicked through debouncing listeners, and references to them are kept in this
 * object. unbind clears the target, nulls every bound field and detaches those listeners, and a
 * second call throws.
 */
package com.quaratra.pointshops.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

/**
 * Wires the views and click handlers into NearListActivity; unbind must be called at most once.
 */
public class NearListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private NearListActivity target;

  /**
   * These references exist only so unbind can clear the listeners. iv_back, ll_navigation and
   * ll_phone have no activity field, so these are the only references this class holds to them.
   */
  private View viewIvBack;
  private View viewLlNavigation;
  private View viewLlPhone;
  private View viewTvSequence;
  private View viewLlSequencePoint;
  private View viewIvHeart;
  private View viewLlSequenceMoney;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or every required lookup fails.
   */
  public NearListActivity_ViewBinding(NearListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearListActivity_ViewBinding(final NearListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGroupLeader = Utils.findRequiredViewAsType(source, R.id.tv_group_leader, "field 'tvGroupLeader'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable field view is found once, cast into its field, kept for unbind, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onViewClicked'");
    target.ivHeart = Utils.castView(view, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    viewIvHeart = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap calls onViewClicked once. All seven views share that one method, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are assigned straight into their fields.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvNoTip = Utils.findRequiredViewAsType(source, R.id.tv_no_tip, "field 'tvNoTip'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sequence, "field 'tvSequence' and method 'onViewClicked'");
    target.tvSequence = Utils.castView(view, R.id.tv_sequence, "field 'tvSequence'", TextView.class);
    viewTvSequence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The point and money sorting views are bound as separate text and image fields, so the
    // activity can change each label and icon on its own.
    target.tvSequencePoint = Utils.findRequiredViewAsType(source, R.id.tv_sequence_point, "field 'tvSequencePoint'", TextView.class);
    target.tvSequenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_sequence_money, "field 'tvSequenceMoney'", TextView.class);
    target.ivSequencePoint = Utils.findRequiredViewAsType(source, R.id.iv_sequence_point, "field 'ivSequencePoint'", ImageView.class);
    target.ivSequenceMoney = Utils.findRequiredViewAsType(source, R.id.iv_sequence_money, "field 'ivSequenceMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sequence_point, "field 'llSequencePoint' and method 'onViewClicked'");
    target.llSequencePoint = Utils.castView(view, R.id.ll_sequence_point, "field 'llSequencePoint'", LinearLayout.class);
    viewLlSequencePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sequence_money, "field 'llSequenceMoney' and method 'onViewClicked'");
    target.llSequenceMoney = Utils.castView(view, R.id.ll_sequence_money, "field 'llSequenceMoney'", LinearLayout.class);
    viewLlSequenceMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, with no activity field, so viewIvBack is the sole handle that
    // lets unbind remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onViewClicked'");
    viewLlNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    NearListActivity target = this.target;
    // Only the first call passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gives null, so code running after unbind must
    // not touch them.
    target.ivImg = null;
    target.clInfo = null;
    target.recyclerViewClassify = null;
    target.recyclerView = null;
    target.tvGroupLeader = null;
    target.tvDistance = null;
    target.tvTitle = null;
    target.ivHeart = null;
    target.layoutEmpty = null;
    target.tvNoTip = null;
    target.refreshLayout = null;
    target.tvSequence = null;
    target.tvSequencePoint = null;
    target.tvSequenceMoney = null;
    target.ivSequencePoint = null;
    target.ivSequenceMoney = null;
    target.llSequencePoint = null;
    target.llSequenceMoney = null;

    // Each anonymous listener holds target, so clearing them stops the views from keeping the
    // activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlNavigation.setOnClickListener(null);
    viewLlNavigation = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewTvSequence.setOnClickListener(null);
    viewTvSequence = null;
    viewLlSequencePoint.setOnClickListener(null);
    viewLlSequencePoint = null;
    viewIvHeart.setOnClickListener(null);
    viewIvHeart = null;
    viewLlSequenceMoney.setOnClickListener(null);
    viewLlSequenceMoney = null;
  }
}
