package o;

import java.time.chrono.Chronology;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;

/**
 * The bundled java.time copy's local date (a Temporal, TemporalAdjuster and Comparable) with its
 * calendar system.
 */
public interface ShareListPolicy extends Temporal, TemporalAdjuster, Comparable
{
    Chronology fastEncryption();
}
