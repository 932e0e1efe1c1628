/*
 * Looks up the four comment-section views of a HolderComment inside its item view and stores them
 * in the holder's fields, then nulls those same four fields on unbind. The constructor must run
 * before unbind, and unbind can run only once, because it clears the stored target and throws when
 * it finds the target already null.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;

public class GoodsDetailAdapter$HolderComment_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.HolderComment target;

  @UiThread
  public GoodsDetailAdapter$HolderComment_ViewBinding(GoodsDetailAdapter.HolderComment target,
      View source) {
    this.target = target;

    target.goodsDetialCommentNum = Utils.findRequiredViewAsType(source, R.id.goods_detial_comment_num, "field 'goodsDetialCommentNum'", TextView.class);
    target.goodsDetialComment = Utils.findRequiredViewAsType(source, R.id.goods_detial_comment, "field 'goodsDetialComment'", TextView.class);
    target.goodsDetialCommentRecyclerview = Utils.findRequiredViewAsType(source, R.id.goods_detial_comment_recyclerview, "field 'goodsDetialCommentRecyclerview'", RecyclerView.class);
    target.llCommentRoot = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'llCommentRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.HolderComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the null check above
    // instead of writing to a released holder.
    this.target = null;

    target.goodsDetialCommentNum = null;
    target.goodsDetialComment = null;
    target.goodsDetialCommentRecyclerview = null;
    target.llCommentRoot = null;
  }
}
