package agent;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes one value of the type it is registered for as JSON (the bundled JSON library's object
 * serializer, fastjson 1.x). The writer passed in holds the output and the serializers of other
 * types.
 */
public interface Serializer {
    void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException;
}
