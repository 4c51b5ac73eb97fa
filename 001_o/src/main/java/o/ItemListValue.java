package o;

import java.util.List;

/** Another name the callers use for the list value {@link JsonArrayNode}. */
public class ItemListValue extends ListValue {

    public ItemListValue(List<? extends JsonNode> elements) {
        super(elements);
    }
}
