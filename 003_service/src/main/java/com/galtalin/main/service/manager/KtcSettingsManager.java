/*
 * Client-side access to a system settings service. bindKtcSettingsService looks up the
 * "ktc_service" binder through ServiceManager and asks it for an IKtcSettings interface. Nearly
 * every public method then forwards one call to that interface, catches RemoteException, prints it
 * and returns a fixed fallback value. One shared binder listener receives change events from the
 * service and passes them to two in-process lists: settings callbacks and power-on mode listeners.
 * All state is static, and getInstance has to succeed before any forwarding method is used,
 * because it is what sets the service handle.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSettings;
import com.galtalin.main.service.IKtcSettingsChangeListener;
import com.galtalin.main.service.callbacks.KtcSettingChangeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All fields are static, so every instance shares one service handle and one pair of listener
 * lists, whether or not getInstance cached that instance.
 */
public final class KtcSettingsManager {
    /**
     * Private, so instances come only from getInstance.
     */
    private KtcSettingsManager() {
    }

    /**
     * The cached singleton. It is set only after a service handle was obtained, so it stays null
     * while the service cannot be found.
     */
    private static KtcSettingsManager mKtcSettingManager = null;
    /**
     * Set by bindKtcSettingsService and read directly by every forwarding method, which is why
     * getInstance must run before any of them.
     */
    private static IKtcSettings mKtcSettingService;
    /**
     * The name under which the service binder is looked up in ServiceManager.
     */
    public static String KTC_SERVICE = "ktc_service";
    public static String TAG = "KtcSettingsManager";
    /**
     * Unit strings offered to callers. The memory getters below pass whatever type string they
     * receive to the service without checking it against these.
     */
    public static final String MEMORY_GB = "GB";
    public static final String MEMORY_MB = "MB";
    public static final String MEMORY_KB = "KB";
    public static final String MEMORY_B = "B";
    /* 注册监听器 */
    private static List<KtcSettingChangeCallback> settingsChangeCallbackList = new CopyOnWriteArrayList<>();
    /**
     * Power-on mode listeners are kept apart from the settings callbacks, so
     * unRegisterChangeListener, which clears only the other list, leaves them in place.
     */
    private static List<PoweronModeChangeListener> poweronChangeCallbackList = new CopyOnWriteArrayList<>();
    /**
     * True only between a successful unRegisterChangeListener and the next successful
     * re-registration. It is written outside the class lock and read inside it, so it is volatile.
     */
    private static volatile boolean mListenerUnregistered = false;
    /**
     * Power-on mode values. getPowerOnMode falls back to POWERMODE_MEMORY (1) when the remote call
     * fails.
     */
    public static final int POWERMODE_SECONDARY = 0;
    public static final int POWERMODE_MEMORY = 1;
    public static final int POWERMODE_DIRECT = 2;

    public static final int KEY_TYPE_IR = 0;
    public static final int KEY_TYPE_KEYPAD = 1;
    /**
     * Values for the all-sidebars setting. getAllSideBarEnable returns 0 on failure, which is the
     * same value as SIDEBAR_ALL_OPEN.
     */
    public static final int SIDEBAR_ALL_OPEN = 0;
    public static final int SIDEBAR_ALL_CLOSE = 1;
    public static final int SIDEBAR_ALL_USER = 2;
    public static final int SIDEBAR_ALL_MAX = 3;

    public static final int KTC_INPUT_SOURCE_ALL = 666;

    /**
     * The single binder listener registered with the service for the whole process. Its methods
     * are invoked by the remote service, so they run on a binder thread of this process rather
     * than the main thread. Callbacks that touch UI must switch threads themselves.
     */
    private static IKtcSettingsChangeListener settingsChangeListener = new IKtcSettingsChangeListener.Stub() {
        @Override
        public void onWallPaperChange() throws RemoteException {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a callback that registers
            // another callback, or triggers unRegisterChangeListener, during dispatch neither
            // throws nor changes the current loop.
            for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
                if (callback != null) {
                    callback.onWallPaperChange();
                }
            }
        }

