/*
 * Event object with a single int, isAttention, set in the constructor; with no setter, the value
 * cannot change after creation.
 */
package com.quaratra.pointshops.event;

public class HospViewPageEvent {
    private  int isAttention;

    public HospViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
