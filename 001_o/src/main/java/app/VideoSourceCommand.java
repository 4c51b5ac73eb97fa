package app;

/** Switches the board to this input (SourceController.setInputSource). */
public final class VideoSourceCommand {
    public final DeviceService.Call message;

    public VideoSourceCommand(VideoSource source) {
        this.message = context -> new SourceController(context).setInputSource(source.input);
    }
}