        @Override
        public void onScreenSaverChange() throws RemoteException {
            for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
                if (callback != null) {
                    callback.onScreenSaverChange();
                }
            }
        }

        @Override
        public void onNoSignalBackgroundChange() throws RemoteException {
            for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
                if (callback != null) {
                    callback.onNoSignalBackgroundChange();
                }
            }
        }

        @Override
        public void onPoweronModeChange() throws RemoteException {
            // Only this event goes to the power-on list, so KtcSettingChangeCallback objects never
            // receive power-on mode changes, and power-on listeners receive nothing else.
            for (PoweronModeChangeListener listener : poweronChangeCallbackList) {
                if (listener != null) {
                    listener.onPoweronModeChange();
                }
            }
        }

        @Override
        public void onSideAllLockStatus(int status) throws RemoteException {
            // The status value is forwarded exactly as the service sent it, with no mapping onto
            // the SIDEBAR constants.
            for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
                if (callback != null) {
                    callback.onSideAllLockStatus(status);
                }
            }
        }

        @Override
        public void onSidebarLockStatus(boolean status, int index) {
            for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
                if (callback != null) {
                    callback.onSidebarLockStatus(status, index);
                }
            }
        }
    };

    /**
     * The instance is bound, created and registered only on the first call that finds the service,
     * inside the class lock. As a result getInstance registers settingsChangeListener with the
     * service at most once per process.
     */
    public static KtcSettingsManager getInstance() {
        // Fast path once an instance is cached; no lock is taken.
        if (mKtcSettingManager == null) {
            synchronized (KtcSettingsManager.class) {
                // Second check inside the lock, so two threads that both passed the first check
                // create, bind and register only once.
                if (mKtcSettingManager == null) {
                    // Binding has to come first because the registration below goes through
                    // mKtcSettingService, which this call sets.
                    bindKtcSettingsService();
                    // Binding failed, either because no service binder was found or because
                    // getKtcSettings threw.
                    if (mKtcSettingService == null) {
                        // Returns an uncached instance and leaves mKtcSettingManager null, so the
                        // next getInstance call tries binding again.
                        return new KtcSettingsManager();
                    }
                    // Cached before registration, so a RemoteException from registChangeListener
                    // still leaves the instance cached. mListenerUnregistered stays false in that
                    // case, so registerBinderListenerIfNeeded will not register again on its own.
                    mKtcSettingManager = new KtcSettingsManager();
                    try {
                        mKtcSettingService.registChangeListener(settingsChangeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mKtcSettingManager;
    }

    private static void bindKtcSettingsService() {
        // ServiceManager.getService returns null when no service is published under that name, and
        // the generated asInterface returns null for a null binder, which the next check catches.
        IBinder mKtcServiceBinder = ServiceManager.getService(KTC_SERVICE);
        IKtcService mKtcService = IKtcService.Stub.asInterface(mKtcServiceBinder);
        if (mKtcService == null) {
            return;
        }
        try {
            // On RemoteException mKtcSettingService keeps its previous value, which is null on the
            // first attempt, so getInstance takes the uncached path.
            mKtcSettingService = mKtcService.getKtcSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getSuperPassword() {
        try {
            // The forwarding methods follow one pattern: call the same-named remote method and, on
            // RemoteException, print the stack trace and return a fallback. String getters like
            // this one return null on failure.
            return mKtcSettingService.getSuperPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call returns null, just as a service reply of null would, so callers cannot
        // tell the two apart.
        return null;
    }

    public void setEventInfo(int model) {
        try {
            mKtcSettingService.setEventInfo(model);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean getters return false on failure, so a failed call reads as "disabled".
     */
    public boolean isPctouchEnable() {
        try {
            return mKtcSettingService.isPctouchEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPctouchEnable(boolean enable) {
        try {
            mKtcSettingService.setPctouchEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void touchShutdown() {
        try {
            mKtcSettingService.touchShutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getPassword() {
        try {
            return mKtcSettingService.getPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setPassword(String psd) {
        try {
            return mKtcSettingService.setPassword(psd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isPasswordEmpty() {
        try {
            return mKtcSettingService.isPasswordEmpty();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call returns false, so the password is reported as not empty.
        return false;
    }

    public void setPasswordEmpty() {
        try {
            mKtcSettingService.setPasswordEmpty();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isBootlockEnable() {
        try {
            return mKtcSettingService.isBootlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setBootlockEnable(boolean enable) {
        try {
            mKtcSettingService.setBootlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isSideGestureEnable() {
        try {
            return mKtcSettingService.isSideGestureEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setSideGestureEnable(boolean enable) {
        try {
            mKtcSettingService.setSideGestureEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isFloatmenuEnable() {
        try {
            return mKtcSettingService.isFloatmenuEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setFloatmenuEnable(boolean enable) {
        try {
            mKtcSettingService.setFloatmenuEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isBottomBarEnable() {
        try {
            return mKtcSettingService.isBottomBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setBottomBarEnable(boolean enable) {
        try {
            mKtcSettingService.setBottomBarEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isBurnlockEnable() {
        try {
            return mKtcSettingService.isBurnlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setBurnlockEnable(boolean enable) {
        try {
            mKtcSettingService.setBurnlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isRemotelockEnable() {
        try {
            return mKtcSettingService.isRemotelockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setRemotelockEnable(boolean enable) {
        try {
            mKtcSettingService.setRemotelockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isKeypadlockEnable() {
        try {
            return mKtcSettingService.isKeypadlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setKeypadlockEnable(boolean enable) {
        try {
            mKtcSettingService.setKeypadlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isTouchlockEnable() {
        try {
            return mKtcSettingService.isTouchlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setTouchlockEnable(boolean enable) {
        try {
            mKtcSettingService.setTouchlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getDeviceName() {
        try {
            return mKtcSettingService.getDeviceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDeviceType() {
        try {
            return mKtcSettingService.getDeviceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSerialNumber() {
        try {
            return mKtcSettingService.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRamMemory(String type) {
        try {
            // The type argument is passed through unchanged. Any interpretation of the unit
            // happens in the service.
            return mKtcSettingService.getRamMemory(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRamFreememory(String type) {
        try {
            return mKtcSettingService.getRamFreememory(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRomMemory(String type) {
        try {
            return mKtcSettingService.getRomMemory(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRomFreememory(String type) {
        try {
            return mKtcSettingService.getRomFreememory(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getResolution() {
        try {
            return mKtcSettingService.getResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAndroidVersion() {
        try {
            return mKtcSettingService.getAndroidVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSystemVersion() {
        try {
            return mKtcSettingService.getSystemVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTouchBoxFirmwareVersion() {
        try {
            return mKtcSettingService.getTouchBoxFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * vid and pid are forwarded as given. The boolean result is whatever the service decides, or
     * false on failure.
     */
    public boolean isUsbContain(int vid, int pid) {
        try {
            return mKtcSettingService.isUsbContain(vid, pid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAutoPowerOnTime(String time) {

    }

    public String getAutoPowerOnTime() {

        return null;
    }

    public void setAutoPowerOffTime(String time) {

    }

    public String getAutoPowerOffTime() {

        return null;
    }

    public void setAutoPower(boolean open) {

    }

    public boolean isAutoPower() {
        return false;
    }

    public void setWakeOnLan(boolean open) {
        try {
            mKtcSettingService.setWakeOnLan(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isWakeOnLanOpen() {
        try {
            return mKtcSettingService.isWakeOnLanOpen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void setBootImm() {

    }

    public void setShutDownImm() {

    }

    public void setAutoSetTime(boolean open) {

    }

    public boolean isAutoSetTime() {
        return false;
    }

    public void set24Hours(boolean is24H) {

    }

    public boolean is24Hours() {
        return false;
    }

    public void setDate(String date) {

    }

    public String getDate() {
        return null;
    }

    public void setTime(String time) {

    }

    public String getTime() {
        return null;
    }

    public void setApkInstallEnable(boolean enable) {
        try {
            mKtcSettingService.setApkInstallEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isApkInstallEnable() {
        try {
            return mKtcSettingService.isApkInstallEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isGestureEnable() {
        try {
            // Each call makes two remote round trips, one for this error-level log line and one
            // for the value it returns. If the first call throws, nothing is logged and false is
            // returned.
            Log.e("manager isGestureOpen", mKtcSettingService.isGestureEnable() + "");
            return mKtcSettingService.isGestureEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setGestureEnable(boolean enable) {
        try {
            mKtcSettingService.setGestureEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isOpsOpened() {
        try {
            return mKtcSettingService.isOpsOpened();
        } catch (RemoteException e) {
            // The OPS methods also log the exception under TAG at error level before printing the
            // stack trace.
            Log.e(TAG, "isOpsOpened e:" + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    public boolean isOpsInserted() {
        try {
            return mKtcSettingService.isOpsInserted();
        } catch (RemoteException e) {
            Log.e(TAG, "isOpsInserted e:" + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    public void openOPS() {
        try {
            mKtcSettingService.openOPS();
        } catch (RemoteException e) {
            Log.e(TAG, "openOPS e:" + e.toString());
            e.printStackTrace();
        }
    }

    public void closeOPS() {
        try {
            mKtcSettingService.closeOPS();
        } catch (RemoteException e) {
            Log.e(TAG, "closeOPS e:" + e.toString());
            e.printStackTrace();
        }
    }

    public void setRestorePin(int mode) {
        try {
            // The mode integer is forwarded unchecked. This class defines no constants for it.
            mKtcSettingService.setRestorePin(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "setRestorePin e:" + e.toString());
            e.printStackTrace();
        }
    }

    public void setPsControl(int power) {
        try {
            mKtcSettingService.setPsControl(power);
        } catch (RemoteException e) {
            // Unlike the other methods, this one only logs the failure and prints no stack trace.
            Log.e(TAG, "setPsControl e:" + e.toString());
        }
    }

    /**
     * 注册监听
     *
     * @param ktcListener
     */
    public void registerChangeListener(KtcSettingChangeCallback ktcListener) {
        // Null callbacks are ignored silently and cause no registration.
        if (ktcListener != null) {
            // Restores the binder listener if an earlier unRegisterChangeListener removed it.
            // Without this, a callback added after unregistering would never receive events.
            registerBinderListenerIfNeeded();
            // There is no duplicate check here, unlike setPoweronModeChangeListener. The same
            // callback added twice receives each event twice, and clearing the list in
            // unRegisterChangeListener is the only way to remove it.
            settingsChangeCallbackList.add(ktcListener);
        }
    }

    /**
     * This unregisters the single shared binder listener and clears every settings callback in the
     * process, not only the caller's. Power-on mode listeners are kept. The binder listener is
     * registered again on the next registerChangeListener or setPoweronModeChangeListener call.
     */
    public void unRegisterChangeListener() {
        // If this remote call throws, the flag stays false but the callback list is still cleared.
        // The binder listener may then remain registered, and later registrations will not
        // register it again, which is consistent because it was never removed.
        try {
            mKtcSettingService.unRegistChangeListener(settingsChangeListener);
            // Set only after the service accepted the unregistration, so re-registration happens
            // only when it is actually needed.
            mListenerUnregistered = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // After this, no settings callbacks are left, but power-on listeners remain. They get no
        // events until the binder listener is registered again.
        settingsChangeCallbackList.clear();
    }

    /**
     * Uses the same class lock as getInstance. If two threads register callbacks right after an
     * unregister, only the first registers the binder listener; the second finds the flag already
     * false.
     */
    private static void registerBinderListenerIfNeeded() {
        synchronized (KtcSettingsManager.class) {
            if (mListenerUnregistered) {
                try {
                    mKtcSettingService.registChangeListener(settingsChangeListener);
                    // Cleared only on success, so a failed re-registration is retried by the next
                    // registerChangeListener or setPoweronModeChangeListener call.
                    mListenerUnregistered = false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void removePoweronModeChangeListener(PoweronModeChangeListener ktcListener) {
        // Removing the last power-on listener does not unregister the binder listener. Events keep
        // arriving and are dispatched to an empty list.
        if (poweronChangeCallbackList != null && poweronChangeCallbackList.contains(ktcListener)) {
            poweronChangeCallbackList.remove(ktcListener);
        }
    }
    /**
     * poweron模式监听
     *
     * @param ktcSettingsChangeCallback
     */
    public void setPoweronModeChangeListener(PoweronModeChangeListener ktcSettingsChangeCallback) {
        // Null and already-present listeners are ignored, so each listener is called at most once
        // per event.
        if (ktcSettingsChangeCallback != null && !poweronChangeCallbackList.contains(ktcSettingsChangeCallback)) {
            // Restores the binder listener when needed, for the same reason as in
            // registerChangeListener.
            registerBinderListenerIfNeeded();
            poweronChangeCallbackList.add(ktcSettingsChangeCallback);
        }
    }

    /**
     * The event carries no value, so a listener that needs the new mode has to read it with
     * getPowerOnMode.
     */
    public interface PoweronModeChangeListener {
        void onPoweronModeChange();
    }


    public void setEnergyEnable(boolean enable) {
        try {
            mKtcSettingService.setEnergyEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isEnergyEnable() {
        try {
            return mKtcSettingService.isEnergyEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setPowerOnMode(int mode) {
        try {
            // The mode is forwarded unchecked. The POWERMODE constants above are the values this
            // class itself uses.
            return mKtcSettingService.setPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getPowerOnMode() {
        try {
            return mKtcSettingService.getPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On failure this reports POWERMODE_MEMORY (1), so callers see a plausible mode rather
        // than an error value.
        return POWERMODE_MEMORY;
    }

    public boolean isKeyEnable(int type, int source) {
        try {
            // type and source are forwarded unchecked. Their meaning is decided by the service.
            return mKtcSettingService.isKeyEnable(type, source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableKey(boolean enable, int type, int source) {
        try {
            return mKtcSettingService.enableKey(enable, type, source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableIrKey(boolean enable, int keyCode) {
        try {
            return mKtcSettingService.enableIrKey(enable, keyCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableKeypadKey(boolean enable, int keyCode) {
        try {
            return mKtcSettingService.enableKeypadKey(enable, keyCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableApp(boolean enable, List<String> packageName) {
        try {
            return mKtcSettingService.enableApp(enable, packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Convenience overload that wraps a single package name in a one-element list and delegates to
     * the list version above.
     */
    public boolean enableApp(boolean enable, String packageName) {
        boolean result = false;
        List<String> appList = new ArrayList<>();
        // A null name skips the remote call entirely and returns false. For example,
        // enableApp(true, null) returns false without contacting the service.
        if (packageName != null) {
            appList.add(packageName);
            result = enableApp(enable, appList);
        }
        return result;
    }

    public List<String> getDisableApps() {
        try {
            return mKtcSettingService.getDisableApps();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns null on failure. A caller that iterates the result must check for null
            // first.
            return null;
        }
    }

    public boolean isEnableApp(String packageName) {
        try {
            return mKtcSettingService.isEnableApp(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void enableAndroid(boolean enable) {
        try {
            mKtcSettingService.enableAndroid(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isAndroidEnable() {
        try {
            return mKtcSettingService.isAndroidEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unlike most boolean getters here, a failed call returns true, so Android is reported as
        // enabled when the service cannot be reached.
        return true;
    }

    public int getTemperature() {
        try {
            return mKtcSettingService.getTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks a failed call. Any other value is passed through from the service unchanged.
        return -1;
    }

    public boolean enableSystemNotify(boolean enable) {
        try {
            return mKtcSettingService.enableSystemNotify(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSystemNotifyEnabled() {
        try {
            return mKtcSettingService.isSystemNotifyEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableAppNotify(boolean enable, List<String> names, List<String> ids) {
        try {
            return mKtcSettingService.enableAppNotify(enable, names, ids);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isEnableAppNotify(String name, String id) {
        try {
            return mKtcSettingService.isEnableAppNotify(name, id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setBurnProtection(int time) {
        try {
            return mKtcSettingService.setBurnProtection(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getBurnProtectionTime() {
        try {
            return mKtcSettingService.getBurnProtectionTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure is indistinguishable from a real protection time of 0 reported by the
        // service.
        return 0;
    }

    public boolean enableSideBar(boolean enable, int source) {
        try {
            return mKtcSettingService.enableSideBar(enable, source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSideBarEnable(int source) {
        try {
            return mKtcSettingService.isSideBarEnable(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setAllSideBarEnable(int source) {
        try {
            // The argument is forwarded unchecked. The SIDEBAR_ALL constants are the values this
            // class defines for this setting.
            return mKtcSettingService.setAllSideBarEnable(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getAllSideBarEnable() {
        try {
            return mKtcSettingService.getAllSideBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getTouchType() {
        try {
            return mKtcSettingService.getTouchType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to the string "0" here, while the other touch getters below fall back to an
        // empty string.
        return "0";
    }

    private String getTouchClass() {
        try {
            return mKtcSettingService.getTouchClass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getTouchVersion() {
        try {
            return mKtcSettingService.getTouchVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns an empty string on failure rather than null, so callers can display the result
        // without a null check.
        return "";
    }

    public String getTouchSize() {
        try {
            return mKtcSettingService.getTouchSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getAppVersionName(String pkg) {
        try {
            return mKtcSettingService.getAppVersionName(pkg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The package name is forwarded as given. Failure yields an empty string, the same as an
        // empty name returned by the service.
        return "";
    }

    public String getAppName(String pkg) {
        try {
            return mKtcSettingService.getAppName(pkg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setSettingsTouchable(String zOrder, boolean touchable) {
        try {
            // zOrder is passed as an opaque string key. The service decides which surface it
            // refers to.
            mKtcSettingService.setSettingsTouchable(zOrder, touchable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getSettingsTouchable(String zOrder) {
        try {
            return mKtcSettingService.getSettingsTouchable(zOrder);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call returns true, so the settings surface is treated as touchable when the
        // service cannot be reached.
        return true;
    }

    public void setUpdateTime(int dayofWeek, int hour, int minute) {
        try {
            // The day, hour and minute are forwarded without range checks. Any validation happens
            // in the service.
            mKtcSettingService.setUpdateTime(dayofWeek, hour, minute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getOtaId() {
        try {
            return mKtcSettingService.getOtaId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // OTA getters return null on failure, unlike the app and touch getters, which return an
        // empty string.
        return null;
    }

    public String getOtaName() {
        try {
            return mKtcSettingService.getOtaName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getOtaDate() {
        try {
            return mKtcSettingService.getOtaDate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getOtaSize() {
        try {
            return mKtcSettingService.getOtaSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void controlSlideWallpaper(boolean isSilde) {
        try {
            // Forwards the flag unchanged. There is no return value, so a failed call shows only
            // in the printed stack trace.
            mKtcSettingService.controlSlideWallpaper(isSilde);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
