// Stand-in for the app's message bus (bus.MessageBus): the served RxBus (com.hwangjr.rxbus).
package bus;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

public final class MessageBus {
    private MessageBus() {}

    public static Bus get() {
        return RxBus.get();
    }
}
