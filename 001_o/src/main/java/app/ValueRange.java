package app;

/** The valid values of a date-time field, from minimum to maximum. */
public final class ValueRange {
    public final long minimum;
    public final long maximum;

    public ValueRange(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public String toString() {
        return minimum + " - " + maximum;
    }
}
