package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import o.DataSyncPolicy;

/**
 * A conditional user property of the measurement service as it travels in a SafeParcel (fields 2
 * to 12, read back by RecordParcelCreator): the app and origin, the property, when it was created
 * and whether it is active, the event that triggers it with the time to wait for it, and the
 * events logged when it times out, is triggered and expires after its time to live.
 */
public final class RecordParcel extends o.ParcelableBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RecordParcel> CREATOR = new RecordParcelCreator();

    public final String packageName;
    public final String origin;
    public final StateParcel userProperty;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final DataSyncPolicy timedOutEvent;
    public final long triggerTimeout;
    public final DataSyncPolicy triggeredEvent;
    public final long timeToLive;
    public final DataSyncPolicy expiredEvent;

    RecordParcel(String packageName, String origin, StateParcel userProperty, long creationTimestamp, boolean active,
            String triggerEventName, DataSyncPolicy timedOutEvent, long triggerTimeout, DataSyncPolicy triggeredEvent,
            long timeToLive, DataSyncPolicy expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, packageName, false);
        SafeParcelWriter.writeString(parcel, 3, origin, false);
        SafeParcelWriter.writeParcelable(parcel, 4, userProperty, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, creationTimestamp);
        SafeParcelWriter.writeBoolean(parcel, 6, active);
        SafeParcelWriter.writeString(parcel, 7, triggerEventName, false);
        SafeParcelWriter.writeParcelable(parcel, 8, timedOutEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 9, triggerTimeout);
        SafeParcelWriter.writeParcelable(parcel, 10, triggeredEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, expiredEvent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
