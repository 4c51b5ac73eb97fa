/*
 * Each constant is assigned once in the static initializer and is the IsoFields object itself, so
 * identity comparisons with IsoFields members hold; the class is abstract and has no instance
 * members.
 */
package o;

import java.time.temporal.IsoFields;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalUnit;

/**
 * Public constants for quarter-of-year and week-based-year fields and the week-based-years unit,
 * taken from the JDK's IsoFields.
 */
public abstract class RoamingFields {
    public static final TemporalField QUARTER_OF_YEAR;
    public static final TemporalField WEEK_BASED_YEAR;
    public static final TemporalUnit WEEK_BASED_YEARS;
    public static final TemporalField WEEK_OF_WEEK_BASED_YEAR;

    static {
        TemporalField dayOfQuarter = IsoFields.DAY_OF_QUARTER;
        QUARTER_OF_YEAR = IsoFields.QUARTER_OF_YEAR;
        WEEK_OF_WEEK_BASED_YEAR = IsoFields.WEEK_OF_WEEK_BASED_YEAR;
        WEEK_BASED_YEAR = IsoFields.WEEK_BASED_YEAR;
        WEEK_BASED_YEARS = IsoFields.WEEK_BASED_YEARS;
        TemporalUnit quarterYears = IsoFields.QUARTER_YEARS;
    }
}
