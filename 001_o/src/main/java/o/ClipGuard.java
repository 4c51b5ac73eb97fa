package o;

/**
 * The clipboard watch that {@link ClipboardTextCopier} runs (its callers also name it
 * {@code ClipPolicy}): whether a watch is active. {@link ClipListenerRemover} ends it after the
 * listener is removed.
 */
public final class ClipGuard {
    private static volatile boolean active;

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
