package o;

/**
 * System (OS) update policy the portal sets: install automatically, in a daily window, or postpone.
 */
public enum UpdatePolicy {
    Automatic,
    Windowed,
    Postponed
}
