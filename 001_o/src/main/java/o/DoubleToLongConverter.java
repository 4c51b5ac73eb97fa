/*
 * Single-method conversion from a double to a long, usable as a lambda target.
 */
package o;

public interface DoubleToLongConverter
{
    long convert(double value);
}
