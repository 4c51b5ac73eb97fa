package internal;

/** Adds the user restriction as the agent's admin when made. */
public final class UserRestrictionAddition {
    public UserRestrictionAddition(String restriction) {
        new o.DeviceRestriction(restriction, true).apply();
    }
}
