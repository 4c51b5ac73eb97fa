/*
 * Holds one message read from JSON and can write it back out. The constructor reads each key on
 * its own, so one bad or missing value never stops the others. Strings fall back to "", type to 0,
 * the flags to false and the id to -1. A usable "url" value replaces the message text. isScheduled
 * uses showBeforeDateTime to tell whether the message's time is still ahead.
 */
package o;

import java.util.Date;

import org.json.JSONObject;

public final class MessageRecord {
    public String createDate;
    public long dbId;
    public String image;
    public String message;
    public String showBeforeDateTime;
    public String title;
    /**
     * The constructor sets every one of these again on each path, so these initial values do not
     * show through.
     */
    public int type = 0;
    public boolean isRead = false;
    public boolean bringMessageFragmentUp = false;

    public MessageRecord(JSONObject json) {
        // Shared fallback for every string field that is missing or cannot be read.
        String str = "";
        if (json.has("createDate")) {
            try {
                this.createDate = json.getString("createDate");
                if (this.createDate == null) {
                    this.createDate = "";
                }
            } catch (Exception ignored) {
                this.createDate = str;
            }
        } else {
            this.createDate = str;
        }
        if (json.has("title")) {
            try {
                this.title = json.getString("title");
                if (this.title == null) {
                    this.title = "";
                }
            } catch (Exception ignored) {
                this.title = str;
            }
        } else {
            this.title = str;
        }
        if (json.has("message")) {
            try {
                this.message = json.getString("message");
                if (this.message == null) {
                    this.message = "";
                }
            } catch (Exception ignored) {
                this.message = str;
            }
        } else {
            this.message = str;
        }
        // Runs after "message" is read, so a url that is present and not the text "null" replaces
        // the message. A bad url value keeps the message as it was.
        if (json.has("url")) {
            try {
                String string = json.getString("url");
                if (string != null && !string.equalsIgnoreCase("null")) {
                    this.message = string;
                }
            } catch (Exception ignored) {
            }
        }
        if (json.has("image")) {
            try {
                // Reads "type" straight from the JSON, because the type field is only parsed
                // further down. Type 5 stores the image as the text of an integer: an image of 12
                // gives "12", and a non-numeric image gives "0".
                int i = json.optInt("type", 0);
                if (i != 5) {
                    this.image = json.getString("image");
                    // The literal text "null", in any case, counts as no image.
                    if (this.image == null || this.image.equalsIgnoreCase("null")) {
                        this.image = str;
                    }
                } else {
                    try {
                        this.image = Integer.toString(json.getInt("image"));
                    } catch (Exception ignored) {
                        this.image = "0";
                    }
                }
            } catch (Exception ignored) {
                this.image = str;
            }
        } else {
            this.image = str;
        }
        if (json.has("showBeforeDateTime")) {
            try {
                this.showBeforeDateTime = json.getString("showBeforeDateTime");
                if (this.showBeforeDateTime == null) {
                    this.showBeforeDateTime = "";
                }
            } catch (Exception ignored) {
                this.showBeforeDateTime = str;
            }
        } else {
            this.showBeforeDateTime = str;
        }
        if (json.has("type")) {
            try {
                this.type = json.getInt("type");
            } catch (Exception ignored) {
                this.type = 0;
            }
        } else {
            this.type = 0;
        }
        if (json.has("isRead")) {
            try {
                this.isRead = json.getBoolean("isRead");
            } catch (Exception ignored) {
                this.isRead = false;
            }
        } else {
            this.isRead = false;
        }
        if (json.has("db_id")) {
            try {
                this.dbId = json.getLong("db_id");
            } catch (Exception ignored) {
                // -1 marks a record that has no usable id.
                this.dbId = -1;
            }
        } else {
            this.dbId = -1;
        }
        if (json.has("bringMessageFragmentUp")) {
            try {
                this.bringMessageFragmentUp = json.getBoolean("bringMessageFragmentUp");
            } catch (Exception ignored) {
                this.bringMessageFragmentUp = false;
            }
        } else {
            this.bringMessageFragmentUp = false;
        }
    }

    /**
     * Writes the five strings only when they are non-null, plus type, isRead and db_id.
     * bringMessageFragmentUp is not written, so a record built again from this JSON gets false for
     * it. If any put fails, the whole result is null.
     */
    public final JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.createDate != null) {
                json.put("createDate", this.createDate);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.message != null) {
                json.put("message", this.message);
            }
            if (this.image != null) {
                json.put("image", this.image);
            }
            if (this.showBeforeDateTime != null) {
                json.put("showBeforeDateTime", this.showBeforeDateTime);
            }
            json.put("type", this.type);
            json.put("isRead", this.isRead);
            json.put("db_id", this.dbId);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    private java.util.Date parseShowBeforeDateTime() {
        java.util.Date date;
        // An unset or empty time gives null, and a parse failure also gives null. A null date
        // makes isScheduled return false.
        if (this.showBeforeDateTime == null || this.showBeforeDateTime.isEmpty()) {
            return null;
        }
        try {
            date = DateParser.parse(this.showBeforeDateTime);
        } catch (Exception ignored) {
            date = null;
        }
        return date;
    }

    // True while showBeforeDateTime still lies in the future.
    public final boolean isScheduled() {
        try {
            java.util.Date date = new Date(System.currentTimeMillis());
            java.util.Date parseShowBeforeDateTime = parseShowBeforeDateTime();
            if (parseShowBeforeDateTime != null && parseShowBeforeDateTime.after(date)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
