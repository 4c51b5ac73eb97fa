package o;

/** The TV touch screen's lock state: true locked, null when unknown. */
public final class TouchLockStatus {
    private TouchLockStatus() {
    }

    public static Boolean isLocked() {
        Boolean enabled = TouchState.isEnabled();
        return enabled == null ? null : !enabled;
    }
}
