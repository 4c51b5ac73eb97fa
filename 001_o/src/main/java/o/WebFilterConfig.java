package o;

import android.content.Context;

import org.json.JSONObject;

/**
 * The web content filter in force: a JSON object with the lists "whiteList", "blackList" and
 * "bookmarksList" (JSON arrays), as the web filter command stores them.
 */
public final class WebFilterConfig {
    public static final String PREFS = "getPayloadPref";
    public static final String KEY = "webFilterConfig";

    private WebFilterConfig() {
    }

    /** The stored filter, or an empty object when none is stored. */
    public static JSONObject load(Context context) {
        JSONObject config = PrefsHelper.getJson(context, PREFS, KEY);
        return config != null ? config : new JSONObject();
    }
}
