// Stand-in for SmartRefreshLayout's OnRefreshListener (refresh-layout-kernel), under its real names.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The layout is refreshing. */
    void onRefresh(RefreshLayout refreshLayout);
}
