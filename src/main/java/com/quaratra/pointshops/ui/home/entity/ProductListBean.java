/*
 * Wraps the records of a paged product response; ClassifyActivity appends them and treats fewer
 * than 10 as the last page.
 */
package com.quaratra.pointshops.ui.home.entity;

import java.util.List;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;

/**
 * One page of products.
 */
public class ProductListBean {

    private List<ProductBean> records;

    public List<ProductBean> getRecords() {
        return records;
    }
}
