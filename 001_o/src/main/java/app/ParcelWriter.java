package app;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder-call arguments in the form the Play services stubs read them.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** The interface's binder, or a null binder for a null interface. */
    public static void writeInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    /** A boolean travels as an int: 1 or 0. */
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
