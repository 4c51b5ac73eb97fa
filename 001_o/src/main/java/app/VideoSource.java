package app;

import common.InputSource;

/**
 * An input video source the server names (SetInputVideoSourceAction's "videoSource"), read by
 * VideoSourceParser; with the query and command for it.
 */
public final class VideoSource {
    public final InputSource input;

    public VideoSource(InputSource input) {
        this.input = input;
    }
}
