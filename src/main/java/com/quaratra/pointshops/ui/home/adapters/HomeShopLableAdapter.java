/*
 * Shows a row of product labels and highlights one of them. The highlighted label's title is drawn
 * at size 19 with its description in the highlight colour, and the others at size 14 in grey. The
 * choice is kept as labelId and matched by id during binding. setData keeps the current choice if
 * that id is still present and otherwise falls back to the first label, or to an empty id for a
 * null or empty list.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.HomeShopTopEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeShopLableAdapter extends BaseQuickAdapter<HomeShopTopEntity.ProductLabelListBean, BaseViewHolder> {
    /**
     * Id of the highlighted label; convert compares each row's id against it.
     */
    String labelId = ""; //选择的标签id
    List<HomeShopTopEntity.ProductLabelListBean> data = new ArrayList<>();


    Context context;

    public HomeShopLableAdapter(Context context, List<HomeShopTopEntity.ProductLabelListBean> data) {
        super(R.layout.item_shop_lable, data);
        this.data = data;
        this.context = context;
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void setData(List<HomeShopTopEntity.ProductLabelListBean> data) {
        this.data = data;
        //判断选择的labelId是否在传入的标签数据包含在刷新，不包含显示第一个
        if (data == null || data.size() == 0) {
            labelId = "";
            notifyDataSetChanged();
        } else {
            // Example: with labels a, b and c, a labelId of "b" stays on b, while a labelId of "x"
            // moves to a.
            boolean isContains = false;
            for (HomeShopTopEntity.ProductLabelListBean productLabelListBean : data) {
                // getId() is called on every label here, so each label needs a non-null id.
                if (productLabelListBean.getId().equals(labelId)) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                labelId = data.get(0).getId();
            }
            notifyDataSetChanged();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopTopEntity.ProductLabelListBean item) {
        helper.setText(R.id.tv_home_tab_top, item.getLabelName());
        helper.setText(R.id.tv_home_tab_bot, item.getLabelDesc());
        // The item's id is the receiver of equals, so a label with a null id cannot be bound.
        if (item.getId().equals(labelId)) {
            helper.setTextColor(R.id.tv_home_tab_bot, ColorUtils.getColor(R.color.CFF2634));
            ((TextView) helper.getView(R.id.tv_home_tab_top)).setTextSize(19);
        } else {
            ((TextView) helper.getView(R.id.tv_home_tab_top)).setTextSize(14);
            helper.setTextColor(R.id.tv_home_tab_bot, ColorUtils.getColor(R.color.C999999));
        }
    }

    public String getLabelId() {
        return labelId;
    }

    /**
     * Only stores the id without redrawing; the highlight moves on the next notify or setData
     * call.
     */
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
