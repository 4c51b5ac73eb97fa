package o;

/**
 * A value that is already JSON (e.g. a JSONObject or JSONArray): written as its text, unquoted.
 */
public class JsonValueNode implements WrappedValue {
    public Object value;

    public JsonValueNode() {
    }

    public JsonValueNode(Object value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
