/*
 * Connects the fields of MineAdapter.MyInfoHeadViewHolder to the views of an inflated header row.
 * The constructor looks up each of the seventeen views by id and casts it, and unbind() drops them
 * all again. ButterKnife.bind in the holder's constructor reaches this class, so every field is
 * filled before the holder registers itself as click listener on seven of them.
 */
package com.quaratra.pointshops.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder between construction and unbind(); null afterwards marks the bindings
   * as cleared.
   */
  private MineAdapter.MyInfoHeadViewHolder target;

  @UiThread
  public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws with the quoted field name in the message.
    // For example, iv_myinfo_head_img must be a RoundedImageView, or the header cannot be created.
    // The field names do not always match their ids, as with tv_nickname bound to tvNicknames.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNicknames = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNicknames'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'ivGet'", ImageView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_myInfo, "field 'rlMyInfo'", RelativeLayout.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_browser = Utils.findRequiredViewAsType(source, R.id.ll_browser, "field 'll_browser'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.tv_browser, "field 'tvBrowser'", TextView.class);
    target.ivMyMsg = Utils.findRequiredViewAsType(source, R.id.iv_my_msg, "field 'ivMyMsg'", ImageView.class);
    // This is the dot whose visibility the adapter switches according to the read flag in the user
    // data.
    target.ivMyMsgPoint = Utils.findRequiredViewAsType(source, R.id.iv_my_msg_point, "field 'ivMyMsgPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdapter.MyInfoHeadViewHolder target = this.target;
    // Clearing target first means a second unbind throws here instead of nulling fields on a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's bind code and click handler would find null views, so the holder
    // must not be bound again.
    target.ivHeadImg = null;
    target.tvNicknames = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.ivGet = null;
    target.rlMyInfo = null;
    target.llPoint = null;
    target.llIdentity = null;
    target.llProfit = null;
    target.ll_collect = null;
    target.ll_browser = null;
    target.tvPoint = null;
    target.tvBalance = null;
    target.tvCollect = null;
    target.tvBrowser = null;
    target.ivMyMsg = null;
    target.ivMyMsgPoint = null;
  }
}
