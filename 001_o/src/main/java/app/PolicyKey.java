package app;

/** Names one security policy that a {@link SecurityPolicyUpdater} reads. */
public final class PolicyKey {
    public final String name;

    public PolicyKey(String name) {
        this.name = name;
    }
}
