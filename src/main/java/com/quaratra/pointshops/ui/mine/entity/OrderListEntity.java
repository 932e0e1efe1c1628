package com.quaratra.pointshops.ui.mine.entity;

import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListEntity {

    /**
     * The order rows of one page, in the order the server lists them.
     */
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    /** An order row: the same fields as an order's detail. */
    public static class RecordsEntity extends OrderDetailEntity.UserOrderEntity {
    }
}
