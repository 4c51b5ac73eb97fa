package o;

import android.util.Base64;

import java.util.Arrays;

import repackaged.Priority;

/**
 * The transport context events are stored and uploaded under: the backend's name, the optional
 * extras the backend gets with each batch, and the upload priority. A StoredRecord was sent under
 * one; the retry schedulers key their attempts by it.
 */
public final class RetryRequest {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public RetryRequest(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Rebuilds a request from what a retry alarm or upload job carries: the extras Base64-encoded
     * (null for none), the priority by its number (its position in Priority).
     */
    public static RetryRequest decode(String backendName, String extras, int priority) {
        Priority[] priorities = Priority.values();
        if (priority < 0 || priority >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + priority);
        }
        return new RetryRequest(backendName, extras == null ? null : Base64.decode(extras, Base64.DEFAULT), priorities[priority]);
    }

    public String getBackendName() {
        return backendName;
    }

    /** Null when the backend gets no extras. */
    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RetryRequest)) {
            return false;
        }
        RetryRequest that = (RetryRequest) o;
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras)
                && priority == that.priority;
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() * 1000003) ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
