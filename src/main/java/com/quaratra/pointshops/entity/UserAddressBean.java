/*
 * A delivery address held entirely as text. It is Serializable so a whole address can travel as an
 * Intent extra, as the address list and edit screens pass it.
 */
package com.quaratra.pointshops.entity;

import java.io.Serializable;

/**
 * A delivery address; defaultType "1" marks the default one.
 */
public class UserAddressBean implements Serializable {

    private String id;
    private String userName;
    private String userPhone;
    private String addressArea;
    private String addressDetail;
    /**
     * Comma-joined region ids in picking order, as the edit screen builds them; addressArea holds
     * the matching names joined without a separator.
     */
    private String addressIds;
    private String defaultType;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressIds() {
        return addressIds;
    }

    public String getDefaultType() {
        return defaultType;
    }
}
