/*
 * A category name with the boxes it holds, read through getters only.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * A blind-box class with its boxes.
 */
public class BoxListBean {

    private String classifyName;
    private List<RecordsBean> records;

    public String getClassifyName() {
        return classifyName;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One box in the category. Its id, name, image and cost are all kept as Strings.
     */
    public static class RecordsBean {

        private String id;
        private String blindBoxName;
        private String blindBoxImg;
        /**
         * The cost arrives as text, so a caller that needs a number must parse it and handle a
         * null or non-numeric value.
         */
        private String consumeIntergral;

        public String getId() {
            return id;
        }

        public String getBlindBoxName() {
            return blindBoxName;
        }

        public String getBlindBoxImg() {
            return blindBoxImg;
        }

        public String getConsumeIntergral() {
            return consumeIntergral;
        }
    }
}
