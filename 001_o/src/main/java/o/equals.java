/*
 * Every member, including hashCode, equals and toString, throws NoSuchMethodError. Any use of an
 * instance therefore fails at run time, even storing it in a hash set or printing it.
 */
package o;

public final class equals extends addBluetoothDevicesToWhiteList {
    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final String toString() {
        throw new NoSuchMethodError();
    }

    public static isBluetoothLogEnabled MediaBrowserCompat$CustomActionResultReceiver() {
        throw new NoSuchMethodError();
    }
}
