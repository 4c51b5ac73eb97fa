/*
 * Three security levels, declared in order from STRICT through SMART to LENIENT.
 */
package o;

public enum SecurityLevel {
    STRICT,
    SMART,
    LENIENT
}
