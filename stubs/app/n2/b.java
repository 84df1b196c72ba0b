// Stand-in for the app's RxBus wrapper under its obfuscated name (n2.b), handing on to the served
// RxBus.
package n2;

import com.hwangjr.rxbus.RxBus;

public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Posts the event under the tag. */
    public void h(String tag, Object event) {
        RxBus.get().post(tag, event);
    }
}
