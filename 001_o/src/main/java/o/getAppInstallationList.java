/*
 * Keeps the HostAuth given to its constructor and declares AppInstallation, which adds no members
 * to its supertypes.
 */
package o;

import android.os.Parcelable;

public final class getAppInstallationList {
    public final HostAuth hostAuth;
    @addOrUpdateNoTouchArea
    public interface AppInstallation extends setUsbDeviceDefaultPackage, Parcelable, setVolumeButtonRotationState.write, Comparable, ApduMessage, switchScreenStatus {
    }

    public getAppInstallationList(HostAuth hostAuth) {
        this.hostAuth = hostAuth;
    }

}
