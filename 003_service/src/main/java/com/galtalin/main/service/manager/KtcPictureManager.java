/*
 * Client-side wrapper for picture settings (contrast, brightness, sharpness, saturation, color
 * temperature, zoom, picture mode) on the IKtcPicture object from the "ktc_service" system
 * service. getInstance looks the service up and keeps it in a static field that every setter and
 * getter uses. It also registers the binder stub iKtcPictureChangeListener, which forwards each
 * picture change to the callbacks added through registerChangeListener. A missing service is
 * logged instead of thrown. When a remote call fails, integer getters fall back to 0 and string
 * getters to null.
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

import java.util.ArrayList;

public final class KtcPictureManager {
    private static volatile KtcPictureManager ktcPictureManager = null;
    /**
     * Static and set only by bindKtcSettingsService; it stays null while the service cannot be
     * found.
     */
    private static IKtcPicture mKtcSettingService = null;
    public static String KTC_SERVICE = "ktc_service";
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static final int BACKLIGHT_AUTO_OPEN = 1;
    private static final int BACKLIGHT_AUTO_CLOSE = 0;
    private static String TAG = "KtcPictureManager";
    /**
     * Guarded by synchronizing on the list itself, both when adding and for the whole of each
     * dispatch; duplicates are kept.
     */
    private static ArrayList<KtcPictureChangeCallback> ktcPictureChangeCallbackArrayList = new ArrayList<>();

    private KtcPictureManager() {}

    /**
     * Creates the instance lazily under the class lock. The service is looked up and the binder
     * listener is registered only once; a RemoteException is logged and the instance is still
     * returned. While the service is not found the instance is not kept, so a later call looks
     * the service up again.
     */
    public static KtcPictureManager getInstance() {
        if (null == ktcPictureManager) {
            synchronized (KtcPictureManager.class) {
                if (null == ktcPictureManager) {
                    // Created before the lookup so that a caller gets an object even when the
                    // service is absent.
                    KtcPictureManager instance = new KtcPictureManager();
                    bindKtcSettingsService();
                    // With no service, the fresh instance is returned without being stored and no
                    // listener is registered. Each call in that state creates another unshared
                    // instance and repeats the lookup.
                    if (mKtcSettingService == null) {
                        return instance;
                    }
                    try {
                        mKtcSettingService.registerChangeListener(iKtcPictureChangeListener);
                    } catch (RemoteException e) {
                        Log.e(TAG, "RemoteException ");
                        e.printStackTrace();
                    }
                    // Stored only after a successful lookup and a registration attempt; volatile
                    // makes the finished object visible to the unlocked check above.
                    ktcPictureManager = instance;
                }
            }
        }
        return ktcPictureManager;
    }

    private static void bindKtcSettingsService() {
        IBinder binder = ServiceManager.getService(KTC_SERVICE);
        // ServiceManager.getService returns null for an unregistered name; returning here leaves
        // the service field null, which getInstance checks.
        if (binder == null) {
            Log.e(TAG, "service not found: " + KTC_SERVICE);
            return;
        }
        // A RemoteException from getKtcPicture is printed and also leaves the field null, so
        // getInstance takes the same no-service path.
        try {
            mKtcSettingService = IKtcService.Stub.asInterface(binder).getKtcPicture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setPictureConstrast(int value) {
        try {
            Log.e(TAG, "setPictureConstrast");
            mKtcSettingService.setPictureConstrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureConstrast() {
        // 0 is returned when the remote call fails; every integer getter here does the same.
        int value = 0;
        try {
            value = mKtcSettingService.getPictureConstrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setPictureBrightness(int value) {
        try {
            mKtcSettingService.setPictureBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureBrightness() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setPictureSharpness(int value) {
        try {
            mKtcSettingService.setPictureSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureSharpness() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setPictureSaturation(int value) {
        try {
            mKtcSettingService.setPictureSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureSaturation() {
        int value = 0;
        try {
            value = mKtcSettingService.getPictureSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setPictureColorTemperature(int value) {
        try {
            mKtcSettingService.setPictureColorTemperature(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getPictureColorTemperature() {
        // null on failure, so callers must handle a null color temperature; getPictureZoom does
        // the same.
        String value = null;
        try {
            value = mKtcSettingService.getPictureColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setPictureZoom(int value) {
        try {
            mKtcSettingService.setPictureZoom(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getPictureZoom() {
        String value = null;
        try {
            value = mKtcSettingService.getPictureZoom();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Adding waits while a dispatch on another thread holds the list lock.
     */
    public void registerChangeListener(KtcPictureChangeCallback changeListener) {
        if (changeListener != null) {
            Log.e(TAG, "registerChangeListener");
            synchronized (ktcPictureChangeCallbackArrayList) {
                ktcPictureChangeCallbackArrayList.add(changeListener);
            }
        }
    }

    /**
     * Only detaches the binder listener; local callbacks stay in the list, and getInstance does
     * not register the listener again once the instance is stored.
     */
    public void unRegisterChangeListener() {
        try {
            mKtcSettingService.unRegisterChangeListener(iKtcPictureChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each handler holds the list lock while calling every callback, so a slow callback delays
     * registrations on other threads. The lock is reentrant, so a callback that registers another
     * on the same thread does not deadlock. Because the loop re-reads size() on each step, the new
     * callback is also called for the current event. Null entries are logged with their index.
     */
    static IKtcPictureChangeListener iKtcPictureChangeListener = new IKtcPictureChangeListener.Stub() {

        @Override
        public void pictureConstrastValue(int value) throws RemoteException { 
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureConstrastValue(value);
                    } else {
                        Log.e(TAG, "pictureConstrastValue is null : " + i );
                    }
                }
            }
        }

        @Override
        public void pictureBrightnessValue(int value) throws RemoteException {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureBrightnessValue(value);
                    } else {
                        Log.e(TAG, "pictureBrightnessValue is null : " + i );
                    }
                }
            }
        }

        @Override
        public void pictureSharpnessValue(int value) throws RemoteException {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureSharpnessValue(value);
                    } else {
                        Log.e(TAG, "pictureSharpnessValue is null : " + i );
                    }
                }
            }
        }

        @Override
        public void pictureSaturationValue(int value) throws RemoteException {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureSaturationValue(value);
                    } else {
                        Log.e(TAG, "pictureSaturationValue is null : " + i );
                    }
                }
            }
        }

        @Override
        public void pictureColorTemperature(String value) throws RemoteException {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureColorTemperature(value);
                    } else {
                        Log.e(TAG, "pictureColorTemperature is null : " + i );
                    }
                }
            }
        }

        @Override
        public void pictureZoom(String value) throws RemoteException {
            synchronized (ktcPictureChangeCallbackArrayList) {
                for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                    if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                        ktcPictureChangeCallbackArrayList.get(i).pictureZoom(value);
                    } else {
                        Log.e(TAG, "pictureZoom is null : " + i );
                    }
                }
            }
        }
    };

    /**
     * None of the stub's handlers above carries a picture mode, so registered callbacks get no
     * event from this manager for it.
     */
    public void setPictureMode(int mode) {
        try {
            mKtcSettingService.setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
