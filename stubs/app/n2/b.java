// Stand-in for RxBus as the obfuscated build names it (n2.b): hands each post on to the served
// RxBus (com.hwangjr.rxbus).
package n2;

import com.hwangjr.rxbus.RxBus;

public class b {
    private static final b INSTANCE = new b();

    protected b() {}

    /** The bus. */
    public static b a() {
        return INSTANCE;
    }

    /** Posts event to the subscribers of tag. */
    public void h(String tag, Object event) {
        RxBus.get().post(tag, event);
    }
}
