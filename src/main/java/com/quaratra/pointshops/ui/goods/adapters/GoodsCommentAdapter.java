/*
 * Fills each row of the goods comment list from a GoodsCommentEntity.RecordsBean. It sets the
 * nickname, time and text, loads the avatar with Glide, and sets a star rating parsed from a
 * string field. BaseQuickAdapter inflates item_goods_comment and calls convert once per row it
 * binds.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentEntity.RecordsBean, BaseViewHolder> {
    /**
     * Used only as the Glide context for avatar loads, so images follow the lifecycle of whatever
     * context the caller passes.
     */
    Context context;

    public GoodsCommentAdapter(Context context, List<GoodsCommentEntity.RecordsBean> list) {
        super(R.layout.item_goods_comment, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentEntity.RecordsBean item) {
        helper.setText(R.id.item_comment_username, item.getUserNickname());
        helper.setText(R.id.item_comment_time, item.getCreateTime());
        helper.setText(R.id.item_comment_content, item.getContent());
        // The default avatar shows both while loading and when the load fails. centerInside scales
        // the image to fit without cropping.
        Glide.with(this.context).load(item.getHeadImg()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerInside().into((RoundedImageView) helper.getView(R.id.item_user_img));
        AppCompatRatingBar starBar = helper.getView(R.id.item_comment_star);
        // The level arrives as text and must parse as a whole number. A null, empty or decimal
        // value such as "4.5" makes parseInt throw, and star then stays 0.
        String starStr = item.getEvaluateLevel();
        int star = 0;
        try {
            star = Integer.parseInt(starStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The star count is set equal to the rating, so "3" draws exactly three filled stars with
        // no empty ones, and 0 draws no stars at all.
        starBar.setNumStars(star);
        starBar.setRating(star);
    }
}
