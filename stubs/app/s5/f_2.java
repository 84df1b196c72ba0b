// Stand-in for SmartRefreshLayout's RefreshLayout interface (refresh-layout-kernel, obfuscated
// build, s5.f_2): the layout a refresh listener is told about. The code calls none of its members.
package s5;

public interface f_2 {
}
