package o;

import java.lang.reflect.Type;

/**
 * Reads one value of the type it is registered for from a {@link setBackgroundColor} parser (the
 * JSON library's object deserializer under the names the callers use).
 */
public interface setInlineLabel {
    /** The token the value starts with, so the lexer can read ahead for it. */
    int IconCompatParcelizer();

    /** fieldName names the field being read (null at the top level), for error messages. */
    <T> T read(setBackgroundColor parser, Type type, Object fieldName);
}
