package agent;

/**
 * {@link o.JsonParseResult} under the field names of these callers: status 0 for an object, 1 for
 * an array and -1 for neither; value holds the object, error the array.
 */
public final class JsonParseResult {
    public Integer status;
    public Object value;
    public Object error;

    public JsonParseResult(String text) {
        o.JsonParseResult result = new o.JsonParseResult(text);
        this.status = result.parseResult;
        this.value = result.jsonObject;
        this.error = result.jsonArray;
    }
}
