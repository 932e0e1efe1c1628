/*
 * Wraps the nearby-tab response: the current user and a page object whose records list holds the
 * team sites. Each record carries userTeamId to identify the site, display text, an image, a
 * distance string and coordinates as strings. The page object keeps only the records, so any
 * paging state must be tracked by whoever requests the pages.
 */
package com.quaratra.pointshops.ui.home.entity;

import java.util.List;
import com.quaratra.pointshops.entity.UserBean;

/**
 * The nearby tab: the user and a page of team sites, nearest first.
 */
public class NearSiteEntity {

    private UserBean users;
    private UserTeamListVoIPageBean userTeamListVoIPage;

    public UserBean getUsers() {
        return users;
    }

    public UserTeamListVoIPageBean getUserTeamListVoIPage() {
        return userTeamListVoIPage;
    }

    /**
     * Holds no page number or total, only the records of the current page.
     */
    public static class UserTeamListVoIPageBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * The site's id, the only field in a record that identifies the site rather than
             * describing it.
             */
            private String userTeamId;
            private String addressName;
            private String addressDesc;
            private String addressImg;
            private String userNickname;
            /**
             * Distance as text; nothing here parses it or sorts the records by it.
             */
            private String juli;
            /**
             * Latitude and longitude as strings; parse both before passing them to any location
             * API.
             */
            private String latitude;
            private String longitude;

            public String getUserTeamId() {
                return userTeamId;
            }

            public String getAddressName() {
                return addressName;
            }

            public String getAddressDesc() {
                return addressDesc;
            }

            public String getAddressImg() {
                return addressImg;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getJuli() {
                return juli;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
