package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DataSyncPolicy from a SafeParcel, reading the field ids 2 to 5 that
 * DataSyncPolicy.writeToParcel writes. An absent field keeps null or 0.
 */
public final class DataSyncPolicyCreator implements Parcelable.Creator<DataSyncPolicy> {
    @Override
    public final DataSyncPolicy[] newArray(int size) {
        return new DataSyncPolicy[size];
    }

    @Override
    public final DataSyncPolicy createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ParamsBundle params = null;
        String origin = null;
        long timeout = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: name = SafeParcelReader.createString(parcel, header); break;
                case 3: params = SafeParcelReader.createParcelable(parcel, header, ParamsBundle.CREATOR); break;
                case 4: origin = SafeParcelReader.createString(parcel, header); break;
                case 5: timeout = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSyncPolicy(name, params, origin, timeout);
    }
}
