package o;

/** The Bluetooth log that {@link BluetoothLogHolder} hands out: whether it is on, and its lines. */
public interface BluetoothLog {
    boolean isEnabled();

    void log(String line);
}
