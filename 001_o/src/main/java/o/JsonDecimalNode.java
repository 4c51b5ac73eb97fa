package o;

/** A double value of the report, written as a JSON number (NaN and infinities as null). */
public class JsonDecimalNode implements WrappedValue {
    public Double value;

    public JsonDecimalNode() {
    }

    public JsonDecimalNode(Double value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
