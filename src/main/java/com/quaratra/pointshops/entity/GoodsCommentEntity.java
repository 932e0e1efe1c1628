/*
 * One page of a product's comments, each a read-only record whose values are all Strings.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * One page of a product's comments.
 */
public class GoodsCommentEntity {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String content;
        private String createTime;
        /**
         * The rating arrives as text, so code that draws stars must parse it first.
         */
        private String evaluateLevel;
        private String headImg;
        /**
         * All images of a comment come in one String, not a list, so callers split it themselves.
         */
        private String imgs;
        private String userNickname;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvaluateLevel() {
            return evaluateLevel;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImgs() {
            return imgs;
        }

        public String getUserNickname() {
            return userNickname;
        }
    }
}
