// Stand-in for LiveEventBus under its second obfuscated name (v2.a): the same bus as w2.a.
package v2;

public final class a {
    private a() {}

    @SuppressWarnings("unchecked")
    public static <T> w2.a.Channel<T> a(String key) {
        return (w2.a.Channel<T>) (w2.a.Channel<?>) w2.a.a(key);
    }
}
