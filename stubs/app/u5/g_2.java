// Stand-in for SmartRefreshLayout's OnRefreshListener (refresh-layout-kernel, obfuscated build).
package u5;

import s5.f_2;

public interface g_2 {
    /** The layout is refreshing. */
    void r(f_2 refreshLayout);
}
