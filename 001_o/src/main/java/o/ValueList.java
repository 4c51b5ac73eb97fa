package o;

import java.util.List;

/** Another name the callers use for the report object {@link JsonObjectNode}. */
public class ValueList extends JsonObjectNode {

    public ValueList() {
    }

    public ValueList(List<? extends JsonObjectEntry> entries) {
        super(entries);
    }
}
