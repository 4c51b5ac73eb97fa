package app;

import android.util.Log;

/**
 * The measurement client's log: one channel per priority, all under the client's tag, which the
 * client also sends to the service as the caller's tag.
 */
public final class ServiceLog {
    private final String tag;
    private final Channel errorLog;
    private final Channel warnLog;
    private final Channel infoLog;
    private final Channel debugLog;

    public ServiceLog(String tag) {
        this.tag = tag;
        this.errorLog = new Channel(tag, Log.ERROR);
        this.warnLog = new Channel(tag, Log.WARN);
        this.infoLog = new Channel(tag, Log.INFO);
        this.debugLog = new Channel(tag, Log.DEBUG);
    }

    public Channel errorLog() {
        return errorLog;
    }

    public Channel warnLog() {
        return warnLog;
    }

    public Channel infoLog() {
        return infoLog;
    }

    public Channel debugLog() {
        return debugLog;
    }

    String callerTag() {
        return tag;
    }

    /** Writes messages at one priority. */
    public static final class Channel {
        private final String tag;
        private final int priority;

        Channel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        /** Logs the message with the value it is about. */
        public void log(String message, Object value) {
            log(message + ": " + value);
        }

        public void logException(String message, Throwable error) {
            Log.println(priority, tag, message + '\n' + Log.getStackTraceString(error));
        }
    }
}
