/*
 * Feeds a drop-down list of team sites. Each row is a single-line platform text view showing the
 * site's address name. The row at checkItem is drawn in the highlight color and every other row in
 * the normal text color. setCheckItem moves the highlight and redraws the list.
 */
package com.quaratra.pointshops.ui.profit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.UserBalanceBean;

import java.util.List;

/**
 * The leader's team sites in the filter drop-down; the checked one is highlighted.
 */
class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<UserBalanceBean.UserTeamListBean> list;
    /**
     * -1 means no row is highlighted, since no position ever equals it.
     */
    private int checkItem = -1;

    ListDropDownAdapter(Context context, List<UserBalanceBean.UserTeamListBean> list) {
        this.context = context;
        this.list = list;
    }

    void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; otherwise a new one is inflated from the platform's
        // simple_list_item_1, whose root is the TextView this cast relies on.
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        text.setText(list.get(position).getAddressName());
        text.setTextColor(ColorUtils.getColor(position == checkItem ? R.color.color_FF4456 : R.color.rgb333333));
        return text;
    }
}
