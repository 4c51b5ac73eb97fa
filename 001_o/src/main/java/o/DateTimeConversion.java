package o;

/**
 * A date/time conversion of a printf placeholder, the character after %t (Flogger's date-time
 * format), such as 'Y' for the year or 'H' for the hour of the day.
 */
public final class DateTimeConversion {
    /** The printf conversion characters of date and time values. */
    private static final String CONVERSIONS = "HIklMSLNpzZsQBbhAaCYyjmdeRTrDFc";

    public final char symbol;

    public DateTimeConversion(char symbol) {
        if (CONVERSIONS.indexOf(symbol) < 0) {
            throw new IllegalArgumentException("not a date/time conversion: " + symbol);
        }
        this.symbol = symbol;
    }
}
