package agent;

import android.content.Context;

/** Another name the callers use for {@link o.PolicyHelper}: the applied policy values. */
public class PolicyStore extends o.PolicyHelper {

    /** Left over from a stripped log call. */
    public static void load() {
    }

    public static boolean getFlag(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    /** App stores (Play Store, Galaxy Store) are not installed from an APK sent by the server. */
    public static boolean isStoreApp(String packageName) {
        return "com.android.vending".equals(packageName) || "com.sec.android.app.samsungapps".equals(packageName);
    }
}
