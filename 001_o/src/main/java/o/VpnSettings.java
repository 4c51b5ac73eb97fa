package o;

import common.InputSource;

/** The input source to put back on the panel. */
public final class VpnSettings {
    public final InputSource profile;

    public VpnSettings(InputSource source) {
        this.profile = source;
    }
}
