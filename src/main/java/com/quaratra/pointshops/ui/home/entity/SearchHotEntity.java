/*
 * Holds the hot-word list, where each record has only the word text; SearchActivity shows it as a
 * tag and searches it when tapped.
 */
package com.quaratra.pointshops.ui.home.entity;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchHotEntity {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String searchName;

        public String getSearchName() {
            return searchName;
        }
    }
}
