/*
 * Client-side wrapper for backlight and brightness control on the IKtcDisplay object from the
 * "ktc_service" system service. getInstance looks the service up once, keeps it in a static field
 * that every setter and getter uses, and registers the binder stub iKtcDisplayChangeLisrener. For
 * each event the stub copies the locally registered callbacks under a lock and then reports
 * auto-backlight on/off changes and backlight values to each one. Remote failures are printed and
 * swallowed, so getters fall back to 0 or false.
 */
package com.galtalin.main.service.manager;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcDisplay;
import com.galtalin.main.service.IKtcDisplayChangeLisrener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcDisplayChangeCallback;

import java.util.ArrayList;

public final class KtcDisplayManager {
    private static volatile KtcDisplayManager ktcDisplayManager = null;
    private static IKtcDisplay mKtcSettingService = null;
    public static String KTC_SERVICE = "ktc_service";
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static final int BACKLIGHT_AUTO_OPEN = 1;
    private static final int BACKLIGHT_AUTO_CLOSE = 0;
    private static String TAG = "KtcDisplayManager";
    /**
     * Plain ArrayList guarded by synchronizing on the list itself; registerChangeListener and
     * copyCallbacks are the only places that touch it, and duplicates are kept.
     */
    private static ArrayList<KtcDisplayChangeCallback> ktcDisplayChangeCallbackArrayList = new ArrayList<>();

    private KtcDisplayManager() {}

    public static KtcDisplayManager getInstance() {
        if (null == ktcDisplayManager) {
            synchronized (KtcDisplayManager.class) {
                if (null == ktcDisplayManager) {
                    // Built before the lookup but published only at the end. An exception from the
                    // lookup leaves no instance, so a later call retries; one example is the
                    // NullPointerException when the service is not registered and asInterface
                    // returns null.
                    KtcDisplayManager manager = new KtcDisplayManager();
                    bindKtcSettingsService();
                    try {
                        mKtcSettingService.registerChangeListener(iKtcDisplayChangeLisrener);
                    } catch (RemoteException e) {
                        Log.e(TAG, "RemoteException ");
                        e.printStackTrace();
                    }
                    ktcDisplayManager = manager;
                }
            }
        }
        return ktcDisplayManager;
    }

    private static void bindKtcSettingsService() {
        IBinder binder = ServiceManager.getService(KTC_SERVICE);
        try {
            mKtcSettingService = IKtcService.Stub.asInterface(binder).getKtcDisplay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setBrightness(int brightness) {
        try {
            mKtcSettingService.setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setBacklightValues(int backlightValue) {
        try {
            mKtcSettingService.setBacklightValues(backlightValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the remote call fails, as the boolean getter returns false, so a failure is
     * indistinguishable from a real reading.
     */
    public int getBacklightValues() {
        Log.e(TAG, "getBacklightValues");
        int value = 0;
        try {
            value = mKtcSettingService.getBacklightValues();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void startAutoBacklightHandler() {
        Log.e(TAG, "startAutoBacklightHandler");
        try {
            mKtcSettingService.startAutoBacklightHandler();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopAutoBacklightHandler() {
        Log.e(TAG, "stopAutoBacklightHandler");
        try {
            mKtcSettingService.stopAutoBacklightHandler();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void setAutoBacklightEnable(boolean enable, boolean isByCustmor) {
        Log.e(TAG, "setAutoBacklightEnable");
        try {
            mKtcSettingService.setAutoBacklightEnable(enable, isByCustmor);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getAutoBacklightEnable() {
        Log.e(TAG, "getAutoBacklightEnable");
        boolean value = false;
        try {
            value = mKtcSettingService.getAutoBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void registerChangeListener(KtcDisplayChangeCallback changeListener) {
        if (changeListener != null) {
            Log.e(TAG, "registerChangeListener");
            synchronized (ktcDisplayChangeCallbackArrayList) {
                ktcDisplayChangeCallbackArrayList.add(changeListener);
            }
        }
    }

    /**
     * The snapshot is taken under the lock so dispatch can call callbacks without holding it; a
     * callback may then register another one without blocking, and the new one is reached from the
     * next event.
     */
    private static ArrayList<KtcDisplayChangeCallback> copyCallbacks() {
        synchronized (ktcDisplayChangeCallbackArrayList) {
            return new ArrayList<>(ktcDisplayChangeCallbackArrayList);
        }
    }

    /**
     * Only detaches the binder listener; the local callback list is left as it is, and getInstance
     * does not register the listener again while the instance exists.
     */
    public void unRegisterChangeListener() {
        try {
            mKtcSettingService.unRegisterChangeListener(iKtcDisplayChangeLisrener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each handler works on its own snapshot, so a concurrent registration never changes a pass in
     * progress; null entries are logged with their index instead of being called.
     */
    static IKtcDisplayChangeLisrener iKtcDisplayChangeLisrener = new IKtcDisplayChangeLisrener.Stub() {
        @Override
        public void autoLightState(boolean enable) throws RemoteException {
            ArrayList<KtcDisplayChangeCallback> callbacks = copyCallbacks();
            for(int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).autoLightState(enable);
                } else {
                    Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
                }

            }
            Log.e(TAG, "enable : " + enable);
        }

        @Override
        public void lightValue(int value) throws RemoteException {
            ArrayList<KtcDisplayChangeCallback> callbacks = copyCallbacks();
            for(int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).lightValue(value);
                } else {
                    Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
                }

            }
            Log.e(TAG, "value : " + value);
        }
    };

}
