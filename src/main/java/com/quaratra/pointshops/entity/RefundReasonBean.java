/*
 * Read-only list of refund reasons, each an id string paired with the reason text to show.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * The refund reasons to choose from.
 */
public class RefundReasonBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String reason;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }
    }
}
