package o;

/** A Boolean restriction policy (the base of the user-restriction policies in this package). */
public abstract class RestrictionPolicy extends BooleanPolicy {
    protected RestrictionPolicy(Boolean value) {
        super(value);
    }
}
