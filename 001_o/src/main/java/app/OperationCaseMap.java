/*
 * Fills a lookup table once, when the class loads, that turns operation constants into switch case
 * numbers 1 to 7; any slot that is never set keeps the default 0.
 */
package app;

/**
 * Maps each operation to its case index in a switch.
 */
final class OperationCaseMap {
    /**
     * The table has one slot per operation value, and a constant whose value is n fills slot n -
     * 1.
     */
    static final int[] ORDINAL_MAP = new int[MessageBase.Operation.values().length];

    static {
        // Each store has its own try, so a constant missing at run time leaves only its own slot
        // at 0 and the other stores still run.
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
