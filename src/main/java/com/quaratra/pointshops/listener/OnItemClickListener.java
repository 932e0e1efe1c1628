/*
 * Callback for a pick in an AddressSelector, passing the chosen city along with its parent
 * position and its own position.
 */
package com.quaratra.pointshops.listener;

import com.quaratra.pointshops.view.address.AddressSelector;

public interface OnItemClickListener {

    void itemClick(AddressSelector addressSelector, CityInterface city, int parentPosition, int position);

}
