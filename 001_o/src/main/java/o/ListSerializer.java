package o;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** A string list as {@link PrefsHelper} stores it (the text of a JSON array), read back. */
public final class ListSerializer {

    private ListSerializer() {
    }

    public static ArrayList<String> fromString(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
