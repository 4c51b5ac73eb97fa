package o;

/** A Boolean restriction (the base of the admin restrictions in this package). */
public abstract class BooleanRestriction extends BooleanPolicy {
    protected BooleanRestriction(Boolean value) {
        super(value);
    }
}
