/*
 * Rebuilds a RecordParcel from a Parcel in the safe-parcel format. The object header gives the
 * position where the object ends, and the loop reads one field per header until that position,
 * choosing the reader by field id. Fields that are absent keep their defaults of 0, false or null.
 * Unknown ids are skipped, so unrecognised fields do not break the read. ensureAtEnd then checks
 * that reading stopped exactly at the object end before the constructor runs.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import o.DataSyncPolicy;

public final class RecordParcelCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(int i) {
		return new RecordParcel[i];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		long firstLong = 0;
		long secondLong = 0;
		long thirdLong = 0;
		String firstString = null;
		String secondString = null;
		StateParcel state = null;
		String thirdString = null;
		DataSyncPolicy firstPolicy = null;
		DataSyncPolicy secondPolicy = null;
		DataSyncPolicy thirdPolicy = null;
		boolean flag = false;
		// Field ids 2 to 12 each fill one local; when an id repeats, the later value overwrites
		// the earlier one.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2:
					firstString = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					secondString = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					state = SafeParcelReader.createParcelable(parcel, header, StateParcel.CREATOR);
					break;
				case 5:
					firstLong = SafeParcelReader.readLong(parcel, header);
					break;
				case 6:
					flag = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 7:
					thirdString = SafeParcelReader.createString(parcel, header);
					break;
				case 8:
					firstPolicy = SafeParcelReader.createParcelable(parcel, header, DataSyncPolicy.CREATOR);
					break;
				case 9:
					secondLong = SafeParcelReader.readLong(parcel, header);
					break;
				case 10:
					secondPolicy = SafeParcelReader.createParcelable(parcel, header, DataSyncPolicy.CREATOR);
					break;
				case 11:
					thirdLong = SafeParcelReader.readLong(parcel, header);
					break;
				case 12:
					thirdPolicy = SafeParcelReader.createParcelable(parcel, header, DataSyncPolicy.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Argument order follows field ids 2 through 12, not the order in which the locals are
		// declared.
		return new RecordParcel(firstString, secondString, state, firstLong, flag, thirdString, firstPolicy, secondLong, secondPolicy, thirdLong, thirdPolicy);
	}
}
