package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The parameters of a measurement event: a Bundle carried in a SafeParcel under field id 2. It
 * keeps its own copy, so later changes to the caller's bundle do not show through.
 */
public final class ParamsBundle extends ParcelableBase {
    public static final Parcelable.Creator<ParamsBundle> CREATOR = new Parcelable.Creator<ParamsBundle>() {
        @Override
        public ParamsBundle createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ParamsBundle(bundle);
        }

        @Override
        public ParamsBundle[] newArray(int size) {
            return new ParamsBundle[size];
        }
    };

    private final Bundle bundle;

    public ParamsBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** A copy of the parameters. */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = androidx.activity.R.RemoteActionCompatParcelizer(parcel);
        androidx.activity.R.write(parcel, 2, toBundle(), false);
        androidx.activity.R.write(parcel, header);
    }
}
