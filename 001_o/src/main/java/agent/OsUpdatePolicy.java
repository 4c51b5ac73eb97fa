package agent;

/** The server's OS update policy: install at once, in a daily window, or postpone. */
public enum OsUpdatePolicy {
    Automatic,
    Windowed,
    Postponed
}
