// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (refresh-layout-kernel), under its
// real name: hears refresh and load-more.
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
