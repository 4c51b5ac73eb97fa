package o;

/** Reads the server's HDMI-out resolution: the app's names (Res4k, Res2k, Automatic), any case. */
public final class ResolutionParser {
    public static final ResolutionParser INSTANCE = new ResolutionParser();

    private ResolutionParser() {
    }

    /** Null for a missing or unknown name. */
    public static Resolution parse(String name) {
        for (Resolution resolution : Resolution.values()) {
            if (resolution.name().equalsIgnoreCase(name)) {
                return resolution;
            }
        }
        return null;
    }
}
