package o;

/** Whether the TV's keypad works: the board's keypad lock, negated; null when unknown. */
public final class KeypadState {
    private KeypadState() {
    }

    public static Boolean isEnabled() {
        Boolean locked = LockController.read(new String[]{LockController.OPEN_SDK_SETTINGS, LockController.KTC_SETTINGS}, "isKeypadlockEnable");
        return locked == null ? null : !locked;
    }
}
