/*
 * Enum of three constants; ALL_VENDORS holds them in declaration order.
 */
package o;

public enum TouchVendor {
    Kindermann,
    TouchView,
    Xnoova;
    
    private static final TouchVendor[] ALL_VENDORS = {Kindermann, TouchView, Xnoova};
}
