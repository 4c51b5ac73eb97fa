package app;

/** Names one value that a {@link SecurityPolicyUpdater} reads. */
public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }
}
