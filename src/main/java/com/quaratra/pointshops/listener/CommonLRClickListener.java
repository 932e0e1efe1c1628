package com.quaratra.pointshops.listener;

/**
 * The key passed to each method identifies the option chosen on that side.
 */
public interface CommonLRClickListener {
    /**
     * 左边点击事件接口，适用于点选
     * @param key
     */
    void onLeftClick(String key);
    /**
     * 右边点击事件接口，适用于点选
     * @param key
     */
    void onRightClick(String key);
}
