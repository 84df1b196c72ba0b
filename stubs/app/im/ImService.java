// Stand-in for the IM cloud's message service, which can't be reached from here: this device's
// conversations kept in memory. A sent message is stored in its conversation and the listeners hear
// of it; drafts and unread counts are kept per conversation.
package im;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImService {
    private ImService() {}

    /** One message: type "text", "image", "gift" or "tip"; text and path as the type needs. */
    public static final class Message {
        public String id;
        public String conversation;
        public String sender;
        public String type;
        public String text;
        public String path;
        public long time = System.currentTimeMillis();
    }

    /** Told the conversation whose messages changed. */
    public interface Listener {
        void onChanged(String conversation);
    }

    private static final Map<String, List<Message>> conversations = new HashMap<>();
    private static final Map<String, String> drafts = new HashMap<>();
    private static final Map<String, Integer> unread = new HashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void send(Message message) {
        synchronized (conversations) {
            conversations.computeIfAbsent(message.conversation, k -> new ArrayList<>()).add(message);
            unread.merge(message.conversation, 1, Integer::sum);
        }
        for (Listener l : listeners) l.onChanged(message.conversation);
    }

    public static List<Message> history(String conversation) {
        synchronized (conversations) {
            return new ArrayList<>(conversations.getOrDefault(conversation, new ArrayList<>()));
        }
    }

    public static void delete(String conversation, String id) {
        synchronized (conversations) {
            List<Message> list = conversations.get(conversation);
            if (list != null) list.removeIf(m -> m.id.equals(id));
        }
        for (Listener l : listeners) l.onChanged(conversation);
    }

    public static int unread(String conversation) {
        synchronized (conversations) {
            return unread.getOrDefault(conversation, 0);
        }
    }

    public static void markRead(String conversation) {
        synchronized (conversations) {
            unread.remove(conversation);
        }
    }

    public static void setDraft(String conversation, String text) {
        synchronized (conversations) {
            drafts.put(conversation, text);
        }
    }

    public static String draft(String conversation) {
        synchronized (conversations) {
            return drafts.getOrDefault(conversation, "");
        }
    }

    public static void addListener(Listener l) {
        listeners.add(l);
    }

    public static void removeListener(Listener l) {
        listeners.remove(l);
    }

    /** Forgets every conversation (a new log-in, a test). */
    public static void clear() {
        synchronized (conversations) {
            conversations.clear();
            drafts.clear();
            unread.clear();
        }
    }
}
