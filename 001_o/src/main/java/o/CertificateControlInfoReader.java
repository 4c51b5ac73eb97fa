package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that delegates each call to JsonValueParser.parseBinaryImage. One
 * shared instance serves all callers.
 */
final class CertificateControlInfoReader implements JsonValueParser.ValueReader {
    private static final CertificateControlInfoReader INSTANCE = new CertificateControlInfoReader();

    private CertificateControlInfoReader() {
    }

    public static JsonValueParser.ValueReader write() {
        return INSTANCE;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseBinaryImage(jsonReader);
    }
}
