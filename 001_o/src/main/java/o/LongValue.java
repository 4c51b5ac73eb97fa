package o;

/** Another name the callers use for the long value {@link JsonLiteralNode}. */
public class LongValue extends JsonLiteralNode {

    public LongValue(Long value) {
        super(value);
    }
}
