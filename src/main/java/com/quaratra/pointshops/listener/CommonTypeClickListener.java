/*
 * Callback that receives a click together with the type string the sender passes.
 */
package com.quaratra.pointshops.listener;

public interface CommonTypeClickListener {
    /**
     *  适用于点击事件
     */
    void onClick(String type);
}
