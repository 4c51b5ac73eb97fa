package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Rebuilds a ParcelableRecord from a SafeParcel, reading the field ids 2 to 25 that
 * ParcelableRecord.writeToParcel writes (id 20 is unused). An absent field keeps 0, false or null.
 */
public final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public final ParcelableRecord[] newArray(int size) {
        return new ParcelableRecord[size];
    }

    @Override
    public final ParcelableRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null, title = null, subtitle = null, description = null, url = null;
        String iconUrl = null, tag = null, notes = null, extra = null;
        long updatedTime = 0L, expiresTime = 0L, createdTime = 0L, position = 0L, count = 0L, revision = 0L;
        boolean enabled = false, visible = false, active = false, pinned = false, archived = false;
        int level = 0;
        Boolean verified = null;
        List<String> tags = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: id = SafeParcelReader.createString(parcel, header); break;
                case 3: title = SafeParcelReader.createString(parcel, header); break;
                case 4: subtitle = SafeParcelReader.createString(parcel, header); break;
                case 5: description = SafeParcelReader.createString(parcel, header); break;
                case 6: updatedTime = SafeParcelReader.readLong(parcel, header); break;
                case 7: expiresTime = SafeParcelReader.readLong(parcel, header); break;
                case 8: url = SafeParcelReader.createString(parcel, header); break;
                case 9: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: visible = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: createdTime = SafeParcelReader.readLong(parcel, header); break;
                case 12: iconUrl = SafeParcelReader.createString(parcel, header); break;
                case 13: position = SafeParcelReader.readLong(parcel, header); break;
                case 14: count = SafeParcelReader.readLong(parcel, header); break;
                case 15: level = SafeParcelReader.readInt(parcel, header); break;
                case 16: active = SafeParcelReader.readBoolean(parcel, header); break;
                case 17: pinned = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: archived = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: tag = SafeParcelReader.createString(parcel, header); break;
                case 21: verified = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: revision = SafeParcelReader.readLong(parcel, header); break;
                case 23: tags = SafeParcelReader.createStringList(parcel, header); break;
                case 24: notes = SafeParcelReader.createString(parcel, header); break;
                case 25: extra = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(id, title, subtitle, description, updatedTime, expiresTime, url,
                enabled, visible, createdTime, iconUrl, position, count, level, active, pinned,
                archived, tag, verified, revision, tags, notes, extra);
    }
}
