/*
 * Cleans up in two passes. It first gathers the ids of the session files the controller lists,
 * then removes the files in the file store directory that a PrefixFilenameFilter built from those
 * ids accepts.
 */
package o;

import java.io.File;
import java.util.HashSet;

// Deletes every file whose name starts with the id of a matched session file.
final class FileCleanupTask implements Runnable {
    private SessionController controller;

    FileCleanupTask(SessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SessionController controller = this.controller;
        File[] fileArr = SessionController.listFiles(controller, new SessionController.SessionFileFilter());
        // A set drops duplicate ids, so several files of one session yield one prefix.
        HashSet hashSet = new HashSet();
        for (File file : fileArr) {
            DebugLog.get();
            hashSet.add(SessionController.sessionIdOf(file));
        }
        // With no ids the directory scan is skipped entirely.
        if (!hashSet.isEmpty()) {
            PrefixFilenameFilter prefixFilenameFilter = new PrefixFilenameFilter(hashSet);
            File[] listFiles = controller.fileStore.getDirectory().listFiles(prefixFilenameFilter);
            // File.listFiles returns null when the directory is missing or unreadable; an empty
            // array keeps the loop valid.
            if (listFiles == null) {
                listFiles = new File[0];
            }
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file = listFiles[i];
                DebugLog.get();
                // The boolean result of delete is not checked, so one failed deletion does not
                // stop the remaining files.
                file.delete();
                i++;
            }
        }
    }
}
