package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A user property of the measurement service as it travels in a SafeParcel (the property part of
 * a RecordParcel): its name, when it was set, its value (a long, a string or a double; the others
 * null), and the origin that set it. Version 1 parcels carried double values as floats.
 */
public final class StateParcel extends o.ParcelableBase {
    public static final Parcelable.Creator<StateParcel> CREATOR = new Parcelable.Creator<StateParcel>() {
        @Override
        public StateParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            String name = null;
            long timestamp = 0L;
            Long longValue = null;
            Float floatValue = null;
            String stringValue = null;
            String origin = null;
            Double doubleValue = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 4: longValue = SafeParcelReader.readLongObject(parcel, header); break;
                    case 5: floatValue = SafeParcelReader.readFloatObject(parcel, header); break;
                    case 6: stringValue = SafeParcelReader.createString(parcel, header); break;
                    case 7: origin = SafeParcelReader.createString(parcel, header); break;
                    case 8: doubleValue = SafeParcelReader.readDoubleObject(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            if (versionCode == 1 && floatValue != null) {
                doubleValue = floatValue.doubleValue();
            }
            return new StateParcel(name, timestamp, longValue, stringValue, origin, doubleValue);
        }

        @Override
        public StateParcel[] newArray(int size) {
            return new StateParcel[size];
        }
    };

    private static final int VERSION_CODE = 2;

    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public StateParcel(String name, long timestamp, Long longValue, String stringValue, String origin, Double doubleValue) {
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    /** The value that is set: the long, else the double, else the string (null when none). */
    public Object getValue() {
        if (longValue != null) {
            return longValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        return stringValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, VERSION_CODE);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeLong(parcel, 3, timestamp);
        SafeParcelWriter.writeLongObject(parcel, 4, longValue, false);
        SafeParcelWriter.writeFloatObject(parcel, 5, null, false);
        SafeParcelWriter.writeString(parcel, 6, stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
