package internal;

/** The kind of a {@link TypedValue}. */
public interface ValueKind {
}
