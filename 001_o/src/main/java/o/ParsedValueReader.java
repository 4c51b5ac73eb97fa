/*
 * Lets code that takes a JsonValueParser.ValueReader parse custom attribute values, and the
 * private constructor makes the static instance the only one.
 */
package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless shared instance that hands each read to JsonValueParser.parseCustomAttribute.
 */
final class ParsedValueReader implements JsonValueParser.ValueReader {
    private static final ParsedValueReader INSTANCE = new ParsedValueReader();

    private ParsedValueReader() {
    }

    public static JsonValueParser.ValueReader getInstance() {
        return INSTANCE;
    }

    /**
     * Any IOException from the parser passes straight through to the caller.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseCustomAttribute(jsonReader);
    }
}
