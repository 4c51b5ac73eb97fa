package o;

/** A long value of the report, written as a JSON number. */
public class JsonLiteralNode implements WrappedValue {
    public Long value;

    public JsonLiteralNode() {
    }

    public JsonLiteralNode(Long value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
