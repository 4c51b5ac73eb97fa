package o;

import agent.TimeCorrectCalls;

/** An integer value of the report; written as {@link TimeCorrectCalls}, the integer value, is. */
public class IntValue implements Visitable {
    public Integer value;

    public IntValue() {
    }

    public IntValue(Integer value) {
        this.value = value;
    }

    @Override
    public String accept(Visitor visitor) {
        return visitor.visit(new TimeCorrectCalls(value));
    }
}
