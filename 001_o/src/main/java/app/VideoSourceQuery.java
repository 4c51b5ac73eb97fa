package app;

/** Asks the board whether it has this input (SourceController.isSourceAvailable). */
public final class VideoSourceQuery {
    public final DeviceService.Call request;

    public VideoSourceQuery(VideoSource source) {
        if (source == null) {
            throw new IllegalArgumentException("no video source");
        }
        this.request = context -> new SourceController(context).isSourceAvailable(source.input);
    }
}
