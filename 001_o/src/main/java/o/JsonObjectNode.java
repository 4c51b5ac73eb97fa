package o;

import java.util.ArrayList;
import java.util.List;

/**
 * An object of the report: its entries in the order they were added, written as a JSON object.
 * Null entries are allowed and left out of the output.
 */
public class JsonObjectNode implements WrappedValue {
    public List<JsonObjectEntry> entries;

    public JsonObjectNode() {
        this(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public JsonObjectNode(List<? extends JsonObjectEntry> entries) {
        this.entries = (List<JsonObjectEntry>) entries;
    }

    public final void add(JsonObjectEntry entry) {
        entries.add(entry);
    }

    public final void addEntry(JsonObjectEntry entry) {
        add(entry);
    }

    public final void addModule(JsonObjectEntry entry) {
        add(entry);
    }

    public final void addValue(JsonObjectEntry entry) {
        add(entry);
    }

    public final void addItem(JsonObjectEntry entry) {
        add(entry);
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
