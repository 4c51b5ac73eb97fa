package o;

/** Another name the callers use for {@link DeviceState}: where the app's services are found. */
public class ServiceLocator extends DeviceState {

    /** The running application. */
    public static IxlabexAgentApplication app() {
        return getInstance();
    }
}
