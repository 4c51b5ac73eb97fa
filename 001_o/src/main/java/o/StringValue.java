package o;

/** A string value of the report; written as {@link ActionHelper}, the string value, is. */
public class StringValue implements Visitable {
    public String value;

    public StringValue() {
    }

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(new ActionHelper(value));
    }
}
