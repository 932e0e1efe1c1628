/* Part of the SmartRefreshLayout 1.x replacement in stubs/: a 3.x listener that hands on the 1.x layout. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Other layouts throw ClassCastException here.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
