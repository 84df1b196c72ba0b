// Stand-in for SmartRefreshLayout's OnLoadMoreListener (refresh-layout-kernel), under its real names.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** The layout is loading more. */
    void onLoadMore(RefreshLayout refreshLayout);
}
