package app;

/** A date-time field: its full range, and the range an accessor allows. */
public interface DateTimeField {
    ValueRange range();

    ValueRange rangeRefinedBy(DateTimeAccessor accessor);
}
