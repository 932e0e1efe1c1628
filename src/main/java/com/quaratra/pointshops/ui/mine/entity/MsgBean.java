/*
 * Holds one page of notice records from the notice list request. Each record carries an id, title,
 * content, creation time and read flag.
 */
package com.quaratra.pointshops.ui.mine.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One page of notices; isRead "0" is unread.
 */
public class MsgBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {

        private String id;
        private String noticeTitle;
        private String noticeContent;
        private String createTime;
        private String isRead;

        public String getId() {
            return id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * This is the only setter. The notice list uses it to flip a record to "1" locally when a
         * read event names its id, without refetching.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
