/*
 * Single-method interface that turns a primitive double into an arbitrary object.
 */
package o;

public interface DoubleMapper {

    public abstract Object map(double value);

}
