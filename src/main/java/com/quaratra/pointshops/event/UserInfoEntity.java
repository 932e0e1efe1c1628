package com.quaratra.pointshops.event;

/**
 * A third-party login result holding the user id.
 */
public class UserInfoEntity {

    /**
     * Null when the response lacks data, so check it before reading userId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
