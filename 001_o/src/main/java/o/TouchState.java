package o;

/** Whether the TV's touch screen works: the board's touch lock, negated; null when unknown. */
public final class TouchState {
    private TouchState() {
    }

    public static Boolean isEnabled() {
        Boolean locked = LockController.read(new String[]{LockController.KTC_SETTINGS, LockController.OPEN_SDK_SETTINGS}, "isTouchlockEnable");
        return locked == null ? null : !locked;
    }
}
