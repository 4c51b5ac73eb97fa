package report;

import common.InputSource;
import o.AspectRatio;
import o.PictureMode;

/** The names the report gives the TV values: the app's own enum names. */
public final class Formatter {
    public static final Formatter INSTANCE = new Formatter();

    private Formatter() {
    }

    public static String formatInputSource(InputSource source) {
        return source.name();
    }

    public static String formatAspectRatio(AspectRatio ratio) {
        return ratio.name();
    }

    public static String formatPictureMode(PictureMode mode) {
        return mode.name();
    }

    public static String formatHdmiResolution(HdmiData data) {
        return data.resolution.name();
    }

    public static String formatColorTemperature(ColorData data) {
        return data.colorTemperature.name();
    }

    public static String formatSoundMode(SoundModeData data) {
        return data.soundMode.name();
    }
}
