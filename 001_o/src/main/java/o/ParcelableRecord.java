/*
 * Holds one immutable record of text fields, flags, counters and timestamps and writes it into an
 * Android Parcel. The two package-private constructors differ in argument order and in how they
 * treat input: one runs a call on id first and turns an empty title into null, the other stores
 * every value exactly as given, in parcel id order. writeToParcel opens a header, writes each
 * field under its own id, then closes the header with the value the opening call returned.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableRecord extends ParcelableBase {
    /**
     * Android finds this public static field by its name, CREATOR, when it rebuilds instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    /**
     * The list passed to a constructor is stored by reference, so later changes made through the
     * caller's list show up here.
     */
    public final List<String> tags;
    public final String notes;
    public final String extra;
    public final String id;
    /**
     * Null when the first constructor received a null or empty title.
     */
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final String iconUrl;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;
    public final boolean pinned;
    public final boolean archived;
    public final String tag;
    /**
     * Boxed so it can be true, false or null.
     */
    public final Boolean verified;
    public final long createdTime;
    public final long updatedTime;
    public final long expiresTime;
    public final long position;
    public final long count;
    public final long revision;
    public final int level;

    /**
     * Besides the call on id, this differs from the other constructor in argument order:
     * createdTime is the fourth argument here but the tenth there. Position four is long here and
     * String there, so the compiler picks the overload from the argument types.
     */
    ParcelableRecord(String id, String title, String subtitle, long createdTime,
            String description, long updatedTime, long expiresTime, String url,
            boolean enabled, boolean visible, String iconUrl, long position,
            long count, int level, boolean active, boolean pinned,
            boolean archived, String tag, Boolean verified, long revision,
            List<String> tags, String notes, String extra) {
        // Runs before any field is assigned, so whatever it does with id happens before the object
        // holds any state.
        androidx.appcompat.R.read(id);
        this.id = id;
        // TextUtils.isEmpty is true for both null and "", so either becomes null, while "a" or " "
        // is kept unchanged.
        this.title = (TextUtils.isEmpty(title) ? null : title);
        this.subtitle = subtitle;
        this.createdTime = createdTime;
        this.description = description;
        this.updatedTime = updatedTime;
        this.expiresTime = expiresTime;
        this.url = url;
        this.enabled = enabled;
        this.visible = visible;
        this.iconUrl = iconUrl;
        this.position = position;
        this.count = count;
        this.level = level;
        this.active = active;
        this.pinned = pinned;
        this.archived = archived;
        this.tag = tag;
        this.verified = verified;
        this.revision = revision;
        this.tags = tags;
        this.notes = notes;
        this.extra = extra;
    }

    // Argument order follows the parcel field ids; values are taken as they are.
    ParcelableRecord(String id, String title, String subtitle, String description,
            long updatedTime, long expiresTime, String url, boolean enabled,
            boolean visible, long createdTime, String iconUrl, long position, long count,
            int level, boolean active, boolean pinned, boolean archived,
            String tag, Boolean verified, long revision, List<String> tags, String notes,
            String extra) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.createdTime = createdTime;
        this.description = description;
        this.updatedTime = updatedTime;
        this.expiresTime = expiresTime;
        this.url = url;
        this.enabled = enabled;
        this.visible = visible;
        this.iconUrl = iconUrl;
        this.position = position;
        this.count = count;
        this.level = level;
        this.active = active;
        this.pinned = pinned;
        this.archived = archived;
        this.tag = tag;
        this.verified = verified;
        this.revision = revision;
        this.tags = tags;
        this.notes = notes;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with fixed ids inside an object header; id 20 is unused.
        int headerStart = androidx.activity.R.RemoteActionCompatParcelizer(parcel);
        androidx.activity.R.read(parcel, 2, this.id, false);
        androidx.activity.R.read(parcel, 3, this.title, false);
        androidx.activity.R.read(parcel, 4, this.subtitle, false);
        androidx.activity.R.read(parcel, 5, this.description, false);
        // The long fields (6, 7, 11, 13, 14 and 22) go through this call, as does the int level at
        // id 15.
        androidx.activity.R.IconCompatParcelizer(parcel, 6, this.updatedTime);
        androidx.activity.R.IconCompatParcelizer(parcel, 7, this.expiresTime);
        androidx.activity.R.read(parcel, 8, this.url, false);
        androidx.activity.R.read(parcel, 9, this.enabled);
        androidx.activity.R.read(parcel, 10, this.visible);
        androidx.activity.R.IconCompatParcelizer(parcel, 11, this.createdTime);
        androidx.activity.R.read(parcel, 12, this.iconUrl, false);
        androidx.activity.R.IconCompatParcelizer(parcel, 13, this.position);
        androidx.activity.R.IconCompatParcelizer(parcel, 14, this.count);
        androidx.activity.R.IconCompatParcelizer(parcel, 15, this.level);
        androidx.activity.R.read(parcel, 16, this.active);
        androidx.activity.R.read(parcel, 17, this.pinned);
        androidx.activity.R.read(parcel, 18, this.archived);
        androidx.activity.R.read(parcel, 19, this.tag, false);
        // The nullable Boolean uses a different call from the primitive flags at ids 9, 10 and 16
        // to 18.
        androidx.activity.R.write(parcel, 21, this.verified, false);
        androidx.activity.R.IconCompatParcelizer(parcel, 22, this.revision);
        // The list is written by its own call at id 23.
        androidx.activity.R.write(parcel, 23, this.tags, false);
        androidx.activity.R.read(parcel, 24, this.notes, false);
        androidx.activity.R.read(parcel, 25, this.extra, false);
        androidx.activity.R.write(parcel, headerStart);
    }
}
