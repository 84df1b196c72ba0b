// Stand-in for LiveEventBus's entry point as the obfuscated build names it (w2.a): hands each call on
// to the served LiveEventBus (com.jeremyliao.liveeventbus).
package w2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

public final class a {
    private a() {}

    /** The event channel for key. */
    public static Channel a(String key) {
        return new Channel(LiveEventBus.get(key));
    }

    /** One key's channel. */
    public static final class Channel {
        private final Observable<Object> observable;

        Channel(Observable<Object> observable) {
            this.observable = observable;
        }

        /** Posts value to the key's observers. */
        public void a(Object value) {
            observable.post(value);
        }
    }
}
