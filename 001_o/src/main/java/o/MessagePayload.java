package o;

import org.json.JSONObject;

/**
 * A server message as the message handling in {@link Geofencing} reads it: the fields of
 * {@link MessageRecord} under the names that code uses.
 */
public final class MessagePayload {
    public final MessageRecord record;
    public final int type;
    public final String title;
    /** The message text; for a link message (type 5) the link. */
    public final String body;
    /** The store row id, or -1 when the message is not stored yet. */
    public final long messageId;
    /** Whether the messages page is to be brought up. */
    public final boolean showFragment;

    public MessagePayload(JSONObject json) {
        record = new MessageRecord(json);
        type = record.type;
        title = record.title;
        body = record.message;
        messageId = record.dbId;
        showFragment = record.bringMessageFragmentUp;
    }

    /** A message is valid while its showBeforeDateTime still lies in the future. */
    public boolean isValid() {
        return record.isScheduled();
    }

    public JSONObject toJson() {
        return record.getJson();
    }
}
