/*
 * Reports whether the device runs API level 30 or higher.
 */
package app;

import android.os.Build;

public class SdkVersionCheck {
    @Deprecated
    public static boolean isAtLeastAndroid11() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
