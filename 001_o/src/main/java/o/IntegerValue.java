package o;

/** Another name the callers use for the integer value {@link IntValue}. */
public class IntegerValue extends IntValue {

    public IntegerValue(Integer value) {
        super(value);
    }
}
