package o;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stateless singleton reader; every call hands the same JsonReader to
 * CCMProfile$JsonParser.parseValue.
 */
final class CSRProfileReader implements CCMProfile$JsonParser.ObjectReader {
    private static final CSRProfileReader INSTANCE = new CSRProfileReader();

    private CSRProfileReader() {
    }

    public static CCMProfile$JsonParser.ObjectReader getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object write(JsonReader jsonReader) throws IOException {
        return CCMProfile$JsonParser.parseValue(jsonReader);
    }
}
