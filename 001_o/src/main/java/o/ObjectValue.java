package o;

import java.util.List;

/** Another name the callers use for the report object {@link JsonObjectNode}. */
public class ObjectValue extends JsonObjectNode {

    public ObjectValue() {
    }

    public ObjectValue(List<? extends JsonObjectEntry> entries) {
        super(entries);
    }
}
