/*
 * A region row read through its id and name, implementing CityInterface.
 */
package com.quaratra.pointshops.entity;

import com.quaratra.pointshops.listener.CityInterface;

/**
 * A region row: province, city or district.
 */
public class GetCityBean implements CityInterface {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
