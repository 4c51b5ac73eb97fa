package o;

import java.time.ZoneId;
import java.time.chrono.Chronology;
import java.time.temporal.TemporalField;
import java.util.HashMap;
import java.util.Map;

/**
 * What one parse of a date-time text has read so far (the bundled time library's parsed state): the
 * field values, the chronology and zone named in the text, and whether a leap second was read.
 * {@link MatcherState} keeps a stack of them, one per optional section.
 */
final class ParseFrame {
    final Map<TemporalField, Long> values = new HashMap<>();
    Chronology options;
    ZoneId zone;
    boolean leapSecond;

    @Override
    public String toString() {
        return values + "," + options + "," + zone;
    }
}
