/*
 * Keeps one shared BluetoothLog, which starts as a DefaultBluetoothLog and is returned by
 * getInstance.
 */
package o;

public final class BluetoothLogHolder {
    private static final BluetoothLog DEFAULT = new DefaultBluetoothLog();
    private static volatile BluetoothLog instance = DEFAULT;

    public static BluetoothLog getInstance() {
        return instance;
    }
}
