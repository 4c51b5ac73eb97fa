/*
 * Resolves a map of ChronoField values into an ISO LocalDate under a ResolverStyle, and tests ISO
 * leap years. resolveYmd removes each field as it consumes it and may add derived YEAR and
 * MONTH_OF_YEAR entries, so the map changes even when no date results. An epoch day is taken first
 * if present. Otherwise a proleptic month is folded into year and month, and year-of-era with era
 * into a proleptic year. Year-based combinations are then tried in a fixed order: month and day,
 * month with aligned week and day, day of year, then aligned week of year.
 */
package o;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.chrono.ChronoLocalDate;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

public final class IsoResolver
    extends ChronologyBase
    implements Serializable {

    /**
     * The singleton instance.
     */
    public static final IsoResolver INSTANCE = new IsoResolver();

    /**
     * Private, so INSTANCE is the only object made of this class.
     */
    private IsoResolver() {}

    /**
     * Checks if the year is a leap year, according to the ISO proleptic
     * calendar system rules.
     * <p>
     * In general, a year is a leap year if it is divisible by four without
     * remainder. However, years divisible by 100, are not leap years, with
     * the exception of years divisible by 400 which are.
     * <p>
     * For example, 1904 is a leap year it is divisible by 4.
     * 1900 was not a leap year as it is divisible by 100, however 2000 was a
     * leap year as it is divisible by 400.
     *
     * @param prolepticYear the ISO proleptic year to check
     * @return true if the year is a leap year, false otherwise
     */
    public static boolean isLeapYear(long prolepticYear) {
        // Masking with 3 tests divisibility by four for negative years as well: -4 & 3 is 0 while
        // -1 & 3 is 3, so year -4 is a leap year under the same rule.
        return ((prolepticYear & 3) == 0) && ((prolepticYear % 100) != 0 || (prolepticYear % 400) == 0);
    }

    /**
     * Returns the resolved date, or null when the map holds no combination handled here. Keys are
     * ChronoField and values Long, so a value of another type fails its cast with
     * ClassCastException.
     */
    public static ChronoLocalDate resolveYmd(Map fieldValues, ResolverStyle mode) {
        ChronoLocalDate date = null;

        ChronoField cf = ChronoField.EPOCH_DAY;
        // An epoch day wins over every other field: it is removed and converted directly, and
        // every other field stays in the map untouched.
        if (fieldValues.containsKey(cf)) {
            long day = (Long) fieldValues.remove(cf);
            date = LocalDate.ofEpochDay(day);
        } else {
            cf = ChronoField.PROLEPTIC_MONTH;
            Long proleptic = (Long) fieldValues.remove(cf);
            if (proleptic != null) {
                // Only LENIENT skips the range check; SMART and STRICT reject a proleptic month
                // outside ChronoField's range.
                if (mode != ResolverStyle.LENIENT) {
                    long value = proleptic.longValue();
                    if (!(value >= cf.range().getMinimum() && value <= cf.range().getMaximum())) {
                        throw new DateTimeException("Invalid value for " + cf + " (valid values " + cf.range() + "): " + value);
                    }
                }
                // Floor arithmetic keeps negative values right: 24241 gives month 24241 mod 12 + 1
                // = 2 of year 2020, and -1 gives month 12 of year -1, where plain % and / would
                // give month 0 of year 0.
                putFieldValue(fieldValues, ChronoField.MONTH_OF_YEAR, Math.floorMod(proleptic, 12L) + 1);
                putFieldValue(fieldValues, ChronoField.YEAR, Math.floorDiv(proleptic, 12L));
            }

            // first normalize year-of-era to year-proleptic
            cf = ChronoField.YEAR_OF_ERA;
            Long yoe = (Long) fieldValues.remove(cf);
            if (yoe != null) {
                if (mode != ResolverStyle.LENIENT) {
                    long value = yoe.longValue();
                    if (!(value >= cf.range().getMinimum() && value <= cf.range().getMaximum())) {
                        throw new DateTimeException("Invalid value for " + cf + " (valid values " + cf.range() + "): " + value);
                    }
                }
                // ERA is consumed together with the year-of-era, and any value other than 0 or 1
                // is rejected below.
                Long era = (Long) fieldValues.remove(ChronoField.ERA);
                if (era == null) {
                    Long year = (Long) fieldValues.get(ChronoField.YEAR);
                    if (mode == ResolverStyle.STRICT) {
                        // do not invent era if strict, but do cross-check with year
                        if (year == null) {
                            // With no year to cross-check, STRICT puts the year-of-era back and
                            // derives no year, so no year-based date can form from it.
                            fieldValues.put(cf, yoe);
                        } else {
                            long ly = year.longValue();
                            long lyoe = yoe.longValue();
                            // A positive year keeps the year-of-era, otherwise it becomes 1 - yoe:
                            // yoe 5 with year -3 gives 1 - 5 = -4, which replaces YEAR.
                            long ymd = ly > 0 ? lyoe : Math.subtractExact(1, lyoe);
                            putFieldValue(fieldValues, ChronoField.YEAR, ymd);
                        }
                    } else {
                        // default (lenient and smart) allow year-of-era to imply era if required
                        long longYoe = yoe.longValue();
                        // A missing year counts as positive, so yoe 2024 on its own becomes year
                        // 2024.
                        long ymd = (year == null || year.longValue() > 0 ? longYoe : Math.subtractExact(1, longYoe));
                        putFieldValue(fieldValues, ChronoField.YEAR, ymd);
                    }
                } else if (era == 1) {
                    putFieldValue(fieldValues, ChronoField.YEAR, yoe);
                } else if (era == 0) {
                    // Era 0 counts backwards from year 1: yoe 1 gives year 0 and yoe 2 gives year
                    // -1.
                    long ymd = Math.subtractExact(1, yoe);
                    putFieldValue(fieldValues, ChronoField.YEAR, ymd);
                } else {
                    throw new DateTimeException("Invalid value for era: " + era);
                }
            } else if (fieldValues.containsKey(ChronoField.ERA)) {
                // An era without a year-of-era is range-checked in every mode, LENIENT included,
                // and stays in the map.
                cf = ChronoField.ERA;
                Long era = (Long) fieldValues.get(cf);
                long value = era.longValue();
                if (!(value >= cf.range().getMinimum() && value <= cf.range().getMaximum())) {
                    throw new DateTimeException("Invalid value for " + cf + " (valid values " + cf.range() + "): " + value);
                }
            }

            cf = ChronoField.YEAR;
            // YEAR is removed only once a complete combination around it is found, so a partial
            // set leaves YEAR and its companions in place for the next test.
            if (fieldValues.containsKey(cf)) {
                if (fieldValues.containsKey(ChronoField.MONTH_OF_YEAR)) {
                    if (fieldValues.containsKey(ChronoField.DAY_OF_MONTH)) {
                        long year = (Long) fieldValues.remove(cf);
                        int y;
                        int m;
                        int d;
                        // The year must fit YEAR's int range in every mode, LENIENT included,
                        // since the LocalDate factories below take an int year.
                        y = cf.range().checkValidIntValue(year, cf);
                        if (mode == ResolverStyle.LENIENT) {
                            // LENIENT turns month and day into zero-based offsets from 1 January:
                            // month 13 day 0 adds 12 months then -1 day, giving 31 December of y.
                            long m01 = Math.subtractExact((Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR), 1);
                            long d01 = Math.subtractExact((Long) fieldValues.remove(ChronoField.DAY_OF_MONTH), 1);
                            LocalDate monthStart = LocalDate.of(y, 1, 1).plusMonths(m01);
                            // A zero day offset keeps the month start and skips the epoch-day
                            // round trip.
                            date = d01 == 0? monthStart: LocalDate.ofEpochDay(Math.addExact(monthStart.toEpochDay(), d01));
                        } else {
                            long som = (Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR);
                            m = ChronoField.MONTH_OF_YEAR.range().checkValidIntValue(som, ChronoField.MONTH_OF_YEAR);
                            long sodm = (Long) fieldValues.remove(ChronoField.DAY_OF_MONTH);
                            d = ChronoField.DAY_OF_MONTH.range().checkValidIntValue(sodm, ChronoField.DAY_OF_MONTH);
                            // SMART clamps the day to the month's length, e.g. 31 April becomes 30
                            // April. STRICT passes the day to LocalDate.of unchanged.
                            if (mode == ResolverStyle.SMART) {
                                switch (m) {
                                    case 4:
                                    case 6:
                                    case 9:
                                    case 11:
                                        d = Math.min(d, 30);
                                        break;
                                    case 2:
                                        // Same leap rule as isLeapYear written inline: for 2023 it
                                        // is false, so 30 February 2023 becomes 28 February.
                                        boolean flag = (y & 3L) == 0L && (y % 100L != 0L || y % 400L == 0L);
                                        d = Math.min(d, Month.FEBRUARY.length(flag));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // In STRICT an impossible day such as 30 February makes LocalDate.of
                            // throw DateTimeException.
                            date = LocalDate.of(y, m, d);
                        }
                        return (LocalDate) date;
                    } else if (fieldValues.containsKey(ChronoField.ALIGNED_WEEK_OF_MONTH)) {
                        if (fieldValues.containsKey(ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH)) {
                            long f = (Long) fieldValues.remove(cf);
                            int y = cf.range().checkValidIntValue(f, cf);
                            if (mode == ResolverStyle.LENIENT) {
                                long m01 = Math.subtractExact((Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR), 1);
                                long w1 = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_MONTH), 1);
                                long d01 = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH), 1);
                                // Month, week and day offsets are added in that order, each
                                // zero-based, so out-of-range values roll into neighbouring
                                // months.
                                date = LocalDate.of(y, 1, 1)
                                    .plus(m01, ChronoUnit.MONTHS)
                                    .plus(w1, ChronoUnit.WEEKS)
                                    .plus(d01, ChronoUnit.DAYS);
                            } else {
                                long fvm = (Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR);
                                int m = ChronoField.MONTH_OF_YEAR.range().checkValidIntValue(fvm, ChronoField.MONTH_OF_YEAR);
                                long fvw = (Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_MONTH);
                                int w = ChronoField.ALIGNED_WEEK_OF_MONTH.range().checkValidIntValue(fvw, ChronoField.ALIGNED_WEEK_OF_MONTH);
                                long fvd = (Long) fieldValues.remove(ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH);
                                int d = ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH.range().checkValidIntValue(fvd, ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH);
                                // Aligned weeks start on the 1st: week 5, day 7 is 4 * 7 + 6 = 34
                                // days after the 1st, past the end of any month. SMART keeps that
                                // later date and STRICT rejects it below.
                                date = LocalDate.of(y, m, 1)
                                    .plus((w - 1) * 7 + (d - 1), ChronoUnit.DAYS);
                                if (mode == ResolverStyle.STRICT && ((LocalDate) date).get(ChronoField.MONTH_OF_YEAR) != m) {
                                    throw new DateTimeException("Strict mode rejected resolved date as it is in a different month");
                                }
                            }
                            return (LocalDate) date;
                        } else if (fieldValues.containsKey(ChronoField.DAY_OF_WEEK)) {
                            long fvf = (Long) fieldValues.remove(cf);
                            int y = cf.range().checkValidIntValue(fvf, cf);
                            if (mode == ResolverStyle.LENIENT) {
                                long fvm = Math.subtractExact((Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR), 1);
                                long fvw = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_MONTH), 1);
                                long fvd = Math.subtractExact((Long) fieldValues.remove(ChronoField.DAY_OF_WEEK), 1);
                                // addPeriod receives zero-based month, week and day-of-week
                                // offsets counted from 1 January.
                                date = addPeriod(LocalDate.of(y, 1, 1), fvm, fvw, fvd);
                            } else {
                                long fvm = (Long) fieldValues.remove(ChronoField.MONTH_OF_YEAR);
                                int m = ChronoField.MONTH_OF_YEAR.range().checkValidIntValue(fvm, ChronoField.MONTH_OF_YEAR);
                                long fvw = (Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_MONTH);
                                int w = ChronoField.ALIGNED_WEEK_OF_MONTH.range().checkValidIntValue(fvw, ChronoField.ALIGNED_WEEK_OF_MONTH);
                                long fvd = (Long) fieldValues.remove(ChronoField.DAY_OF_WEEK);
                                int d = ChronoField.DAY_OF_WEEK.range().checkValidIntValue(fvd, ChronoField.DAY_OF_WEEK);
                                // The week's first day is counted from the 1st, then nextOrSame
                                // moves to the requested weekday: week 1 Monday in a month
                                // starting on a Wednesday lands on the 6th.
                                LocalDate weekStart = LocalDate.of(y, m, 1)
                                    .plus((w - 1) * 7, ChronoUnit.DAYS);
                                date = (LocalDate) TemporalAdjusters.nextOrSame(DayOfWeek.of(d)).adjustInto(weekStart);
                                // A late week and weekday can land past the month's end, which
                                // only STRICT rejects.
                                if (mode == ResolverStyle.STRICT && ((LocalDate) date).get(ChronoField.MONTH_OF_YEAR) != m) {
                                    throw new DateTimeException("Strict mode rejected resolved date as it is in a different month");
                                }
                            }
                            return (LocalDate) date;
                        }
                    }
                }
                // Without a usable day of the month, resolution goes on with the day of the year
                if (fieldValues.containsKey(ChronoField.DAY_OF_YEAR)) {
                    long fvf = (Long) fieldValues.remove(cf);
                    int y = cf.range().checkValidIntValue(fvf, cf);
                    if (mode == ResolverStyle.LENIENT) {
                        // LENIENT day 0 gives an offset of -1, that is 31 December of the previous
                        // year.
                        long fvd = Math.subtractExact((Long) fieldValues.remove(ChronoField.DAY_OF_YEAR), 1);
                        date = LocalDate.ofYearDay(y, 1).plus(fvd, ChronoUnit.DAYS);
                    } else {
                        long fvd = (Long) fieldValues.remove(ChronoField.DAY_OF_YEAR);
                        int d = ChronoField.DAY_OF_YEAR.range().checkValidIntValue(fvd, ChronoField.DAY_OF_YEAR);
                        // Outside LENIENT, only the field's range is checked here.
                        // LocalDate.ofYearDay receives the day as given.
                        date = LocalDate.ofYearDay(y, d);
                    }
                } else if (fieldValues.containsKey(ChronoField.ALIGNED_WEEK_OF_YEAR)) {
                    if (fieldValues.containsKey(ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR)) {
                        long fvf = (Long) fieldValues.remove(cf);
                        int y = cf.range().checkValidIntValue(fvf, cf);
                        if (mode == ResolverStyle.LENIENT) {
                            long w1 = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_YEAR), 1);
                            long d01 = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR), 1);
                            // Aligned weeks of the year start on 1 January and are added as
                            // zero-based weeks, then days.
                            date = LocalDate.ofYearDay(y, 1)
                                .plus(w1, ChronoUnit.WEEKS)
                                .plus(d01, ChronoUnit.DAYS);
                        } else {
                            long fvw = (Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_YEAR);
                            int w = ChronoField.ALIGNED_WEEK_OF_YEAR.range().checkValidIntValue(fvw, ChronoField.ALIGNED_WEEK_OF_YEAR);
                            long fvd = (Long) fieldValues.remove(ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR);
                            int d = ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR.range().checkValidIntValue(fvd, ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR);
                            // Week 53 day 7 is 52 * 7 + 6 = 370 days after 1 January, always in
                            // the next year, which STRICT rejects below.
                            date = LocalDate.ofYearDay(y, 1)
                                .plus((w - 1) * 7 + (d - 1), ChronoUnit.DAYS);
                            if (mode == ResolverStyle.STRICT && ((LocalDate) date).get(ChronoField.YEAR) != y) {
                                throw new DateTimeException("Strict mode rejected resolved date as it is in a different year");
                            }
                        }
                    } else if (fieldValues.containsKey(ChronoField.DAY_OF_WEEK)) {
                        long fvf = (Long) fieldValues.remove(cf);
                        int y = cf.range().checkValidIntValue(fvf, cf);
                        if (mode == ResolverStyle.LENIENT) {
                            long fvw = Math.subtractExact((Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_YEAR), 1);
                            long fvd = Math.subtractExact((Long) fieldValues.remove(ChronoField.DAY_OF_WEEK), 1);
                            // The month offset is 0 because only week and weekday are counted from
                            // 1 January.
                            date = addPeriod(LocalDate.ofYearDay(y, 1), 0, fvw, fvd);
                        } else {
                            long fvw = (Long) fieldValues.remove(ChronoField.ALIGNED_WEEK_OF_YEAR);
                            int w = ChronoField.ALIGNED_WEEK_OF_YEAR.range().checkValidIntValue(fvw, ChronoField.ALIGNED_WEEK_OF_YEAR);
                            long fvd = (Long) fieldValues.remove(ChronoField.DAY_OF_WEEK);
                            int d = ChronoField.DAY_OF_WEEK.range().checkValidIntValue(fvd, ChronoField.DAY_OF_WEEK);
                            LocalDate weekStart = LocalDate.ofYearDay(y, 1)
                                .plus((w - 1) * 7, ChronoUnit.DAYS);
                            // nextOrSame moves from the week's first day to the requested weekday
                            // and may cross into the next year.
                            date = (LocalDate) TemporalAdjusters.nextOrSame(DayOfWeek.of(d)).adjustInto(weekStart);
                            if (mode == ResolverStyle.STRICT && ((LocalDate) date).get(ChronoField.YEAR) != y) {
                                throw new DateTimeException("Strict mode rejected resolved date as it is in a different year");
                            }
                        }
                    }
                }
            }
        }
        // Reached from the epoch-day, day-of-year and week-of-year paths. It holds null when
        // nothing matched, including a YEAR with no usable companions.
        return (LocalDate) date;
    }

}
