package app;

/** The standard date-time fields, each with its fixed range. */
public enum StandardDateTimeField implements DateTimeField {
    DAY_OF_WEEK(1, 7), DAY_OF_MONTH(1, 31), MONTH_OF_YEAR(1, 12), HOUR_OF_DAY(0, 23),
    MINUTE_OF_HOUR(0, 59), SECOND_OF_MINUTE(0, 59);

    private final ValueRange range;

    StandardDateTimeField(long minimum, long maximum) {
        this.range = new ValueRange(minimum, maximum);
    }

    @Override
    public ValueRange range() {
        return range;
    }

    @Override
    public ValueRange rangeRefinedBy(DateTimeAccessor accessor) {
        return accessor.range(this);
    }
}
