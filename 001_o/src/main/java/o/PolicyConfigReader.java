package o;

import android.content.Context;

import org.json.JSONObject;

/** Reads the locally stored web filter (whiteList, blackList), see {@link WebFilterConfig}. */
public final class PolicyConfigReader {

    private PolicyConfigReader() {
    }

    public static JSONObject readConfig(Context context) {
        return WebFilterConfig.load(context);
    }
}
