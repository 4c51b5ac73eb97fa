package o;

/** Another name the callers use for a report entry ({@link JsonObjectEntry}): a name and its value. */
public class StoredPreference extends JsonObjectEntry {

    public StoredPreference(String name, JsonNode value) {
        super(name, value);
    }
}
