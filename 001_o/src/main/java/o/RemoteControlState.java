package o;

/** Whether the TV remote control works: the board's remote lock, negated; null when unknown. */
public final class RemoteControlState {
    private RemoteControlState() {
    }

    public static Boolean isEnabled() {
        Boolean locked = LockController.read(new String[]{LockController.OPEN_SDK_SETTINGS, LockController.KTC_SETTINGS}, "isRemotelockEnable");
        return locked == null ? null : !locked;
    }
}
