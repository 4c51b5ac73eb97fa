package app;

/** A Boolean rule over a device setting. */
public abstract class BooleanRule extends o.BooleanPolicy {
    protected BooleanRule(Boolean value) {
        super(value);
    }
}
