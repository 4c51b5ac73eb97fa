/*
 * Exposes the picture settings of a remote system service (contrast, brightness, sharpness,
 * saturation, colour temperature, zoom and mode) through one process-wide object, and relays the
 * service's change notifications to local callbacks. The first call to getInstance looks up the
 * binder, fetches the picture interface into a static field and registers one static listener stub
 * with the service. Every setter and getter then forwards straight to that interface. Getters fall
 * back to 0 or null when the remote call throws RemoteException. Notifications from the service
 * reach the stub, which calls each callback in a static list under that list's monitor.
 */
package com.galtalin.main.service.manager;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcPicture;
import com.galtalin.main.service.IKtcPictureChangeListener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcPictureChangeCallback;
import com.galtalin.main.service.interfaces.IKtcPictureManager;

import java.util.ArrayList;

public final class KtcPictureManager implements IKtcPictureManager {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees the binding and listener registration done before the assignment.
     */
    private static volatile KtcPictureManager ktcPictureManager;
    public static String KTC_SERVICE = "ktc_service";
    private static String TAG = "KtcPictureManager";
    /**
     * Static and set only by bindKtcSettingsService, so every forwarding method uses whatever
     * interface the first getInstance call obtained.
     */
    private static IKtcPicture mKtcSettingService;
    private static final int BACKLIGHT_AUTO_CLOSE = 0;
    private static final int BACKLIGHT_AUTO_OPEN = 1;
    private Handler mHandler;
    /**
     * Local callbacks that receive the service's change notifications; every read and write
     * synchronizes on this list.
     */
    private static ArrayList<KtcPictureChangeCallback> ktcPictureChangeCallbackArrayList = new ArrayList<KtcPictureChangeCallback>();

    private KtcPictureManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the unlocked check avoids taking the class lock once the instance
     * exists, and the locked check stops two racing threads from binding and registering twice.
     */
    public static KtcPictureManager getInstance() {
        if (ktcPictureManager == null) {
            synchronized (KtcPictureManager.class) {
                if (ktcPictureManager == null) {
                    // Kept in a local and published only at the end, so no other thread gets the
                    // instance before the service is bound and the listener is registered.
                    KtcPictureManager instance = new KtcPictureManager();
                    bindKtcSettingsService();
                    try {
                        mKtcSettingService.registerChangeListener(iKtcPictureChangeListener);
                    } catch (RemoteException e) {
                        Log.e(TAG, "RemoteException ");
                        e.printStackTrace();
                    }
                    ktcPictureManager = instance;
                }
            }
        }
        return ktcPictureManager;
    }

    private static void bindKtcSettingsService() {
        // Looks up the system service registered under the name "ktc_service". asInterface turns
        // the returned binder into a proxy, or into the local object if the service lives in this
        // process.
        IBinder ktcSettingsService = ServiceManager.getService(KTC_SERVICE);
        try {
            mKtcSettingService = IKtcService.Stub.asInterface(ktcSettingsService).getKtcPicture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPictureConstrast(int value) {
        try {
            Log.e(TAG, "setPictureConstrast");
            mKtcSettingService.setPictureConstrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPictureConstrast() {
        // 0 is returned when the remote call throws, so a failed read looks the same as a real
        // value of 0.
        int value = 0;
        try {
            value = mKtcSettingService.getPictureConstrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setPictureBrightness(int value) {
        try {
            mKtcSettingService.setPictureBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPictureBrightness() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setPictureSharpness(int value) {
        try {
            mKtcSettingService.setPictureSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPictureSharpness() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setPictureSaturation(int value) {
        try {
            mKtcSettingService.setPictureSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPictureSaturation() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setPictureColorTemperature(int value) {
        try {
            mKtcSettingService.setPictureColorTemperature(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPictureColorTemperature() {
        // Stays null when the remote call throws, so callers must handle a null result.
        String value = null;
        try {
            value = mKtcSettingService.getPictureColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Takes an int while getPictureZoom returns a String, so the two are not symmetric; the
     * meaning of each value is defined by the service.
     */
    @Override
    public void setPictureZoom(int value) {
        try {
            mKtcSettingService.setPictureZoom(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPictureZoom() {
        String value = null;
        try {
            value = mKtcSettingService.getPictureZoom();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void registerChangeListener(KtcPictureChangeCallback ktcMasterChangeCallback) {
        if (ktcMasterChangeCallback == null) {
            return;
        }
        Log.e(TAG, "registerChangeListener");
        synchronized (ktcPictureChangeCallbackArrayList) {
            ktcPictureChangeCallbackArrayList.add(ktcMasterChangeCallback);
        }
    }

    @Override
    public void unRegisterChangeListener() {
        try {
            mKtcSettingService.unRegisterChangeListener(iKtcPictureChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPictureMode(int value) {
        try {
            mKtcSettingService.setPictureMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Forwards picture changes reported by the service to every registered callback.
    static IKtcPictureChangeListener iKtcPictureChangeListener = new IKtcPictureChangeListener.Stub() {
        // Binder delivers these calls on a binder thread of this process, so each callback runs on
        // that thread and not on the main thread.
        @Override
        public void pictureConstrastValue(int value) {
            // The lock is held while callbacks run. A callback on another thread that calls
            // registerChangeListener waits until the loop ends. The same thread can re-enter the
            // lock, because Java monitors are reentrant.
            synchronized (ktcPictureChangeCallbackArrayList) {
                // size() is read on every pass, so a callback added during the loop on the same
                // thread is also called in this pass. For example, with 2 entries, if entry 0 adds
                // a third, the loop runs for num 0, 1 and 2.
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    // registerChangeListener rejects null, so this branch only logs the index if a
                    // null entry ever appears.
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureConstrastValue(value);
                    } else {
                        Log.e(TAG, "pictureConstrastValue is null : " + num);
                    }
                }
            }
        }

        @Override
        public void pictureBrightnessValue(int value) {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureBrightnessValue(value);
                    } else {
                        Log.e(TAG, "pictureBrightnessValue is null : " + num);
                    }
                }
            }
        }

        @Override
        public void pictureSharpnessValue(int value) {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureSharpnessValue(value);
                    } else {
                        Log.e(TAG, "pictureSharpnessValue is null : " + num);
                    }
                }
            }
        }

        @Override
        public void pictureSaturationValue(int value) {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureSaturationValue(value);
                    } else {
                        Log.e(TAG, "pictureSaturationValue is null : " + num);
                    }
                }
            }
        }

        @Override
        public void pictureColorTemperature(String type) {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureColorTemperature(type);
                    } else {
                        Log.e(TAG, "pictureColorTemperature is null : " + num);
                    }
                }
            }
        }

        @Override
        public void pictureZoom(String type) {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int num = 0; num < ktcPictureChangeCallbackArrayList.size(); num++) {
                    if (ktcPictureChangeCallbackArrayList.get(num) != null) {
                        ktcPictureChangeCallbackArrayList.get(num).pictureZoom(type);
                    } else {
                        Log.e(TAG, "pictureZoom is null : " + num);
                    }
                }
            }
        }
    };
}
