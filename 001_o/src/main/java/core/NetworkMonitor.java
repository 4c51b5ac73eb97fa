package core;

/**
 * From API 28 on, network events come from a network callback ({@link o.WifiPolicy}), registered
 * on construction.
 */
public class NetworkMonitor {
    private final o.WifiPolicy policy;

    public NetworkMonitor() {
        policy = new o.WifiPolicy();
    }
}
