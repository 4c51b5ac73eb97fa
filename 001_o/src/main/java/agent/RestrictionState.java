package agent;

/** The state of a Boolean restriction rule. */
public final class RestrictionState {

    private RestrictionState() {
    }

    /** Whether the feature is enabled (allowed); the user restriction is its negation. */
    public static final class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
