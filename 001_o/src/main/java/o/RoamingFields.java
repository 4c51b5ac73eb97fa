package o;

/**
 * Public constants for quarter-of-year and week-based-year fields and the week-based-years unit,
 * taken from QuarterWeekField and SdpDatabase.
 */
public abstract class RoamingFields {
    public static final SdpFileSystem QUARTER_OF_YEAR;
    public static final SdpFileSystem WEEK_BASED_YEAR;
    public static final PeriodUnit WEEK_BASED_YEARS;
    public static final SdpFileSystem WEEK_OF_WEEK_BASED_YEAR;

    static {
        QuarterWeekField dayOfQuarter = QuarterWeekField.DAY_OF_QUARTER;
        QUARTER_OF_YEAR = QuarterWeekField.QUARTER_OF_YEAR;
        WEEK_OF_WEEK_BASED_YEAR = QuarterWeekField.WEEK_OF_WEEK_BASED_YEAR;
        WEEK_BASED_YEAR = QuarterWeekField.WEEK_BASED_YEAR;
        WEEK_BASED_YEARS = SdpDatabase.WEEK_BASED_YEARS;
        SdpDatabase quarterYears = SdpDatabase.QUARTER_YEARS;
    }
}
