// Stand-in for SmartRefreshLayout's RefreshLayout interface (refresh-layout-kernel), under its real
// name: the layout a refresh listener is told about. The code calls none of its members.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
