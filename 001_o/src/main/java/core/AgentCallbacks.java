package core;

/**
 * Callbacks of a server request: the request failed (code, tag, message, HTTP status, request
 * data, url), it succeeded with the response body, or it reported a status value.
 */
public interface AgentCallbacks {

    void onAgentEvent(int eventCode, String extra, String label, Integer uuid, String extra2, String uuidType);

    void onStatusChanged(int eventCode, String extra);

    void onStatusChangedWithValue(int eventCode, String extra, int value);
}
