package o;

/**
 * Colour temperature of the panel picture. Ordinals follow declaration order.
 */
public enum ColorTemperature {
    Standard,
    Warm,
    Cold,
    Nature,
    UserDefined
}
