// Stands in for com.android.setupwizardlib.R of the setup-wizard library (not served by a registry); the
// class-file reader (o.ServerError) uses this name for the record of one method's parameter names.
package com.android.setupwizardlib;

/**
 * Parameter names collected for one method: the local-variable slots from IconCompatParcelizer up to
 * IconCompatParcelizer + read are taken; write holds ",name1,name2..."; RemoteActionCompatParcelizer
 * counts the names taken; MediaBrowserCompat$CustomActionResultReceiver is set once a name is not the
 * compiler's default "argN".
 */
public class R {
    public int IconCompatParcelizer;
    public int read;
    public int RemoteActionCompatParcelizer;
    public boolean MediaBrowserCompat$CustomActionResultReceiver;
    public final StringBuilder write = new StringBuilder();

    public R() {
    }

    public R(int firstSlot, int slotCount) {
        this.IconCompatParcelizer = firstSlot;
        this.read = slotCount;
    }
}
