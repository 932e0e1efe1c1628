/*
 * Wraps one list of classification records, which stays null until setRecords runs; getRecords
 * returns that same list object.
 */
package com.quaratra.pointshops.ui.goods.entity;

import com.quaratra.pointshops.ui.home.entity.ProductClassifyListBean;

import java.util.List;

public class ClassifyEntity {

    private List<ProductClassifyListBean> records;

    public List<ProductClassifyListBean> getRecords() {
        return records;
    }

    public void setRecords(List<ProductClassifyListBean> records) {
        this.records = records;
    }

}
