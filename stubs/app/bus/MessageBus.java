// Stand-in for the app's message bus (bus.MessageBus, not available here): posts on the served RxBus.
package bus;

import com.hwangjr.rxbus.RxBus;

public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus get() {
        return INSTANCE;
    }

    /** Posts the event under the tag. */
    public void post(String tag, Object event) {
        RxBus.get().post(tag, event);
    }
}
