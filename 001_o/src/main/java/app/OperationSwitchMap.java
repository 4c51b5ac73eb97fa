/*
 * Builds a second table of the same shape when the class loads, turning operation constants into
 * case numbers 1 to 7, with 0 in any slot left unset.
 */
package app;

/**
 * Maps each operation to its case index in a switch.
 */
final class OperationSwitchMap {
    /**
     * The length comes from the operation count, and the slot index is the constant's value minus
     * one.
     */
    static final int[] ORDINAL_MAP = new int[MessageBase.Operation.values().length];

    static {
        // Only NoSuchFieldError is caught, so a missing constant is skipped while the remaining
        // assignments still run.
        try {
            ORDINAL_MAP[MessageBase.Operation.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.SECOND - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.THIRD - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.FIFTH - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.SIXTH - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ORDINAL_MAP[MessageBase.Operation.SEVENTH - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
