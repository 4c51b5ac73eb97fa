package core;

import android.content.Context;
import android.provider.Settings;

import o.ContextProvider;
import o.Result;
import o.Status;

/** Reads the device's system settings for the device report. */
public final class DeviceSettingsReader {

    private static DeviceSettingsReader instance;

    private final Context context;

    private DeviceSettingsReader(Context context) {
        this.context = context;
    }

    public static synchronized DeviceSettingsReader getInstance() {
        if (instance == null) {
            instance = new DeviceSettingsReader(ContextProvider.getContext());
        }
        return instance;
    }

    /**
     * The screen-off (lock screen) timeout in milliseconds (Settings.System screen_off_timeout);
     * a failure when the setting is not set or cannot be read.
     */
    public Result<Long> readLockscreenTimeout() {
        try {
            return new Result.Success<>(Settings.System.getLong(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT));
        } catch (Settings.SettingNotFoundException e) {
            return new Result.Failure<>(Status.NOT_AVAILABLE);
        } catch (RuntimeException e) {
            return new Result.Failure<>(Status.Exception);
        }
    }
}
