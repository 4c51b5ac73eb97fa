/*
 * Declares only abstract operations over a message type T bound to Message<T>, with no state or
 * implementation. Subclasses supply each one, and several take a Field and a Builder<T>.
 */
package o;

import java.util.Map;

abstract class FieldSchema<T extends Message<T>> {
    abstract Object lookup(Field p0, MessageInfo p1, int p2);

    abstract void seal(Object p0);

    abstract void parseInto(Reader p0, Object p1, Field p2, Builder<T> p3);

    abstract boolean supports(MessageInfo p0);

    abstract int numberOf(Map.Entry<?, ?> p0);

    /**
     * UT and UB are chosen per call; a UB value comes in as p4 and a UB is returned, with
     * Mapper<UT, UB> p5 tied to the same pair.
     */
    abstract <UT, UB> UB parseEntry(Reader p0, Object p1, Field p2, Builder<T> p3, UB p4, Mapper<UT, UB> p5);

    abstract Builder<T> getBuilder(Object p0);

    abstract void parsePayload(Payload p0, Object p1, Field p2, Builder<T> p3);

    abstract Builder<T> getOrCreateBuilder(Object p0);

    abstract void writeEntry(Writer p0, Map.Entry<?, ?> p1);
}
