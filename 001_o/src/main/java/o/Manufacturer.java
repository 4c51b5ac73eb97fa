/*
 * Enum of five manufacturer constants, with Other as the last one.
 */
package o;

public enum Manufacturer {
    Samsung,
    Ktc,
    Lenovo,
    Cvte,
    Other
}
