package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that delegates each call to CCMProfile$JsonParser.parseEntry. One
 * shared instance serves all callers.
 */
final class CertificateControlInfoReader implements CCMProfile$JsonParser.ObjectReader {
    private static final CertificateControlInfoReader INSTANCE = new CertificateControlInfoReader();

    private CertificateControlInfoReader() {
    }

    public static CCMProfile$JsonParser.ObjectReader write() {
        return INSTANCE;
    }

    @Override
    public final Object write(JsonReader jsonReader) throws IOException {
        return CCMProfile$JsonParser.parseEntry(jsonReader);
    }
}
