package o;

/**
 * Reads whether a settings pane of the TV board can be touched (true) or is blocked (false),
 * from the board's settings manager; null when the device has none.
 */
public class NetworkPolicyReader {
    private final NetworkType type;

    public NetworkPolicyReader(NetworkType type) {
        this.type = type;
    }

    public Boolean read() {
        Object manager = EventDispatcher.settingsManager();
        if (manager == null) {
            return null;
        }
        try {
            return (Boolean) manager.getClass().getMethod("getSettingsTouchable", String.class).invoke(manager, type.key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
