package com.quaratra.pointshops.ui.mine;

import com.quaratra.pointshops.ui.goods.BaseOrderActivity;

/**
 * All the user's orders: the order tabs opened on "全部".
 */
public class OrderListActivity extends BaseOrderActivity {
}
