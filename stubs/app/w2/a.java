// Stand-in for LiveEventBus's entry point as the obfuscated build names it (w2.a): hands each call on
// to the served LiveEventBus (com.jeremyliao.liveeventbus).
package w2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

public final class a {
    private a() {}

    /** The event channel for key. */
    public static Channel<Object> a(String key) {
        return new Channel<>(LiveEventBus.get(key));
    }

    /** One key's channel. */
    public static final class Channel<T> {
        private final Observable<T> observable;

        Channel(Observable<T> observable) {
            this.observable = observable;
        }

        /** Posts value to the key's observers. */
        public void a(T value) {
            observable.post(value);
        }

        /** Observes the key while owner is active. */
        public void b(LifecycleOwner owner, Observer<T> observer) {
            observable.observe(owner, observer);
        }
    }
}
