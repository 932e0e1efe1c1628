/*
 * Read-only data for the user centre: one UsersBean with the profile, plus the unread flag, two
 * counts and the service phone. Every value here, counts and amounts included, is a String. A
 * caller must parse before doing arithmetic and gets null for a field the source never filled.
 */
package com.quaratra.pointshops.entity;

/**
 * The user centre: profile, unread notices, counts and the service phone.
 */
public class MineData {

    private UsersBean users;
    /**
     * Held as text, not a boolean, so callers compare its string value.
     */
    private String isread;
    /**
     * Both counts are Strings; parse them before adding or comparing as numbers.
     */
    private String countUserCollectionRecords;
    private String countUserRecord;
    private String customerServiceTel;

    public UsersBean getUsers() {
        return users;
    }

    public String getIsread() {
        return isread;
    }

    public String getCountUserCollectionRecords() {
        return countUserCollectionRecords;
    }

    public String getCountUserRecord() {
        return countUserRecord;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public static class UsersBean {

        private String id;
        private String headImg;
        private String userNickname;
        private String userPhone;
        private String sex;
        private String userBirthday;
        /**
         * identity and identityState are codes kept as text and compared as strings.
         */
        private String identity;
        private String identityState;
        private String idNumber;
        private String realName;
        /**
         * integral and balance are Strings as well, so they keep whatever formatting the source
         * sent, decimals included.
         */
        private String integral;
        private String balance;

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getSex() {
            return sex;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public String getIdentity() {
            return identity;
        }

        public String getIdentityState() {
            return identityState;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getRealName() {
            return realName;
        }

        public String getIntegral() {
            return integral;
        }

        public String getBalance() {
            return balance;
        }
    }
}
