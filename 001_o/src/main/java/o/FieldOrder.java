package o;

/**
 * The order in which a writer takes a message's fields ({@link FieldWriter#getFieldOrder()}): the
 * runtime's Writer.FieldOrder enum as the int codes it is stored as (its ordinal plus one).
 */
final class FieldOrder {
    private FieldOrder() {
    }

    static final class Order {
        /** Fields go out by rising field number, as they are serialized into a stream. */
        static final int ASCENDING = 1;
        /** Fields go out last to first, as a writer that fills its buffer from the end wants them. */
        static final int DESCENDING = 2;

        private Order() {
        }
    }
}
