/*
 * Deprecated interface for objects that supply a ParcelImpl through toParcel.
 */
package o;

import androidx.versionedparcelable.ParcelImpl;

@Deprecated
public interface ParcelableProvider extends VersionedParcel$ParcelException {
    ParcelImpl toParcel();
}
