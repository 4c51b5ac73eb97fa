package core;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;

/** Agent update check at setup; the helpers live in {@link agent.CrossProfileCallerIdRule}. */
public class UpdateChecker {

    /** "needUpdate" and "gooplaser" read from the server's version answer. */
    public static HashMap<String, Boolean> parseResponse(Context context, String json) throws JSONException {
        return agent.CrossProfileCallerIdRule.checkUpdate(context, json);
    }

    /** Downloads and installs the current agent (gooplaser picks the download). */
    public static void downloadAndInstall(Context context, boolean gooplaser) {
        agent.CrossProfileCallerIdRule.installApk(context, gooplaser);
    }
}
