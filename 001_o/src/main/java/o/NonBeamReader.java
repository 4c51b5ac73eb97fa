/*
 * Temporal query that yields a region-based zone ID from a temporal object, or null when it has no
 * zone or only a fixed ZoneOffset.
 */
package o;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;

public final class NonBeamReader implements TemporalQuery {
    /**
     * Shared instance; the private constructor keeps this the only one.
     */
    public static final NonBeamReader INSTANCE = new NonBeamReader();
    
    @Override
    public final Object queryFrom(final TemporalAccessor source) {
        // Returns the queried value, treating both absence and a ZoneOffset as null.
        final ZoneId value = source.query(TemporalQueries.zoneId());
        return (value == null || value instanceof ZoneOffset) ? null : value;
    }
    
    private NonBeamReader() {
    }
}
