package o;

/** The original (obfuscated) name of a report entry ({@link JsonObjectEntry}): a name and its value. */
public abstract class startNFC extends JsonObjectEntry {

    public startNFC(String name, JsonNode value) {
        super(name, value);
    }
}
