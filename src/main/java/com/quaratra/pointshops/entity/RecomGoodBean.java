package com.quaratra.pointshops.entity;

/**
 * A recommended product on the mine tab.
 */
public class RecomGoodBean {

}
