package agent;

import java.util.Enumeration;

/**
 * Writes values as JSON into its output, choosing a serializer by each value's class (fastjson's
 * JSONSerializer), and keeps the context of the value being written.
 */
public final class JsonWriter {
    /** Numbers and booleans as their literals, anything else as a quoted string. */
    private static final Serializer PLAIN = (serializer, object, fieldName, fieldType, features) -> {
        if (object == null) {
            serializer.out.write("null");
        } else if (object instanceof Number || object instanceof Boolean) {
            serializer.out.write(object.toString());
        } else {
            serializer.out.writeString(object.toString());
        }
    };

    public final JsonOutput out;
    public WriteContext context;

    public JsonWriter(JsonOutput out) {
        this.out = out;
    }

    public void setContext(WriteContext parent, Object object, Object fieldName) {
        this.context = new WriteContext(parent, object, fieldName);
    }

    public Serializer getSerializer(Class<?> type) {
        if (type == Double.class) {
            return DoubleJsonSerializer.instance;
        }
        if (type == Boolean.class) {
            return BooleanJsonCodec.instance;
        }
        if (Enumeration.class.isAssignableFrom(type)) {
            return EnumerationAdapter.INSTANCE;
        }
        return PLAIN;
    }
}
