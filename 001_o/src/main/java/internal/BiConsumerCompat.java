package internal;

/** An action on a key and its value (the bundled backport library's BiConsumer). */
public interface BiConsumerCompat {
    void accept(Object key, Object value);
}
