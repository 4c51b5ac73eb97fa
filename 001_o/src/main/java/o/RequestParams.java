package o;

import android.os.Build;

import java.util.HashMap;

/** Parameters every device request carries; values already set are kept. */
public class RequestParams {

    public static void addDefaults(HashMap<String, String> params) {
        putIfMissing(params, "appVersion", Long.toString(DeviceUtil.getAppVersionCode(ContextProvider.get())));
        putIfMissing(params, "model", Build.MODEL);
        putIfMissing(params, "osVersion", Build.VERSION.RELEASE);
    }

    public static void addCommon(HashMap<String, String> params) {
        addDefaults(params);
    }

    private static void putIfMissing(HashMap<String, String> params, String key, String value) {
        if (!params.containsKey(key)) {
            params.put(key, value);
        }
    }
}
