package o;

/**
 * A video input source of the panel (same constants as {@link common.InputSource}).
 */
public enum GenericVpnContext {
    Hdmi,
    Hdmi1,
    Hdmi2,
    Hdmi3,
    Hdmi4,
    Dp,
    Pc,
    Dvd,
    AndroidSlot,
    Vga1,
    Vga2,
    Ypbpr,
    Av,
    Atv,
    Dtv,
    Android,
    Record,
    TypeC1,
    TypeC2,
    Usb,
    None
}
