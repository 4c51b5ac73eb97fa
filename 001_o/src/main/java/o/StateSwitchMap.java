/*
 * Table from StateKinds ordinals to case numbers 1 to 4 for switch statements. Slots that are
 * never assigned stay 0.
 */
package o;

abstract class StateSwitchMap {
    // Maps state kind indexes to switch case numbers
    static final int[] mapping;

    static {
        StateKinds.values();
        mapping = new int[5];
        try {
            // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot 0
            // instead of failing class initialization.
            mapping[StateKinds.ordinal(5)] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StateKinds.ordinal(2)] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StateKinds.ordinal(1)] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StateKinds.ordinal(4)] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
