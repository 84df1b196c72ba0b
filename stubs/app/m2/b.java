// Stand-in for the RxBus entry point as the obfuscated build names it (m2.b): hands on to the served
// RxBus (com.hwangjr.rxbus).
package m2;

import com.hwangjr.rxbus.RxBus;

public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Posts event to the subscribers of tag. */
    public void h(String tag, Object event) {
        RxBus.get().post(tag, event);
    }
}
