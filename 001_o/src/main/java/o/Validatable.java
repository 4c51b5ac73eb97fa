/*
 * Reports through isValid whether the implementing object is valid.
 */
package o;

public interface Validatable {
    boolean isValid();
}
