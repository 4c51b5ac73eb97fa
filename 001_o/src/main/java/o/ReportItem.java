package o;

/** Another name the callers use for a report entry ({@link JsonObjectEntry}): a name and its value. */
public class ReportItem extends JsonObjectEntry {

    public ReportItem(String name, JsonNode value) {
        super(name, value);
    }
}
