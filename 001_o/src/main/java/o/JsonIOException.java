package o;

import agent.JsonOutput;
import agent.SerializerFeature;

/**
 * The JSON text a {@link logEvent} serializer writes ({@link JsonOutput}) under the member names the
 * callers use.
 */
public final class JsonIOException extends JsonOutput {
    public JsonIOException(StringBuilder out, SerializerFeature... features) {
        super(out, features);
    }

    /** Writes null, or the empty form of the value's kind when that feature is on. */
    public void RemoteActionCompatParcelizer(SerializerFeature feature) {
        writeNull(feature);
    }

    public void IconCompatParcelizer(long value) {
        write(Long.toString(value));
    }

    public boolean read(SerializerFeature feature) {
        return isEnabled(feature);
    }
}
