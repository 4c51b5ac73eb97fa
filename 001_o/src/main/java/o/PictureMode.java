package o;

/**
 * Picture mode of the panel. Ordinals follow declaration order.
 */
public enum PictureMode {
    Lightness,
    Standard,
    Soft,
    User,
    Pc,
    EyePro,
    Dynamic
}
