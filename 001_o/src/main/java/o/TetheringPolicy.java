package o;

/**
 * Marker policy type for tethering with no members of its own.
 */
public interface TetheringPolicy extends PolicyBase, Comparable
{
}
