package o;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzhf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The crash reporter's session controller, as far as its session tasks use it: the reporter's
 * folder (fileStore) with the files of the sessions, named by their 35-character session id, the
 * log of the current session (logStore), the uncaught-exception handler it installs, and the Unity
 * version the app reported (metadata, null for other apps).
 */
public final class SessionController {
    static final int SESSION_ID_LENGTH = 35;
    /** A session file still being written; one left behind marks an unfinished session. */
    static final String IN_PROGRESS_EXTENSION = ".cls_temp";
    /** The most a session's log keeps; older lines go first. */
    static final int MAX_LOG_SIZE = 65536;

    final ContextFileLocator fileStore;
    final LogStore logStore = new LogStore();
    ExceptionHandler exceptionHandler;
    String metadata;

    public SessionController(Context context, String unityVersion) {
        this.fileStore = new ContextFileLocator(context);
        this.metadata = unityVersion;
    }

    /** The files of the reporter's folder that filter accepts; none when it cannot be read. */
    static File[] listFiles(SessionController controller, FilenameFilter filter) {
        File[] files = controller.fileStore.getDirectory().listFiles(filter);
        return files == null ? new File[0] : files;
    }

    /** The session a file belongs to: the first 35 characters of its name. */
    static String sessionIdOf(File file) {
        return file.getName().substring(0, SESSION_ID_LENGTH);
    }

    /** From now on log lines go to logFile, the log of the session just opened. */
    void openSessionLog(File logFile) {
        logStore.writer = new LogFile(logFile, MAX_LOG_SIZE);
    }

    /** Puts the controller's handler in front of the thread's default handler. */
    void installExceptionHandler() {
        exceptionHandler = new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
    }

    /** Writes one record of a session file. */
    interface RecordWriter {
        void writeTo(zzhf output) throws IOException;
    }

    /** Accepts the session files left in progress (a crash came while they were written). */
    static final class SessionFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            return name.length() > SESSION_ID_LENGTH && name.endsWith(IN_PROGRESS_EXTENSION);
        }
    }

    /** Marks the time an uncaught exception is handled (log writes wait), then hands it on. */
    static final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        final AtomicBoolean handling = new AtomicBoolean(false);
        private final Thread.UncaughtExceptionHandler previous;

        ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            handling.set(true);
            try {
                DebugLog.get().d("Uncaught exception in thread " + thread.getName() + ": " + throwable);
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                handling.set(false);
            }
        }
    }

    /** The current session's log: lines are dropped until a session's log file is opened. */
    static final class LogStore {
        LogWriter writer = (timestamp, message) -> {
        };
    }

    interface LogWriter {
        void write(long timestamp, String message);
    }

    /** Appends "timestamp message" lines to a file; past maxSize the oldest lines are dropped. */
    static final class LogFile implements LogWriter {
        private final File file;
        private final int maxSize;

        LogFile(File file, int maxSize) {
            this.file = file;
            this.maxSize = maxSize;
        }

        @Override
        public void write(long timestamp, String message) {
            String line = String.format(Locale.US, "%d %s%n", timestamp, message.replace('\r', ' ').replace('\n', ' '));
            byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
            try {
                if (file.length() + bytes.length > maxSize) {
                    trim(maxSize - bytes.length);
                }
                if (bytes.length <= maxSize) {
                    try (FileOutputStream out = new FileOutputStream(file, true)) {
                        out.write(bytes);
                    }
                }
            } catch (IOException e) {
                DebugLog.get().d("Could not write the session log " + file + ": " + e);
            }
        }

        /** Keeps the newest whole lines that fit in keep bytes. */
        private void trim(int keep) throws IOException {
            byte[] content;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                content = new byte[(int) in.length()];
                in.readFully(content);
            }
            int start = Math.max(0, content.length - Math.max(keep, 0));
            while (start > 0 && start < content.length && content[start - 1] != '\n') {
                start++;
            }
            try (FileOutputStream out = new FileOutputStream(file, false)) {
                out.write(content, start, content.length - start);
            }
        }
    }
}
