package o;

/** The HDMI-out settings an output-video action asks for: its resolution (null: left as it is). */
public final class OutputVideoRequest {
    public final Resolution settings;

    public OutputVideoRequest(Resolution resolution) {
        this.settings = resolution;
    }
}
