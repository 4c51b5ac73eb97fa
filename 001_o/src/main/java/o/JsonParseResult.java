package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParseResult {
    public JSONArray jsonArray;
    public JSONObject jsonObject;
    public Boolean isEmpty = true;
    public Integer parseResult;

    /**
     * parseResult is 0 for an object, 1 for an array and -1 for neither.
     */
    public JsonParseResult(String jsonString) {
        parseResult = parse(jsonString);
    }

    /**
     * An object is tried first, then an array. On -1 both fields stay null and isEmpty stays true.
     */
    private Integer parse(String jsonString) {
        try {
            //Lets see if it's an object starting with {
            jsonObject = new JSONObject(jsonString);
            isEmpty = jsonObject.length() == 0;
            return 0;
        } catch (JSONException e) {
            try {
                //Lets see if it's an array starting with [
                jsonArray = new JSONArray(jsonString);
                isEmpty = jsonArray.length() == 0;
                return 1;
            } catch (JSONException fe) {
                //Apparently was neither an object nor an array
                return -1;
            }
        }
    }
}
