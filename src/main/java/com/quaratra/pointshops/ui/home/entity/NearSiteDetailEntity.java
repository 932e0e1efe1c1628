/*
 * Holds the parsed detail of one team site. This covers its name, description and image, the
 * leader's nickname and phone, its distance and coordinates as text, whether the user has
 * collected it, and the site's product classes.
 */
package com.quaratra.pointshops.ui.home.entity;

import java.util.List;

/**
 * A team site with its leader, distance and product classes.
 */
public class NearSiteDetailEntity {

    private String addressName;
    private String addressDesc;
    private String addressImg;
    private String userNickname;
    private String userPhone;
    /**
     * Distance and coordinates are strings and must be parsed before any maths or map use.
     */
    private String juli;
    private String latitude;
    private String longitude;
    /**
     * A primitive boolean, so it reads false whenever the value was never set.
     */
    private boolean isUserCollectionRecords;
    private List<ProductClassifyListBean> productClassifyList;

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

    public String getUserPhone() {
        return userPhone;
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

    public boolean isIsUserCollectionRecords() {
        return isUserCollectionRecords;
    }

    public List<ProductClassifyListBean> getProductClassifyList() {
        return productClassifyList;
    }
}
