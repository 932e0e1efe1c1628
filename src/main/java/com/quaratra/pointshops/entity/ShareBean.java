/*
 * Share content: a title, title text, an image and a local URL, all strings.
 */
package com.quaratra.pointshops.entity;

public class ShareBean {
    public String title;
    public String titleInfo;
    public String img;
    public String localUrl;
}
