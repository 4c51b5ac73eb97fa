package o;

public abstract class DateTimeFieldMap {

    // Maps field ordinals to the case numbers used by switches over DateTimeField
    public static final int[] $SwitchMap$o$DateTimeField = new int[DateTimeField.values().length];

    static {
        // Each slot is filled in its own try. If a constant is missing at run time, only that slot
        // stays zero.
        try {
            $SwitchMap$o$DateTimeField[DateTimeField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$DateTimeField[DateTimeField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
