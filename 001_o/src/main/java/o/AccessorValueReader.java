/*
 * Stateless singleton value reader that hands each JSON value to JsonValueParser.parseFrame and
 * returns whatever that call produces.
 */
package o;

import android.util.JsonReader;

import java.io.IOException;

final class AccessorValueReader implements JsonValueParser.ValueReader {
    private static final AccessorValueReader INSTANCE = new AccessorValueReader();

    private AccessorValueReader() {
    }

    public static JsonValueParser.ValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseFrame(jsonReader);
    }
}
