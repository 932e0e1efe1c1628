/*
 * Exposes a city's name and id as strings, so shared code can read either one.
 */
package com.quaratra.pointshops.listener;

public interface CityInterface {

    String getCityName();

    String getCityId();
}
