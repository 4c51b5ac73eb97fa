/*
 * Decodes a MetadataRecord from a Parcel in SafeParcel layout and creates typed MetadataRecord
 * arrays. createFromParcel reads the object header to learn where the payload ends. It then loops
 * over tagged fields, reading each into a local variable chosen by its field id. Unknown ids are
 * skipped, the end position is verified, and all locals are passed positionally to the record
 * constructor. Any field missing from the parcel keeps its initial local value.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ToastGravityCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    // Returning MetadataRecord[] gives callers an array of the concrete record type rather than a
    // plain Object[].
    return new MetadataRecord[size];
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    // n is the absolute end offset of this object's payload, and the loop below reads fields only
    // up to that offset.
    int n = SafeParcelReader.validateObjectHeader(in);
    String name = null;
    String origin = null;
    String phone = null;
    String mAppId = null;
    long creationTimestamp = 0;
    long firstOpenTimestamp = 0;
    String firebaseInstanceId = null;
    // Defaults matter when a writer omits a field: ids 9, 16 and 17 default to true, id 21 to
    // null, and id 25 to an empty string instead of null.
    boolean mGmpAppIdMeasurementEnabled = true;
    boolean isMeasurementEnabled = false;
    long sentinelLong = -2147483648;
    String extraText = null;
    long extraTimestamp = 0;
    long mFirebaseAnalyticsApiAdminCallInvocations = 0;
    int versionCode = 0;
    boolean secondaryEnabled = true;
    boolean tertiaryEnabled = true;
    boolean extraFlag = false;
    String googleAppIdFromApiProject = null;
    Boolean isMeasurementEnabledFromContainer = null;
    long lastTimestamp = 0;
    ArrayList<String> stringList = null;
    String trailingText = null;
    String finalText = "";
    while (in.dataPosition() < n) {
      // The header int encodes both the field id and the field's size. The same header is passed
      // to each reader so it knows how many bytes to consume.
      int i = SafeParcelReader.readHeader(in);
      // If an id appears twice, the later value overwrites the earlier one, because each case
      // simply assigns.
      switch (SafeParcelReader.getFieldId(i)) {
        case 2:
          name = SafeParcelReader.createString(in, i);
          break;
        case 3:
          origin = SafeParcelReader.createString(in, i);
          break;
        case 4:
          phone = SafeParcelReader.createString(in, i);
          break;
        case 5:
          mAppId = SafeParcelReader.createString(in, i);
          break;
        case 6:
          creationTimestamp = SafeParcelReader.readLong(in, i);
          break;
        case 7:
          firstOpenTimestamp = SafeParcelReader.readLong(in, i);
          break;
        case 8:
          firebaseInstanceId = SafeParcelReader.createString(in, i);
          break;
        case 9:
          mGmpAppIdMeasurementEnabled = SafeParcelReader.readBoolean(in, i);
          break;
        case 10:
          isMeasurementEnabled = SafeParcelReader.readBoolean(in, i);
          break;
        case 11:
          sentinelLong = SafeParcelReader.readLong(in, i);
          break;
        case 12:
          extraText = SafeParcelReader.createString(in, i);
          break;
        case 13:
          extraTimestamp = SafeParcelReader.readLong(in, i);
          break;
        case 14:
          mFirebaseAnalyticsApiAdminCallInvocations = SafeParcelReader.readLong(in, i);
          break;
        case 15:
          versionCode = SafeParcelReader.readInt(in, i);
          break;
        case 16:
          secondaryEnabled = SafeParcelReader.readBoolean(in, i);
          break;
        case 17:
          tertiaryEnabled = SafeParcelReader.readBoolean(in, i);
          break;
        case 18:
          extraFlag = SafeParcelReader.readBoolean(in, i);
          break;
        case 19:
          googleAppIdFromApiProject = SafeParcelReader.createString(in, i);
          break;
        // There is no case for id 20, so a field with that id falls to the default branch and is
        // skipped.
        case 21:
          isMeasurementEnabledFromContainer = SafeParcelReader.readBooleanObject(in, i);
          break;
        case 22:
          lastTimestamp = SafeParcelReader.readLong(in, i);
          break;
        case 23:
          stringList = SafeParcelReader.createStringList(in, i);
          break;
        case 24:
          trailingText = SafeParcelReader.createString(in, i);
          break;
        case 25:
          finalText = SafeParcelReader.createString(in, i);
          break;
        default:
          // Skipping advances by the size in the header, which keeps later fields aligned and lets
          // ids added by newer writers pass through harmlessly.
          SafeParcelReader.skipUnknownField(in, i);
      }
    }
    // Throws a parse exception if reading did not stop exactly at n, for example when a field's
    // size overran the payload.
    SafeParcelReader.ensureAtEnd(in, n);
    // The argument order must match MetadataRecord's constructor exactly. Many neighbouring
    // parameters share a type (String, long, boolean), so a swap would still compile but silently
    // exchange fields.
    return new MetadataRecord(name, origin, phone, mAppId, creationTimestamp, firstOpenTimestamp, firebaseInstanceId, mGmpAppIdMeasurementEnabled, isMeasurementEnabled, sentinelLong, extraText, extraTimestamp, mFirebaseAnalyticsApiAdminCallInvocations, versionCode, secondaryEnabled, tertiaryEnabled, extraFlag, googleAppIdFromApiProject, isMeasurementEnabledFromContainer, lastTimestamp, stringList, trailingText, finalText);
  }
}
