package agent;

/** The Ktc board brands, whose password stores differ. */
public enum PasswordVendor {
    TouchView, Kindermann
}
