/*
 * Wraps a non-null input source in a public final field; null is rejected at construction.
 */
package o;

import common.InputSource;

@HolderMarker
public final class VpnContextHolder {

    public final InputSource vpnContext;

    public VpnContextHolder(InputSource genericVpnContext) {
        app.Checks.checkNotNull(genericVpnContext, "source");
        this.vpnContext = genericVpnContext;
    }
}
