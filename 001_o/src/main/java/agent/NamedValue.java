package agent;

import o.JsonNode;
import o.JsonObjectEntry;

/** Another name the callers use for a report entry ({@link JsonObjectEntry}): a name and its value. */
public class NamedValue extends JsonObjectEntry {

    public NamedValue(String name, JsonNode value) {
        super(name, value);
    }
}
