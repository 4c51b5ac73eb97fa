package o;

/** Another name the callers use for {@link DeviceState}: where the app's services are found. */
public class ServiceLocator extends DeviceState {

    /** The running application. */
    public static IxlabexAgentApplication app() {
        return getInstance();
    }

    /** The panel's input sources, as the video-source knob set sets them. */
    public static app.SourceManager sourceManager() {
        return new app.SourceManager(getContext());
    }
}
