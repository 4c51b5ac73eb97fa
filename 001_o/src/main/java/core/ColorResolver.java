package core;

/** Another name the callers use for {@link o.ColorHelper}. */
public class ColorResolver extends o.ColorHelper {
}
