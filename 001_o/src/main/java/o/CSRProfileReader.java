/*
 * Wraps JsonValueParser.parseCustomAttribute as a ValueReader object; getInstance() returns the
 * one instance made at class load, read forwards the reader untouched, and any IOException from
 * parsing propagates to the caller.
 */
package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader; every call hands the same JsonReader to
 * JsonValueParser.parseCustomAttribute.
 */
final class CSRProfileReader implements JsonValueParser.ValueReader {
    private static final CSRProfileReader INSTANCE = new CSRProfileReader();

    private CSRProfileReader() {
    }

    public static JsonValueParser.ValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseCustomAttribute(jsonReader);
    }
}
