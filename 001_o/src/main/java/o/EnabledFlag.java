package o;

/** A Boolean flag handed to a restriction write (true: the feature stays enabled). */
public final class EnabledFlag {
    public final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
