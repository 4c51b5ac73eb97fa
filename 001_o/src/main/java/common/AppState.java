package common;

/**
 * One keyed app state that another app on the device sent to the agent (the enterprise feedback
 * channel): the sending package, the state's key, severity, message and data, and when it arrived.
 */
public final class AppState {
    public static final int SEVERITY_INFO = 1;
    public static final int SEVERITY_ERROR = 2;

    private final String packageName;
    private final String key;
    private final int severity;
    private final String message;
    private final String data;
    private final long timestamp;

    public AppState(String packageName, String key, int severity, String message, String data, long timestamp) {
        this.packageName = packageName;
        this.key = key;
        this.severity = severity;
        this.message = message;
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getKey() {
        return key;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
