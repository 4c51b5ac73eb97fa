package o;

import java.util.List;

/** Another name the callers use for the list value {@link JsonArrayNode}. */
public class ListValue extends JsonArrayNode {

    public ListValue(List<? extends JsonNode> elements) {
        super(elements);
    }
}
