package o;

import android.os.Build;

import java.lang.reflect.Method;

import app.SettingItem;
import core.AgentState;

/**
 * Reads whether one settings pane of the panel is open to the user, the way
 * {@code DeviceManager.readSettingEnabled} does: on a KTC board with Android 8 through the settings
 * and source managers of the vendor service (8-API), with Android 9 through its MiddleSdk manager.
 * {@link #read()} gives null where the board has no such flag or the call fails.
 */
public final class PanelSettingReader {
    private static final String LEGACY_SETTINGS = "com.galtalin.main.service.manager.KtcSettingsManager";
    private static final String LEGACY_SOURCE = "com.galtalin.main.service.manager.KtcSourceManager";
    private static final String MIDDLE_SDK = "com.open.sdk.service.manager.MiddleSdkManager";

    private final SettingItem setting;

    public PanelSettingReader(SettingItem setting) {
        this.setting = setting;
    }

    public Boolean read() {
        if (AgentState.getRedirect().getVendor() != DeviceVendor.Ktc) {
            return null;
        }
        int sdk = Build.VERSION.SDK_INT;
        try {
            if (sdk == 26 || sdk == 27) {
                // A pane the Android 8 panel lacks throws IllegalStateException, read as null below.
                String key = SettingsConverter.settingTypeToString(setting);
                // Video and Source are kept by the source manager, the other panes by the settings
                // manager.
                boolean sourcePane = setting == SettingItem.Video || setting == SettingItem.Source;
                return (Boolean) call(sourcePane ? LEGACY_SOURCE : LEGACY_SETTINGS,
                        sourcePane ? "getSourceSettingsTouchable" : "getSettingsTouchable", key);
            }
            if (sdk == 28) {
                switch (setting) {
                    case Video:
                    case AutoCheckUpdate:
                    case TouchLock:
                    case ChangeScreenPassword:
                    case BootLockScreen:
                    case Network:
                    case Control:
                        return null;
                    case Update:
                        return (Boolean) call(MIDDLE_SDK, "getUpdateUIEnable", null);
                    default:
                        break;
                }
                String key = ValueConverters.systemSettingToString(setting);
                // The first seven panes have an enable flag; the others are blurred when closed, so
                // their blur flag is reported inverted.
                if (setting.ordinal() <= SettingItem.FactorySettings.ordinal()) {
                    return (Boolean) call(MIDDLE_SDK, "getSettingsUnitEnable", key);
                }
                return !(Boolean) call(MIDDLE_SDK, "getSettingsUnitBlur", key);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Calls a no-argument or one-String method on the manager's singleton. */
    private static Object call(String className, String method, String key) throws Exception {
        Class<?> clazz = Class.forName(className);
        Object instance = clazz.getMethod("getInstance").invoke(null);
        if (key == null) {
            return clazz.getMethod(method).invoke(instance);
        }
        Method m = clazz.getMethod(method, String.class);
        return m.invoke(instance, key);
    }
}
