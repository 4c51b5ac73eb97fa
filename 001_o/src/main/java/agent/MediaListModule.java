package agent;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.json.JSONArray;

import o.AppFolder;
import o.DocumentsHelper;
import o.JsonValue;
import o.ReportEntry;

/**
 * The files in the agent's folder under the shared Documents folder, each as {filename,
 * changeDate, size, mimetype}, read when the module is built.
 */
public final class MediaListModule extends ReportEntry {

    public MediaListModule(Context context) {
        super("mediaList", new JsonValue(listMedia()));
    }

    private static JSONArray listMedia() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), AppFolder.getName());
        return DocumentsHelper.listFilesToJson(new JSONArray(), "", folder);
    }
}
