package internal;

/** Clears the user restriction as the agent's admin; payload is the work, for a task runner. */
public final class UserRestrictionRemoval {
    public final Runnable payload;

    public UserRestrictionRemoval(String restriction) {
        this.payload = () -> new o.DeviceRestriction(restriction, false).apply();
    }
}
