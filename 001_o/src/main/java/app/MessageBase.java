package app;

/**
 * The base of the generated messages of the protobuf runtime bundled in measurement
 * (GeneratedMessageLite). Only its operations are used here.
 */
public abstract class MessageBase {

    /**
     * What a generated message's dynamic method is asked to do (MethodToInvoke). The shrinker turned
     * the enum into int constants numbered from 1 in declaration order; values() lists them.
     */
    public static final class Operation {
        /** Read the memoized "is initialized" state. */
        public static final int FIRST = 1;
        /** Store the "is initialized" state. */
        public static final int SECOND = 2;
        /** Build the message info that drives the schema. */
        public static final int THIRD = 3;
        /** Make a new mutable instance. */
        public static final int FOURTH = 4;
        /** Make a new builder. */
        public static final int FIFTH = 5;
        /** Return the default instance. */
        public static final int SIXTH = 6;
        /** Return the parser. */
        public static final int SEVENTH = 7;

        private static final int[] VALUES = {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};

        private Operation() {
        }

        /** Every operation, in declaration order (a new array on each call). */
        public static int[] values() {
            return VALUES.clone();
        }
    }
}
