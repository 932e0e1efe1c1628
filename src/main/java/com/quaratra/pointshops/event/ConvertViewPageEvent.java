/*
 * Immutable event carrying one int, isAttention, which is fixed at construction and read through
 * its getter.
 */
package com.quaratra.pointshops.event;

public class ConvertViewPageEvent {
    private  int isAttention;

    public ConvertViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
