/*
 * Binds PostJudgeGoodsActivity. The constructor finds every required view under the source view,
 * casts it, and writes it into the activity's fields. Eight clickable views are sent to
 * target.onClick through debouncing listeners: back, commit, the three image slots and their three
 * close buttons. unbind clears the target, nulls every field, and detaches those eight listeners,
 * and it throws if called again.
 */
package com.quaratra.pointshops.ui.judge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaratra.pointshops.view.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

/**
 * Wires the views and click handlers into PostJudgeGoodsActivity; unbind must be called at most once.
 */
public class PostJudgeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees the null and throws.
   */
  private PostJudgeGoodsActivity target;

  /**
   * The views that received click listeners, kept only so unbind can remove the listeners; rl_back
   * has no activity field, so viewRlBack is its only reference.
   */
  private View viewRlBack;
  private View viewTvCommit;
  private View viewJudgeShowOffer1close;
  private View viewJudgeShowOffer2close;
  private View viewJudgeShowOffer3close;
  private View viewJudgeShowOffer1;
  private View viewJudgeShowOffer2;
  private View viewJudgeShowOffer3;

  /**
   * Searches from the window's decor view, so it only works after the content view is set;
   * otherwise the required lookups throw.
   */
  public PostJudgeGoodsActivity_ViewBinding(PostJudgeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostJudgeGoodsActivity_ViewBinding(final PostJudgeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or has
    // the wrong view type.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.judge_show_content, "field 'etComment'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJudgeContent = Utils.findRequiredViewAsType(source, R.id.tv_judge_content, "field 'tvJudgeContent'", TextView.class);
    // Commit is both a field and a click source, so the view is found once, cast, kept for unbind,
    // and then wired.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // Each debouncing listener drops repeat clicks until its reset runs on the main thread, so a
    // double tap commits only once. Every clickable view ends in the one onClick, which must
    // branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'rbStar'", StarBar.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.post_judge_tv_text_num, "field 'tvTextNum'", TextView.class);
    // The three image slots and their close buttons below follow the same find, cast, keep and
    // wire steps, one pair per slot number 1 to 3.
    view = Utils.findRequiredView(source, R.id.judge_show_offer1, "field 'ivOffer1' and method 'onClick'");
    target.ivOffer1 = Utils.castView(view, R.id.judge_show_offer1, "field 'ivOffer1'", RoundedImageView.class);
    viewJudgeShowOffer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer2, "field 'ivOffer2' and method 'onClick'");
    target.ivOffer2 = Utils.castView(view, R.id.judge_show_offer2, "field 'ivOffer2'", RoundedImageView.class);
    viewJudgeShowOffer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer3, "field 'ivOffer3' and method 'onClick'");
    target.ivOffer3 = Utils.castView(view, R.id.judge_show_offer3, "field 'ivOffer3'", RoundedImageView.class);
    viewJudgeShowOffer3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer1close, "field 'ivClose1' and method 'onClick'");
    target.ivClose1 = Utils.castView(view, R.id.judge_show_offer1close, "field 'ivClose1'", ImageView.class);
    viewJudgeShowOffer1close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer2close, "field 'ivClose2' and method 'onClick'");
    target.ivClose2 = Utils.castView(view, R.id.judge_show_offer2close, "field 'ivClose2'", ImageView.class);
    viewJudgeShowOffer2close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_show_offer3close, "field 'ivClose3' and method 'onClick'");
    target.ivClose3 = Utils.castView(view, R.id.judge_show_offer3close, "field 'ivClose3'", ImageView.class);
    viewJudgeShowOffer3close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three slot containers, the add button and the goods preview views are bound without
    // click handling, so taps on them do nothing here.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.judge_offer1_rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.judge_offer2_rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.judge_offer3_rl3, "field 'rl3'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
    target.rlAddImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
    // Back has only a listener and no field, so viewRlBack is all that lets unbind clear it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the remaining lines can still reach the
    // activity.
    PostJudgeGoodsActivity target = this.target;
    // This check makes unbind usable at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, each of these activity fields reads null, so code running after unbind must
    // not use them.
    target.etComment = null;
    target.tvTitle = null;
    target.tvJudgeContent = null;
    target.tvCommit = null;
    target.rbStar = null;
    target.tvTextNum = null;
    target.ivOffer1 = null;
    target.ivOffer2 = null;
    target.ivOffer3 = null;
    target.ivClose1 = null;
    target.ivClose2 = null;
    target.ivClose3 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.ivAdd = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDes = null;
    target.rlAddImage = null;

    // The listeners capture target, so each is removed before its reference is dropped to keep the
    // views from holding the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewJudgeShowOffer1close.setOnClickListener(null);
    viewJudgeShowOffer1close = null;
    viewJudgeShowOffer2close.setOnClickListener(null);
    viewJudgeShowOffer2close = null;
    viewJudgeShowOffer3close.setOnClickListener(null);
    viewJudgeShowOffer3close = null;
    viewJudgeShowOffer1.setOnClickListener(null);
    viewJudgeShowOffer1 = null;
    viewJudgeShowOffer2.setOnClickListener(null);
    viewJudgeShowOffer2 = null;
    viewJudgeShowOffer3.setOnClickListener(null);
    viewJudgeShowOffer3 = null;
  }
}
