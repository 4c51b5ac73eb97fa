package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader that passes each JSON value to CCMProfile$JsonParser.access$2700.
 */
final class CSRProfile implements CCMProfile$JsonParser.ObjectReader {
    private static final CSRProfile INSTANCE = new CSRProfile();

    private CSRProfile() {
    }

    public static CCMProfile$JsonParser.ObjectReader write() {
        return INSTANCE;
    }

    @Override
    public final Object write(JsonReader jsonReader) throws IOException {
        return CCMProfile$JsonParser.access$2700(jsonReader);
    }
}
