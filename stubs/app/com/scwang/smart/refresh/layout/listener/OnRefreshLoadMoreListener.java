// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (refresh-layout-kernel), under its
// real name: hears refresh and load-more.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    /** The layout is loading more. */
    void onLoadMore(RefreshLayout refreshLayout);
}
