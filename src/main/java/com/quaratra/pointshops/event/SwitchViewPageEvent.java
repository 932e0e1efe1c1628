/*
 * Event object with a single int, isAttention, fixed at construction; only a getter exposes it.
 */
package com.quaratra.pointshops.event;

public class SwitchViewPageEvent {
    private  int isAttention;

    public SwitchViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
