/*
 * Share content with a title, subtitle, image and URL, all strings.
 */
package com.quaratra.pointshops.entity;

public class NewShareBean {
    public String title;
    public String subTitle;
    public String img;
    public String url;
}
