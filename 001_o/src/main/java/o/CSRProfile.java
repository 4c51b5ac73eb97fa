/*
 * Adapts JsonValueParser.parseThread to the ValueReader interface so it can be passed around as a
 * value; write() returns one instance made at class load, and IOException from parsing propagates.
 */
package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that passes each JSON value to JsonValueParser.parseThread.
 */
final class CSRProfile implements JsonValueParser.ValueReader {
    private static final CSRProfile INSTANCE = new CSRProfile();

    private CSRProfile() {
    }

    public static JsonValueParser.ValueReader write() {
        return INSTANCE;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseThread(jsonReader);
    }
}
