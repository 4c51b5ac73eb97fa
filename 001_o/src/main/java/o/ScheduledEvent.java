/*
 * Immutable parcelable record of two longs, a flag, three strings and a Bundle; CREATOR rebuilds
 * it from a parcel, and writeToParcel writes each field under its own numeric id.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScheduledEvent extends ParcelableBase {

    public static final Parcelable.Creator<ScheduledEvent> CREATOR = new MeasurementInitParamsCreator();
    public final long firstLong;
    public final Bundle extras;
    public final String firstString;
    public final long secondLong;
    public final String thirdString;
    public final boolean flag;
    public final String secondString;

    public ScheduledEvent(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle) {
        this.firstLong = j;
        this.secondLong = j2;
        this.flag = z;
        this.firstString = str;
        this.secondString = str2;
        this.thirdString = str3;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed back to the final write call, so that call must stay
        // last. Ids 1 to 7 tag the fields in order, and changing an id or its type changes the
        // parcel layout a reader must match.
        int header = androidx.activity.R.RemoteActionCompatParcelizer(parcel);
        androidx.activity.R.IconCompatParcelizer(parcel, 1, this.firstLong);
        androidx.activity.R.IconCompatParcelizer(parcel, 2, this.secondLong);
        androidx.activity.R.read(parcel, 3, this.flag);
        androidx.activity.R.read(parcel, 4, this.firstString, false);
        androidx.activity.R.read(parcel, 5, this.secondString, false);
        androidx.activity.R.read(parcel, 6, this.thirdString, false);
        androidx.activity.R.write(parcel, 7, this.extras, false);
        androidx.activity.R.write(parcel, header);
    }
}
