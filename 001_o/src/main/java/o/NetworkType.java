package o;

/** The network settings panes of the TV board, with the key the board's settings service uses. */
public enum NetworkType {
    Network("network"),
    WiFi("wifi"),
    Ethernet("ethernet"),
    HotSpot("hotspot"),
    Bluetooth("bluetooth");

    public final String key;

    NetworkType(String key) {
        this.key = key;
    }
}
