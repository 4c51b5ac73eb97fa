package o;

import java.time.temporal.ChronoField;

public abstract class DateTimeFieldMap {

    // Maps field ordinals to the case numbers used by switches over DateTimeField
    public static final int[] $SwitchMap$o$DateTimeField = new int[ChronoField.values().length];

    static {
        // Each slot is filled in its own try. If a constant is missing at run time, only that slot
        // stays zero.
        try {
            $SwitchMap$o$DateTimeField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$DateTimeField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
