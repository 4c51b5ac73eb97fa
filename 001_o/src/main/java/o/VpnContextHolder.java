package o;

@HolderMarker
public final class VpnContextHolder {

    public final GenericVpnContext vpnContext;

    public VpnContextHolder(GenericVpnContext genericVpnContext) {
        // Rejects a null context here, since the final field cannot be set later.
        app.Checks.checkNotNull(genericVpnContext, "source");
        this.vpnContext = genericVpnContext;
    }
}
