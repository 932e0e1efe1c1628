package com.quaratra.pointshops.entity;

/**
 * A configured banner on the mine tab.
 */
public class SystemConfigBean {

}
