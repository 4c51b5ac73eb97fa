package o;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.chrono.ChronoLocalDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

/**
 * The shared part of the bundled java.time backport's calendar systems (its
 * {@code AbstractChronology}): the steps a date resolver takes on the parsed field values.
 */
public abstract class ChronologyBase {

    /**
     * Puts a resolved field value into the parsed values; a different value already there for the
     * field is a conflict.
     */
    protected static void putFieldValue(Map fieldValues, ChronoField field, long value) {
        Long old = (Long) fieldValues.get(field);
        if (old != null && old.longValue() != value) {
            throw new DateTimeException("Conflict found: " + field + " " + old + " differs from " + field + " " + value);
        }
        fieldValues.put(field, value);
    }

    /**
     * The date {@code months} months and {@code weeks} weeks after {@code base}, moved on to the
     * day of week {@code dayOfWeek} (1 is Monday; values outside 1 to 7 roll over into weeks).
     */
    protected static ChronoLocalDate addPeriod(ChronoLocalDate base, long months, long weeks, long dayOfWeek) {
        ChronoLocalDate date = base.plus(months, ChronoUnit.MONTHS).plus(weeks, ChronoUnit.WEEKS);
        if (dayOfWeek > 7) {
            date = date.plus((dayOfWeek - 1) / 7, ChronoUnit.WEEKS);
            dayOfWeek = ((dayOfWeek - 1) % 7) + 1;
        } else if (dayOfWeek < 1) {
            date = date.plus(Math.subtractExact(dayOfWeek, 7) / 7, ChronoUnit.WEEKS);
            dayOfWeek = ((dayOfWeek + 6) % 7) + 1;
        }
        return date.with(TemporalAdjusters.nextOrSame(DayOfWeek.of((int) dayOfWeek)));
    }
}
