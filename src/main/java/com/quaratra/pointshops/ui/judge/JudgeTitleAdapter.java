/*
 * Draws the filter tabs and marks one of them as selected. JudgeActivity calls setSelectPos on a
 * tab tap, which stores the position and redraws all tabs.
 */
package com.quaratra.pointshops.ui.judge;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.CommentTitleBean;

import java.util.List;

public class JudgeTitleAdapter extends BaseQuickAdapter<CommentTitleBean, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, so the first tab appears selected before any tap, matching the starting value
     * "0" of sortPraise.
     */
    private int selectPos;

    public JudgeTitleAdapter(Context context, List<CommentTitleBean> data) {
        super(R.layout.item_judge_title, data);
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentTitleBean item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getName());
        // Compared with the layout position, so the selection follows the tab's place in the list.
        textView.setSelected(selectPos == helper.getLayoutPosition());//选中

    }

}
