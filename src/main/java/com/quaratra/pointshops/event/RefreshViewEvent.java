/*
 * Immutable event carrying one int, isAttention, which is set once in the constructor and read
 * through its getter.
 */
package com.quaratra.pointshops.event;

public class RefreshViewEvent {
    private  int isAttention;

    public RefreshViewEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
