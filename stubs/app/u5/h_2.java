// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (refresh-layout-kernel, obfuscated
// build): hears refresh and load-more.
package u5;

import s5.f_2;

public interface h_2 extends g_2 {
    /** The layout is loading more. */
    void y(f_2 refreshLayout);
}
