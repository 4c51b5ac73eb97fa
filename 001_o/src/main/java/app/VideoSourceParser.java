package app;

import common.InputSource;

/**
 * Reads a server's video source name: the app's own names ("Hdmi2", any case) or the board's
 * ("HDMI2", "OPS", "TYPEC"). Null for a name it does not know.
 */
public final class VideoSourceParser {
    public static final VideoSourceParser INSTANCE = new VideoSourceParser();

    private VideoSourceParser() {
    }

    public static VideoSource parse(String name) {
        if (name == null) {
            return null;
        }
        for (InputSource input : InputSource.values()) {
            if (input.name().equalsIgnoreCase(name)) {
                return new VideoSource(input);
            }
        }
        InputSource board = NetworkCodec.fromSourceName(name.toUpperCase(java.util.Locale.ROOT));
        return board == InputSource.Android && !"ANDROID".equalsIgnoreCase(name) ? null : new VideoSource(board);
    }
}
