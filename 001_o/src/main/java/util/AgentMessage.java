package util;

import o.MessageRecord;

import org.json.JSONObject;

/**
 * A stored message as the message screens read it: the fields of {@link MessageRecord} under the
 * names those screens use.
 */
public class AgentMessage {
    public final JSONObject payload;
    public final long id;
    /** The message title. */
    public final String text;
    /** The message text; for a link message (type 5) the link. */
    public final String url;
    /** The Base64 image; for a link message the navigation lock flag ("1" = locked). */
    public final String data;

    public AgentMessage(JSONObject json) {
        MessageRecord record = new MessageRecord(json);
        payload = json;
        id = record.dbId;
        text = record.title;
        url = record.message;
        data = record.image;
    }
}
