package o;

import java.util.List;

/** Another name the callers use for the list value {@link JsonArrayNode}. */
public class ListPolicyValue extends ListValue {

    public ListPolicyValue(List<? extends JsonNode> elements) {
        super(elements);
    }
}
