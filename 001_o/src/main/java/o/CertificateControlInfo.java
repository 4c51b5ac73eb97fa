package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that delegates each call to CCMProfile$JsonParser.parseItem. One
 * shared instance serves all callers.
 */
final class CertificateControlInfo implements CCMProfile$JsonParser.ObjectReader {
    private static final CertificateControlInfo INSTANCE = new CertificateControlInfo();

    private CertificateControlInfo() {
    }

    public static CCMProfile$JsonParser.ObjectReader write() {
        return INSTANCE;
    }

    @Override
    public final Object write(JsonReader jsonReader) throws IOException {
        return CCMProfile$JsonParser.parseItem(jsonReader);
    }
}
