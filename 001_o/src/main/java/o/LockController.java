package o;

import java.lang.reflect.Method;

/**
 * Sets the TV board's remote, touch, keypad and boot locks through the vendor settings manager,
 * found by name and called by reflection (the OEM OpenSdkSettingsManager or the KtcSettingsManager,
 * whichever the board has and which declares the method). The board's flags say "locked", the
 * setters here take "enabled", so the first three are negated on the way in.
 */
public final class LockController {
    static final String KTC_SETTINGS = "com.galtalin.main.service.manager.KtcSettingsManager";
    static final String OPEN_SDK_SETTINGS = "com.open.sdk.service.manager.OpenSdkSettingsManager";
    private static final LockController INSTANCE = new LockController();

    public static LockController getInstance() {
        return INSTANCE;
    }

    public void setRemoteControlEnabled(boolean enabled) {
        call(new String[]{OPEN_SDK_SETTINGS, KTC_SETTINGS}, "setRemotelockEnable", !enabled);
    }

    public void setKeypadEnabled(boolean enabled) {
        call(new String[]{OPEN_SDK_SETTINGS, KTC_SETTINGS}, "setKeypadlockEnable", !enabled);
    }

    public void setTouchEnabled(boolean enabled) {
        call(new String[]{KTC_SETTINGS, OPEN_SDK_SETTINGS}, "setTouchlockEnable", !enabled);
    }

    /** The Android 8 boards call it boot lock, the Android 9 ones screen lock. */
    public void setBootLocked(boolean locked) {
        if (call(new String[]{KTC_SETTINGS}, "setBootlockEnable", locked) == null) {
            call(new String[]{OPEN_SDK_SETTINGS, KTC_SETTINGS}, "setScreenLockState", locked);
        }
    }

    /** A vendor getter's Boolean, or null when no manager has it or the call fails. */
    static Boolean read(String[] managers, String method) {
        Object result = call(managers, method, null);
        return result instanceof Boolean ? (Boolean) result : null;
    }

    /**
     * Calls method (no argument, or one boolean) on the first manager that declares it. Returns
     * the result, Boolean.TRUE for a void setter, or null when nothing was called.
     */
    static Object call(String[] managers, String method, Boolean arg) {
        for (String name : managers) {
            try {
                Class<?> clazz = Class.forName(name);
                Method m = arg == null ? clazz.getMethod(method) : clazz.getMethod(method, boolean.class);
                Object manager = clazz.getMethod("getInstance").invoke(null);
                Object result = arg == null ? m.invoke(manager) : m.invoke(manager, arg.booleanValue());
                return result == null ? Boolean.TRUE : result;
            } catch (NoSuchMethodException | ClassNotFoundException e) {
                // not this board's manager: try the next one
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
