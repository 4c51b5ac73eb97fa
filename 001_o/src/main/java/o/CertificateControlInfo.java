package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that delegates each call to JsonValueParser.parseFile. One
 * shared instance serves all callers.
 */
final class CertificateControlInfo implements JsonValueParser.ValueReader {
    private static final CertificateControlInfo INSTANCE = new CertificateControlInfo();

    private CertificateControlInfo() {
    }

    public static JsonValueParser.ValueReader write() {
        return INSTANCE;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonValueParser.parseFile(jsonReader);
    }
}
