package o;

/**
 * Aspect ratio (zoom) of the panel picture. Ordinals follow declaration order.
 */
public enum AspectRatio {
    Ratio_16_9,
    Ratio_4_3,
    Ratio_P2P
}
