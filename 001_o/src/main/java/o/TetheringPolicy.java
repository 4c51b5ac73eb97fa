package o;

import java.time.temporal.Temporal;

/**
 * The bundled java.time copy's zoned date-time (a Temporal that is Comparable), no members of its own.
 */
public interface TetheringPolicy extends Temporal, Comparable
{
}
