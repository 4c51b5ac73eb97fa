/*
 * Rebuilds a ScheduledEvent from a safe-parcel. It validates the object header to learn where the
 * object ends, reads fields by id until that position, checks that it stopped exactly there and
 * builds the object from what was read.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementInitParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array type matches the ScheduledEvent objects created below.
        return new ScheduledEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0, null and false.
        long first = 0L;
        long second = 0L;
        String third = null;
        String fourth = null;
        String fifth = null;
        Bundle bundle = null;
        boolean flag = false;

        int header;
        while (parcel.dataPosition() < end) {
            header = SafeParcelReader.readHeader(parcel);
            // Ids 1 and 2 are longs, 3 a boolean, 4 to 6 strings and 7 a Bundle; unknown ids are
            // skipped, so parcels with extra fields still read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field id order, 1 through 7.
        return new ScheduledEvent(first, second, flag, third, fourth, fifth, bundle);
    }
}
