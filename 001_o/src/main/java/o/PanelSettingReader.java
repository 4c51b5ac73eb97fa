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
                String key = legacyKey(setting);
                if (key == null) {
                    // The Android 8 panel lacks this pane.
                    return null;
                }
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
                String key = unitKey(setting);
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

    /** The Android 8 pane key, or null for a pane that panel does not have. */
    private static String legacyKey(SettingItem setting) {
        switch (setting) {
            case Video:
                return "menu_settings";
            case LanguageAndKeyboard:
                return "language";
            case Apps:
                return "apps";
            case Update:
                return "checkupdate";
            case AutoCheckUpdate:
                return "auto_checkupdate";
            case PowerOnTime:
                return "boot_time";
            case PowerOffTime:
                return "off_time";
            case WakeOnLan:
                return "wake_onlan";
            case RemoteLock:
                return "ir_lock";
            case TouchLock:
                return "touch_lock";
            case KeypadLock:
                return "panel_lock";
            case ChangeScreenPassword:
                return "change_screen_password";
            case BootLockScreen:
                return "boot_lock_screen";
            case FactorySettings:
                return "restore_factory";
            case Source:
                return "source_settings";
            case Network:
                return "network";
            case WiFi:
                return "wifi";
            case Ethernet:
                return "ethernet";
            case HotSpot:
                return "hotspot";
            case Control:
                return "control";
            default:
                return null;
        }
    }

    /** The Android 9 MiddleSdk unit key. */
    private static String unitKey(SettingItem setting) {
        switch (setting) {
            case PowerOnTime:
                return "Boot";
            case PowerOffTime:
                return "Shutdown";
            case WakeOnLan:
                return "WOL";
            case KeypadLock:
                return "PanelLock";
            case WallpaperSlideshow:
                return "DynamicWallpaper";
            case FactorySettings:
                return "Restore";
            case Ethernet:
                return "Wired";
            case Bluetooth:
                return "BlueTooth";
            case AutoSourceSwitch:
                return "AutoSwitch";
            case SourceRenaming:
                return "SourceRename";
            default:
                // RemoteLock, WiFi, HotSpot, AudioInput, AudioOutput, UsbCamera, LanguageAndKeyboard,
                // Security, Apps, Other, Source, BootSource, SourceLock and NoSignalAutoShutdown
                // use their own name.
                return setting.name();
        }
    }
}
