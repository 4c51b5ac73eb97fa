// Stand-in for the vendor SDK's system-property reader (com.renvivex.sdk.util.SystemPropertiesInternal,
// not served by any registry): reads the platform's android.os.SystemProperties.
package com.renvivex.sdk.util;

import android.os.SystemProperties;

final class SystemPropertiesInternal {

    private SystemPropertiesInternal() {
    }

    static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
