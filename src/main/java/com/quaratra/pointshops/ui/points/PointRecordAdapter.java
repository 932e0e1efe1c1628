/*
 * Binds each points record to an item_point_record row, filling the title, creation time and
 * points value. The value is labelled "points earned" or "points spent" according to one flag
 * shared by all rows.
 */
package com.quaratra.pointshops.ui.points;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;

import java.util.List;

public class PointRecordAdapter extends BaseQuickAdapter<PointRecordListEntity, BaseViewHolder> {

    boolean isPointGet=true;
    Context context;

    public PointRecordAdapter(Context context,List<PointRecordListEntity> data) {
        super(R.layout.item_point_record, data);
        this.context=context;
    }

    /**
     * Only the flag changes here; rows already on screen keep their old label until they are bound
     * again.
     */
    public void setPointGet(boolean pointGet) {
        isPointGet = pointGet;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordListEntity item) {
        helper.setText(R.id.tv_title, item.getReasonTypeStr());
        helper.setText(R.id.tv_startTime, item.getCreateTime());
        helper.setText(R.id.tv_point_get, item.getIntegralNum());
        if (isPointGet) {
            helper.setText(R.id.tv_3, "获得积分：");
        } else {
            helper.setText(R.id.tv_3, "消耗积分：");
        }


    }
}
