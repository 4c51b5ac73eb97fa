package agent;

import java.util.List;

import o.JsonObjectEntry;

/** Another name the callers use for the report object {@link o.JsonObjectNode}. */
public class ObjectValue extends o.ObjectValue {

    public ObjectValue() {
    }

    public ObjectValue(List<? extends JsonObjectEntry> entries) {
        super(entries);
    }
}
