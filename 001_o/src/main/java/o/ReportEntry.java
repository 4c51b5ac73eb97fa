package o;

/** Another name the callers use for a report entry ({@link JsonObjectEntry}): a name and its value. */
public class ReportEntry extends JsonObjectEntry {

    public ReportEntry(String name, JsonNode value) {
        super(name, value);
    }
}
