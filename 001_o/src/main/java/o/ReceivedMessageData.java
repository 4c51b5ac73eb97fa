package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message as it reaches NotificationReceiver (extra "ReceivedMessageData"): the message's
 * key/value data, e.g. type "MDM" and context "ENROLL_OK;GET_PAYLOADS". {@link #data} is the
 * context, the ";"-separated list of commands.
 */
public class ReceivedMessageData implements Parcelable {
    private final HashMap<String, String> values;
    public final String data;

    public ReceivedMessageData(Map<String, String> values) {
        this.values = new HashMap<>(values);
        this.data = this.values.get("context");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeMap(values);
    }

    public static final Creator<ReceivedMessageData> CREATOR = new Creator<ReceivedMessageData>() {
        @Override
        public ReceivedMessageData createFromParcel(Parcel parcel) {
            HashMap<String, String> values = new HashMap<>();
            parcel.readMap(values, ReceivedMessageData.class.getClassLoader());
            return new ReceivedMessageData(values);
        }

        @Override
        public ReceivedMessageData[] newArray(int size) {
            return new ReceivedMessageData[size];
        }
    };
}
