package o;

import com.google.android.gms.internal.measurement.zzig;

/**
 * The runtime's per-type schema: makes new instances of message type T and freezes them once they
 * have been read.
 */
public interface MessageSchema<T> {
    T newInstance();

    void makeImmutable(T message);

    /** Reads the fields encoded in data from position up to limit into message. */
    void mergeFrom(T message, byte[] data, int position, int limit, DecodeState state) throws zzig;

    /**
     * Reads a group's fields from position until the end-group tag endGroup and returns the position
     * just past that tag.
     */
    int parseGroup(T message, byte[] data, int position, int limit, int endGroup, DecodeState state) throws zzig;
}
