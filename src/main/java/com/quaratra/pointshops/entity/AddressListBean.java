package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * One page of the user's delivery addresses.
 */
public class AddressListBean {

    /**
     * Null when the parsed data has no records. Check before iterating.
     */
    private List<UserAddressBean> records;

    public List<UserAddressBean> getRecords() {
        return records;
    }
}
