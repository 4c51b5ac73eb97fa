/*
 * Carries a named sync policy with its origin, parameter bundle and timeout as an Android
 * Parcelable. The copy constructor keeps name, params and origin from an existing policy and
 * replaces only the timeout. writeToParcel writes the four fields under ids 2 to 5, between an
 * opening call whose returned position is handed to the closing call.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataSyncPolicy extends ParcelableBase {

    public static final Parcelable.Creator<DataSyncPolicy> CREATOR = new DataSyncPolicyCreator();
    public final String origin;

    public final String name;

    public final ParamsBundle params;

    public final long timeout;

    public DataSyncPolicy(String name, ParamsBundle params, String origin, long timeout) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeout = timeout;
    }

    DataSyncPolicy(DataSyncPolicy policy, long timeout) {
        androidx.appcompat.R.RemoteActionCompatParcelizer(policy);
        this.name = policy.name;
        this.params = policy.params;
        this.origin = policy.origin;
        this.timeout = timeout;
    }

    @Override
    public final String toString() {
        String str = this.origin;
        String str2 = this.name;
        String valueOf = String.valueOf(this.params);
        // The 21 is the length of the fixed labels "origin=", ",name=" and ",params=" (7 + 6 + 8).
        // String.valueOf turns a null origin or name into "null", so its length is counted without
        // throwing. The timeout is not printed.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 21 + String.valueOf(str2).length() + valueOf.length());
        sb.append("origin=").append(str).append(",name=").append(str2).append(",params=").append(valueOf);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = androidx.activity.R.RemoteActionCompatParcelizer(parcel);
        androidx.activity.R.read(parcel, 2, this.name, false);
        androidx.activity.R.write(parcel, 3, this.params, i, false);
        androidx.activity.R.read(parcel, 4, this.origin, false);
        androidx.activity.R.IconCompatParcelizer(parcel, 5, this.timeout);
        androidx.activity.R.write(parcel, headerPosition);
    }
}
