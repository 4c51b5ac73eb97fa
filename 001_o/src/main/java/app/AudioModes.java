package app;

import o.SoundMode;

/** The server's audio mode names ("Standard", "Custom" ...), the app's sound modes by name. */
public final class AudioModes {
    private AudioModes() {
    }

    /** The sound mode of that name, in any case; another name is refused. */
    public static SoundMode fromName(String name) {
        for (SoundMode mode : SoundMode.values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("unknown audio mode: " + name);
    }
}
