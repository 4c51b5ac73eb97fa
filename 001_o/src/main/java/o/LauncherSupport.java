package o;

/** Whether the agent's own launcher can be made the home (the device supports device administration). */
public final class LauncherSupport {
    private LauncherSupport() {
    }

    public static boolean isSupported() {
        return FeatureSupport.isSupported();
    }
}
