/*
 * Turns one JSON log record into a report group of seven named entries. It copies each key that is
 * present and leaves the rest at their defaults.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordItem extends ReportGroup {
    private String tag;
    private String unknownTag;
    private String timestamp;
    private String packageName;
    private String data;
    private long id;
    private int level;

    public RecordItem(JSONObject jsonObject) {

        // An absent key keeps its default: null for the strings and 0 for id and level, and the
        // entry is still added with that value. If any getter throws, for example on a non-numeric
        // id, none of the entries are added.
        try {
            if (jsonObject.has("tag")) {
                this.tag = jsonObject.getString("tag");
            }
            // The JSON key is lowercase unknowntag, while the report entry added below is named
            // unknownTag.
            if (jsonObject.has("unknowntag")) {
                this.unknownTag = jsonObject.getString("unknowntag");
            }
            if (jsonObject.has("timestamp")) {
                this.timestamp = jsonObject.getString("timestamp");
            }
            if (jsonObject.has("packageName")) {
                this.packageName = jsonObject.getString("packageName");
            }
            if (jsonObject.has("data")) {
                this.data = jsonObject.getString("data");
            }
            if (jsonObject.has("id")) {
                this.id = jsonObject.getLong("id");
            }
            if (jsonObject.has("lvl")) {
                this.level = jsonObject.getInt("lvl");
            }

            addItem(new ReportItem("tag", new StringValue(this.tag)));
            addItem(new ReportItem("unknownTag", new StringValue(this.unknownTag)));
            addItem(new ReportItem("timestamp", new StringValue(this.timestamp)));
            addItem(new ReportItem("packageName", new StringValue(this.packageName)));
            addItem(new ReportItem("data", new StringValue(this.data)));
            addItem(new ReportItem("id", new LongValue(this.id)));
            addItem(new ReportItem("lvl", new IntValue(this.level)));

        } catch (JSONException e) {
            // Do nothing
        }
    }
}
