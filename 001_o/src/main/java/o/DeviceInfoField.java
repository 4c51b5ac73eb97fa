package o;

/** Another name the callers use for a report entry ({@link JsonObjectEntry}): a name and its value. */
public class DeviceInfoField extends JsonObjectEntry {

    public DeviceInfoField(String name, JsonNode value) {
        super(name, value);
    }
}
