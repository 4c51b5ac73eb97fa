package o;

/** The input source to put back on the panel. */
public final class VpnSettings {
    public final GenericVpnContext profile;

    public VpnSettings(GenericVpnContext source) {
        this.profile = source;
    }
}
