package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a typed parcelable written with its presence marker (0 = null).
 */
final class ParcelReader {
    private ParcelReader() {
    }

    static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
