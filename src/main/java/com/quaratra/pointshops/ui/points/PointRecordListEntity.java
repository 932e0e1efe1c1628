/*
 * One point record from the server, holding its creation time, point amount and reason text as
 * strings ready for display.
 */
package com.quaratra.pointshops.ui.points;

/**
 * One points record: when, how many and why.
 */
public class PointRecordListEntity {

    private String createTime;
    private String integralNum;
    private String reasonTypeStr;

    public String getCreateTime() {
        return createTime;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public String getReasonTypeStr() {
        return reasonTypeStr;
    }
}
