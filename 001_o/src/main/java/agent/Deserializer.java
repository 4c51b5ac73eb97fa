package agent;

import java.lang.reflect.Type;

/**
 * Reads one value of the type it is registered for from a {@link JsonReader} (the bundled JSON
 * library's object deserializer, fastjson 1.x).
 */
public interface Deserializer {
    /** fieldName names the field being read (null at the top level), for error messages. */
    <T> T deserialize(JsonReader parser, Type type, Object fieldName);

    /** The token this deserializer expects first, so the lexer can read ahead for it. */
    int getToken();
}
