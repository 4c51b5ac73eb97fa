package o;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public final class RemoveFileAction implements DeviceAction {
    private static String destination;
    private String path = null;
    private Intent intent;

    @Override
    public final void execute(Context context) {
        if (ActionGuard.isBlocked(context)) {
            if (this.intent.hasExtra("actionId")) {
                ActionReporter.report(AppContext.get(), this.intent.getStringExtra("actionId"));
                return;
            }
        }
        String str = this.path;
        if (str != null) {
            // Base folder chosen by the requested destination.
            String absolutePath;
            // Matching ignores case; an unrecognised or empty destination falls back to Documents.
            switch (destination.toLowerCase()) {
                case "external_download":
                case "internal_download":
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    break;
                case "external_sites":
                case "internal_sites":
                    absolutePath = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), SitesFolder.getName());
                    break;
                default:
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    break;
            }
            // Destinations that are not top level get the app folder added, e.g. Download/<app
            // folder>/<path>.
            String basePath = !DestinationRules.isTopLevel(destination) ? String.format("%s/%s", absolutePath, AppFolder.getName()) : absolutePath;
            // Collapses doubled slashes, e.g. a path of "/a.txt" gives "base//a.txt" and then
            // "base/a.txt".
            this.path = String.format("%s/%s", basePath, this.path).replaceAll("//", "/");
            File file = new File(this.path);
            (new Object[1])[0] = file.getAbsolutePath();
            // Paths that resolve outside the base through ".." or links are rejected and reported
            // as missing.
            if (!file.exists() || !isInside(new File(basePath), file)) {
                Toast.makeText(context, this.path + " " + context.getResources().getString(2131689872), Toast.LENGTH_LONG).show();
                if (this.intent.hasExtra("actionId")) {
                    ActionReporter.report(AppContext.get(), this.intent.getStringExtra("actionId"), "RemoveFileAction", "[[#2] - FILE DOESN'T EXIST");
                    return;
                }
                return;
            }
            // A directory is reported removed without checking every entry, since deleteRecursive
            // always returns true.
            if (file.isDirectory()) {
                deleteRecursive(file);
                Toast.makeText(context, this.path + " " + context.getResources().getString(2131689870), Toast.LENGTH_LONG).show();
                if (this.intent.hasExtra("actionId")) {
                    ActionReporter.report(AppContext.get(), this.intent.getStringExtra("actionId"), "RemoveFileAction", null);
                    return;
                }
                return;
            }
            if (file.delete()) {
                Toast.makeText(context, this.path + " " + context.getResources().getString(2131689870), Toast.LENGTH_LONG).show();
                if (this.intent.hasExtra("actionId")) {
                    ActionReporter.report(AppContext.get(), this.intent.getStringExtra("actionId"), "RemoveFileAction", null);
                    return;
                }
                return;
            }
            // A plain file that could not be deleted triggers a storage permission request.
            Toast.makeText(context, this.path + " " + context.getResources().getString(2131689871), Toast.LENGTH_LONG).show();
            DeviceUtils.requestStoragePermission(context);
            if (this.intent.hasExtra("actionId")) {
                ActionReporter.report(AppContext.get(), this.intent.getStringExtra("actionId"), "RemoveFileAction", "[#1] CAN'T CANCEL FILE, PLEASE GRANT PERMISSIONS");
                return;
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
        // path and destination are set only when the intent carries a path; otherwise execute does
        // nothing.
        if (intent.hasExtra("path")) {
            this.path = this.intent.getStringExtra("path");
            if (this.intent.hasExtra("destination")) {
                destination = this.intent.getStringExtra("destination");
            } else {
                destination = "";
            }
        }
    }

    // Tells whether the file resolves to the base folder or a location below it.
    private static boolean isInside(File base, File file) {
        try {
            String baseCanonical = base.getCanonicalPath();
            String fileCanonical = file.getCanonicalPath();
            // Appending the separator keeps a sibling such as "/base2" from matching "/base"; the
            // base itself counts as inside.
            return fileCanonical.equals(baseCanonical) || fileCanonical.startsWith(baseCanonical.endsWith(File.separator) ? baseCanonical : baseCanonical + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so nothing is deleted.
            return false;
        }
    }

    private boolean deleteRecursive(File file) {
        if (!file.exists()) {
            return true;
        }
        // Children go first because File.delete removes only empty directories.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error; then only the directory itself is tried.
            if (children != null) {
                for (File file2 : children) {
                    if (file2.isDirectory()) {
                        deleteRecursive(file2);
                    } else {
                        file2.delete();
                    }
                }
            }
        }
        file.delete();
        return true;
    }
}
