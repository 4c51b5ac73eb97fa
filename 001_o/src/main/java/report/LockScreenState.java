package report;

/** Whether the TV's screen lock (the boot lock of the Android 8 boards) is on; null when unknown. */
public final class LockScreenState {
    private LockScreenState() {
    }

    public static Boolean isEnabled() {
        return o.BootLockState.isLocked();
    }
}
