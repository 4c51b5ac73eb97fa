package o;

import java.util.List;

/** A list value of the report: written as a JSON array, a null list as null. */
public class JsonArrayNode implements WrappedValue {
    public List<? extends JsonNode> elements;

    public JsonArrayNode() {
    }

    public JsonArrayNode(List<? extends JsonNode> elements) {
        this.elements = elements;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
