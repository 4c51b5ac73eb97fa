/*
 * Routes each temporal field to one of two accessors through getState, which isSupported, getLong
 * and range all share, so the three always agree on the source. The interface default behind get
 * calls range and getLong, so it follows the same routing. Chronology and zone queries return the
 * stored values rather than asking either accessor.
 */
package o;

import java.time.ZoneId;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.Chronology;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.ValueRange;

/**
 * Field accessor that answers date-based fields from a primary accessor, if there is one,
 * and all other fields from a fallback accessor.
 */
final class FallbackState implements TemporalAccessor {

    private TemporalAccessor fallback;
    private ChronoLocalDate primary;
    private Chronology value;
    private ZoneId sdCardMove;

    FallbackState(final ChronoLocalDate primary,
                  final TemporalAccessor fallback,
                  final Chronology value,
                  final ZoneId sdCardMove) {
        this.primary = primary;
        this.fallback = fallback;
        this.value = value;
        this.sdCardMove = sdCardMove;
    }

    @Override
    public boolean isSupported(TemporalField context) {
        final TemporalAccessor state = getState(context);
        return state.isSupported(context);
    }

    @Override
    public int get(TemporalField context) {
        return TemporalAccessor.super.get(context);
    }

    @Override
    public long getLong(TemporalField context) {
        final TemporalAccessor state = getState(context);
        return state.getLong(context);
    }

    @Override
    public Object query(TemporalQuery key) {
        if (key == TemporalQueries.chronology()) {
            return value;
        } else if (key == TemporalQueries.zoneId()) {
            return sdCardMove;
        }
        // Precision comes from the fallback even when date fields come from primary.
        if (key == TemporalQueries.precision()) {
            return fallback.query(key);
        }
        // Remaining queries run against this object, so they read fields through the same routing.
        return key.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField context) {
        final TemporalAccessor state = getState(context);
        return state.range(context);
    }

    /**
     * Primary needs both a non-null date and a date-based field; with null primary, every field
     * reads from fallback.
     */
    private TemporalAccessor getState(final TemporalField context) {
        final TemporalAccessor state;
        if (primary == null || !context.isDateBased()) {
            state = fallback;
        } else {
            state = primary;
        }
        return state;
    }
}
