package app;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;

/** Another name the zero-touch screens use for {@link core.UpdateChecker}. */
public class ConfigManager extends core.UpdateChecker {

    /** "needUpdate" and "gooplaser" read from the server's answer. */
    public static HashMap<String, Boolean> parseConfig(Context context, String json) throws JSONException {
        return parseResponse(context, json);
    }

    public static void saveConfig(Context context, boolean gooplaser) {
        downloadAndInstall(context, gooplaser);
    }
}
