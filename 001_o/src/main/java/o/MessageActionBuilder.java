package o;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the stored form of a user message from its fields, as an unread message. */
public final class MessageActionBuilder {

    private final JSONObject messageInfo;

    public MessageActionBuilder(JSONObject messageInfo) {
        this.messageInfo = messageInfo;
    }

    /** A copy of the message fields with isRead false; the fields given are not changed. */
    public JSONObject build() throws JSONException {
        JSONObject message = new JSONObject(messageInfo.toString());
        message.put("isRead", false);
        return message;
    }
}
