package o;

/**
 * The runtime's per-type schema: makes new instances of message type T and freezes them once they
 * have been read.
 */
public interface MessageSchema<T> {
    T newInstance();

    void makeImmutable(T message);
}
