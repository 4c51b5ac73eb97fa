package app;

/** The state of one security policy (see {@link SecurityPolicyUpdater#getState}). */
public enum PolicyState {
    UNSET, ENABLED, DISABLED
}
