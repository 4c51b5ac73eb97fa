package o;

import android.util.Log;

/** The Bluetooth log used until another is set: on, writing to the system log. */
final class DefaultBluetoothLog implements BluetoothLog {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void log(String line) {
        Log.d("BluetoothLog", line);
    }
}
