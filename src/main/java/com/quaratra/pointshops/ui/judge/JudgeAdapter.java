/*
 * Renders each review row: avatar, nickname, date, text, a star bar sized to the review's level,
 * and up to three thumbnails taken from a comma-separated image string. The thumbnail ids are the
 * same ones JudgeActivity registers for child clicks. Rows without images hide the whole thumbnail
 * container.
 */
package com.quaratra.pointshops.ui.judge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.quaratra.pointshops.utils.GlideUtils;

import java.util.List;

public class JudgeAdapter extends BaseQuickAdapter<GoodsCommentEntity.RecordsBean, BaseViewHolder> {
    private static final String TAG = "JudgeAdapter";
    private Context mContext;

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position, int state);
    }

    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The context is kept for the Glide loads in convert.
     */
    public JudgeAdapter(Context context, List<GoodsCommentEntity.RecordsBean> data) {
        super(R.layout.item_judge, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentEntity.RecordsBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView goods_judge_iv1 = helper.getView(R.id.goods_judge_iv1);
        ImageView goods_judge_iv2 = helper.getView(R.id.goods_judge_iv2);
        ImageView goods_judge_iv3 = helper.getView(R.id.goods_judge_iv3);
        AppCompatRatingBar itemCommentStar = helper.getView(R.id.item_comment_star);

        GlideUtils.loadHeadImage(mContext, item.getHeadImg(), iv_head);
        helper.setText(R.id.goods_judge_name, item.getUserNickname());
        helper.setText(R.id.goods_judge_date, item.getCreateTime());
        helper.setText(R.id.goods_judge_content, item.getContent());
        String evaluateLevel = item.getEvaluateLevel();
        // The level defaults to 0. A null or non-numeric value makes parseInt throw, which is
        // caught and printed, so the row shows no stars.
        int level = 0;
        try {
            level = Integer.parseInt(evaluateLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Setting both the star count and the rating to the level draws exactly that many stars,
        // all filled. A level of "4" gives four full stars, not four out of five.
        itemCommentStar.setNumStars(level);
        itemCommentStar.setRating(level);
        String imgs = item.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            helper.setGone(R.id.goods_judge_ll, false);
            // Images past the third are not shown in the row, though the activity's viewer still
            // pages through all of them. For example, "a,b,c,d" shows a, b and c.
            String[] split = imgs.split(",");
            if (split.length == 1) {
                GlideUtils.loadImage(mContext, split[0], goods_judge_iv1, R.mipmap.icon_default);
                // Visibility is set on every branch because rows are recycled, and a view may
                // still carry the state of an earlier review.
                goods_judge_iv1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the empty slots in the layout.
                goods_judge_iv2.setVisibility(View.INVISIBLE);
                goods_judge_iv3.setVisibility(View.INVISIBLE);
            } else if (split.length == 2) {
                GlideUtils.loadImage(mContext, split[0], goods_judge_iv1, R.mipmap.icon_default);
                GlideUtils.loadImage(mContext, split[1], goods_judge_iv2, R.mipmap.icon_default);

                goods_judge_iv1.setVisibility(View.VISIBLE);
                goods_judge_iv2.setVisibility(View.VISIBLE);
                goods_judge_iv3.setVisibility(View.INVISIBLE);
            } else {
                GlideUtils.loadImage(mContext, split[0], goods_judge_iv1, R.mipmap.icon_default);
                GlideUtils.loadImage(mContext, split[1], goods_judge_iv2, R.mipmap.icon_default);
                GlideUtils.loadImage(mContext, split[2], goods_judge_iv3, R.mipmap.icon_default);

                goods_judge_iv1.setVisibility(View.VISIBLE);
                goods_judge_iv2.setVisibility(View.VISIBLE);
                goods_judge_iv3.setVisibility(View.VISIBLE);
            }
        } else {
            helper.setGone(R.id.goods_judge_ll, true);
        }
    }
}
