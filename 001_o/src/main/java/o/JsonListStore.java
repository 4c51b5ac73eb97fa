package o;

import org.json.JSONArray;

/** The stored list of kiosk app packages (getPayloadPref CosuAppPrefs). */
public final class JsonListStore {

    public static JSONArray getJsonList() {
        return PrefsHelper.getJsonArray(ContextProvider.get(), "getPayloadPref", "CosuAppPrefs");
    }
}
