package o;

import android.content.Context;

import java.io.File;

/**
 * The crash reporter's folder in the app's files (".com.google.firebase.crashlytics"), made on
 * first use.
 */
final class ContextFileLocator {
    private final Context context;

    ContextFileLocator(Context context) {
        this.context = context;
    }

    File getDirectory() {
        File dir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
        if (!dir.exists() && !dir.mkdirs()) {
            DebugLog.get().d("Couldn't create file " + dir);
        }
        return dir;
    }
}
