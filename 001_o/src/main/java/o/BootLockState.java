package o;

/** Whether the TV asks for its password at boot (boot lock, or screen lock on Android 9 boards); null when unknown. */
public final class BootLockState {
    private BootLockState() {
    }

    public static Boolean isLocked() {
        Boolean locked = LockController.read(new String[]{LockController.KTC_SETTINGS}, "isBootlockEnable");
        if (locked == null) {
            locked = LockController.read(new String[]{LockController.OPEN_SDK_SETTINGS, LockController.KTC_SETTINGS}, "getScreenLockState");
        }
        return locked;
    }
}
