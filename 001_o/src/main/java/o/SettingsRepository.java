package o;

/**
 * The TV board's own settings as the status report reads them. {@link #getResult()} is the board's
 * Wake-on-LAN flag, read from the vendor settings manager (see {@link LockController}): the Android-9
 * managers name it isWOLEnable, the Android-8 KtcSettingsManager isWakeOnLanOpen. The flag is read
 * as it stands (unlike the lock flags, it is not negated).
 */
public final class SettingsRepository {
    private static final SettingsRepository INSTANCE = new SettingsRepository();

    public static SettingsRepository getInstance() {
        return INSTANCE;
    }

    /** Result.Success with the Wake-on-LAN flag, or Result.Empty when the board gives none. */
    public Result<Boolean> getResult() {
        Boolean enabled = LockController.read(
                new String[]{LockController.OPEN_SDK_SETTINGS, LockController.KTC_SETTINGS}, "isWOLEnable");
        if (enabled == null) {
            enabled = LockController.read(new String[]{LockController.KTC_SETTINGS}, "isWakeOnLanOpen");
        }
        return enabled == null ? new Result.Empty<Boolean>() : new Result.Success<Boolean>(enabled);
    }
}
