/*
 * Enumerates selectable video input sources, with None as an explicit no-source value.
 */
package common;

public enum InputSource {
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
