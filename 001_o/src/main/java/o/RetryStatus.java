package o;

import java.util.Collections;
import java.util.Map;

/**
 * An event as the transport runtime stores and uploads it (the event a StoredRecord keeps). The
 * store writes it, the uploader hands a batch of them to the backend's resolver: the transport's
 * name, its encoded payload, an optional event code, when it happened (wall-clock and uptime
 * milliseconds) and the metadata added to it.
 */
public class RetryStatus {
    private final String transportName;
    private final byte[] payload;
    private final Integer code;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> metadata;

    public RetryStatus(String transportName, byte[] payload, Integer code, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.transportName = transportName;
        this.payload = payload;
        this.code = code;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata == null ? Collections.emptyMap() : Collections.unmodifiableMap(metadata);
    }

    public String getTransportName() {
        return transportName;
    }

    public byte[] getPayload() {
        return payload;
    }

    /** Null when the event has no code. */
    public Integer getCode() {
        return code;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
