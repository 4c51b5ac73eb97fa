package common;

import android.os.Build;

/** The device serial number (readable by the device owner from Android O on). */
public class SerialNumberProvider {

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return Build.getSerial();
            }
            catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return Build.SERIAL;
    }
}
