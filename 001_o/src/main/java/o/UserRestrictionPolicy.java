package o;

/** A Boolean user-restriction policy (the base of the network-reset rule). */
public abstract class UserRestrictionPolicy extends BooleanPolicy {
    protected UserRestrictionPolicy(Boolean value) {
        super(value);
    }
}
