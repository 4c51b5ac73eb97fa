package o;

/** A boolean value of the report; written as {@link AdvancedRestrictionPolicy}, the boolean value, is. */
public class BooleanValue implements Visitable {
    public Boolean value;

    public BooleanValue() {
    }

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(new AdvancedRestrictionPolicy(value));
    }
}
