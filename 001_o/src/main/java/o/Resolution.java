package o;

/**
 * Resolution of the HDMI output. Ordinals follow declaration order.
 */
public enum Resolution {
    Res2k,
    Res4k,
    Automatic
}
