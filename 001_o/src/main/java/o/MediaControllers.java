package o;

import app.SourceController;

/**
 * The TV's HDMI output: its resolution (the board's HDMI-out version, {@link SourceController}) and
 * its sound (the OEM board's HDMI-out mute, OpenSdkSourceManager).
 */
public final class MediaControllers {
    private MediaControllers() {
    }

    public static Video video() {
        return new Video();
    }

    public static Audio audio() {
        return new Audio();
    }

    public static final class Video {
        /** Sets the HDMI-out resolution; null leaves it. */
        public void setOutput(Resolution resolution) {
            if (resolution != null) {
                new SourceController(DeviceState.getContext()).setHdmiVersion(resolution);
            }
        }
    }

    public static final class Audio {
        public void mute() {
            setMuted(true);
        }

        public void unmute() {
            setMuted(false);
        }

        private void setMuted(boolean muted) {
            try {
                PcModule.oemSource(muted ? "setHdmioutMute" : "setHdmioutNotMute", true);
            } catch (ReflectiveOperationException | LinkageError e) {
                android.util.Log.w("MediaControllers", "HDMI-out sound not changed: " + e);
            }
        }
    }
}
