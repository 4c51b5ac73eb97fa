package core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import o.ListSerializer;

/** A list of SSIDs stored as the text of a JSON array. */
public final class SsidListSerializer {

    private SsidListSerializer() {
    }

    public static String serialize(ArrayList<String> ssids) {
        return new JSONArray(ssids).toString();
    }

    /** An empty or unreadable text gives an empty list. */
    public static ArrayList<String> deserialize(String text) {
        try {
            return ListSerializer.fromString(text);
        } catch (JSONException | NullPointerException e) {
            return new ArrayList<>();
        }
    }
}
