package com.quaratra.pointshops.listener;

/**
 * The position is the index of the clicked item in the category list.
 */
public interface CommonOnItemClickListener {
    /**
     * 分类列表，item 点击事件
     * @param position
     */
    void onItemClick(int position);
}
