/*
 * One image entry with an id and two URL fields.
 */
package com.quaratra.pointshops.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImgsBean implements MultiItemEntity {
    public String id;

    @Override
    public int getItemType() {
        return 1;
    }

    public String imgUrl;
    public String url;
}
