package o;

import android.os.Parcelable;

/**
 * Base of the records written field by field into a Parcel (each subclass writes its own fields and
 * names its creator): none of them holds a file descriptor.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
