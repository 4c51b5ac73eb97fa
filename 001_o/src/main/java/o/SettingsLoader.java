/*
 * Loads a cached settings JSON object from a fixed file name inside the directory that
 * ContextFileLocator gives for the context. Returns null when the file is missing or cannot be
 * read or parsed.
 */
package o;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

@ClassMetadata
public final class SettingsLoader {

    public Context context;

    public SettingsLoader() {
    }

    public SettingsLoader(final Context context) {
        this.context = context;
    }

    public final JSONObject loadSettings() {
        SettingsLog.get();
        FileInputStream fileInputStream = null;
        JSONObject jsonObject = null;
        try {
            final File file = new File(new ContextFileLocator(this.context).getDirectory(), "com.crashlytics.settings.json");
            if (!file.exists()) {
                SettingsLog.get();
            }
            else {
                fileInputStream = new FileInputStream(file);
                jsonObject = new JSONObject(StreamUtils.readToString(fileInputStream));
            }
        }
        catch (Exception ex) {
            SettingsLog.get();
        }
        finally {
            // Runs whether or not the file existed, so closeOrLog may receive a null stream.
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }
}
