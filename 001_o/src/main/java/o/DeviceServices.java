package o;

import android.content.Context;
import android.util.Log;

/**
 * The device's TV board services as the power handlers use them: the device (deviceInfo) and the
 * commands to its vendor service (commandSender).
 */
public final class DeviceServices {
    private DeviceServices() {
    }

    public static DeviceInfo deviceInfo() {
        return new DeviceInfo();
    }

    /** The TV board's touch lock. */
    public static enableTimaKeystore.BoardLock deviceControl() {
        return enableTimaKeystore.getTouchLockController();
    }

    public static CommandSender commandSender() {
        return new CommandSender(DeviceState.getContext());
    }

    /** Commands to the Android-9 Ktc board's vendor service. */
    public static final class CommandSender {
        private static final String MIDDLE_SDK = "com.open.sdk.service.manager.MiddleSdkManager";
        private final Context context;

        CommandSender(Context context) {
            this.context = context;
        }

        /** The no-signal shutdown time in seconds; null switches it off. */
        public void setSettingValue(Integer seconds) throws Exception {
            app.PiePanelApi panel = app.PiePanelApi.create(context);
            panel.clazz.getMethod("setShutdownTimeForNosignal", int.class).invoke(panel.target, seconds == null ? 0 : seconds);
        }

        /**
         * Opens (true) or closes one unit of the panel's settings (payload: its unit name) through
         * the board's MiddleSdk manager; a board without it keeps its settings as they are.
         */
        public void send(String unit, boolean enabled) {
            try {
                Class<?> middleSdk = Class.forName(MIDDLE_SDK);
                Object manager = middleSdk.getMethod("getInstance").invoke(null);
                middleSdk.getMethod("setSettingsUnitEnable", String.class, boolean.class).invoke(manager, unit, enabled);
            } catch (Exception | LinkageError e) {
                Log.w("DeviceServices", "Settings unit " + unit + " not changed: " + e);
            }
        }
    }
}
