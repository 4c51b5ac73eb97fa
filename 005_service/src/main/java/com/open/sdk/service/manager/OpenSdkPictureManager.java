/*
 * Gives one shared object for reading and changing picture settings on the IOpenSdkPicture reached
 * through the system service named OPEN_SDK_SERVICE, and relays picture change events to app
 * callbacks. On first success, getInstance binds the service and registers one process-wide Binder
 * stub with it. The service then calls that stub, and the stub fans each event out to every
 * callback in a static list that registerChangeListener fills and unRegisterChangeListener
 * empties. Getters return 0 or false when the remote call throws; setters print the exception and
 * return. getInstance must run first, since it is what sets the service field.
 */
package com.open.sdk.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.open.sdk.service.IOpenSdkPicture;
import com.open.sdk.service.IOpenSdkPictureChangeListener;
import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.callbacks.OpenSdkPictureChangeCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * OpenSdk Picture Effect Manager 画面接口调用类
 */
public class OpenSdkPictureManager {
    /**
     * Public and not final; the value in place at bind time decides which service is looked up.
     */
    public static String OPEN_SDK_SERVICE = "customOpenSdk";
    private static volatile OpenSdkPictureManager mOpenSdkPictureManager;
    /**
     * Copy-on-write because app threads add and clear entries while Binder threads iterate it for
     * dispatch, and iteration needs no lock. The same callback added twice is called twice per
     * event.
     */
    private static List<OpenSdkPictureChangeCallback> pictureChangeCallbackList = new CopyOnWriteArrayList<>();

    /**
     * Written only by bindOpenSdkPictureService, and read by every getter and setter.
     */
    private static IOpenSdkPicture mOpenSdkPictureService;
    /**
     * A single stub, created when the class loads, so the object registered in getInstance is the
     * same one unregisterChangeListener later removes. Calls from another process run these
     * methods on a Binder thread, not the app's main thread.
     */
    private static IOpenSdkPictureChangeListener pictureChangeListener = new IOpenSdkPictureChangeListener.Stub() {
        @Override
        public void onLightClose(boolean ifLightClose) throws RemoteException {
            // A snapshot of the list is iterated, so a callback added during dispatch is not
            // called. A callback that throws stops delivery to the ones after it.
            for (OpenSdkPictureChangeCallback callback : pictureChangeCallbackList) {
                if (callback != null) {
                    callback.onLightClose(ifLightClose);
                }
            }
        }

        @Override
        public void onLightChange(int lightValue) throws RemoteException {
            // Same fan-out as onLightClose: one pass over the current list, with entries that are
            // null skipped.
            for (OpenSdkPictureChangeCallback callback : pictureChangeCallbackList) {
                if (callback != null) {
                    callback.onLightChange(lightValue);
                }
            }
        }
    };

    /**
     * The first call binds and then registers the stub. If binding fails, the instance is returned
     * without being kept, so the next call binds again. If registration fails, the error is
     * printed and the instance is still kept, with no later attempt.
     */
    public static OpenSdkPictureManager getInstance() {
        // Once an instance has been kept, later calls take this path without locking or binding
        // again.
        if (mOpenSdkPictureManager == null) {
            synchronized (OpenSdkPictureManager.class) {
                if (mOpenSdkPictureManager == null) {
                    // Created before binding so there is something to return on failure; it is not
                    // kept, so each failed call hands back a new object.
                    OpenSdkPictureManager instance = new OpenSdkPictureManager();
                    // Each attempt overwrites the service field on success; a failed lookup or a
                    // RemoteException leaves the earlier value.
                    bindOpenSdkPictureService();
                    if (mOpenSdkPictureService == null) {
                        // Returning here releases the lock with mOpenSdkPictureManager still null,
                        // which is what makes the next call try binding again.
                        return instance;
                    }
                    try {
                        // A successful call leaves the service holding the shared stub, so events
                        // start reaching callbacks in the list from then on.
                        mOpenSdkPictureService.registChangeListener(pictureChangeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Published last, after the service field and registration, so through the
                    // volatile write a thread that sees the instance on the fast path also sees
                    // the bound service.
                    mOpenSdkPictureManager = instance;
                }
            }
        }
        return mOpenSdkPictureManager;
    }

    private OpenSdkPictureManager() {
    }

    private static void bindOpenSdkPictureService() {
        // Null when nothing is registered under the name, and the service field then keeps its
        // previous value.
        IBinder mBinder = ServiceManager.getService(OPEN_SDK_SERVICE);
        if (mBinder == null) {
            return;
        }
        try {
            mOpenSdkPictureService = IOpenSdkService.Stub.asInterface(mBinder).getOpenSdkPicture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // 图像模式
    public int getPictureMode() {
        // 0 is returned when the call throws, the same value a valid mode of 0 would give.
        int result = 0;
        try {
            result = mOpenSdkPictureService.getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setPictureMode(int pictureMode) {
        try {
            mOpenSdkPictureService.setPictureMode(pictureMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBackLight() {
        // Same default-on-failure pattern as getPictureMode, and it is repeated by the getters
        // that follow.
        int result = 0;
        try {
            result = mOpenSdkPictureService.getBackLight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setBackLight(int backLight) {
        try {
            mOpenSdkPictureService.setBackLight(backLight);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBrightness() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setBrightness(int brightness) {
        try {
            mOpenSdkPictureService.setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSharpness() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setSharpness(int sharpness) {
        try {
            mOpenSdkPictureService.setSharpness(sharpness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSaturation() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setSaturation(int saturation) {
        try {
            mOpenSdkPictureService.setSaturation(saturation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getContrast() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setContrast(int contrast) {
        try {
            mOpenSdkPictureService.setContrast(contrast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getHue() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setHue(int hue) {
        try {
            mOpenSdkPictureService.setHue(hue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getColorTemperature() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setColorTemperature(int colorTempera) {
        try {
            mOpenSdkPictureService.setColorTemperature(colorTempera);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getZoomMode() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getZoomMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setZoomMode(int zoomMode) {
        try {
            mOpenSdkPictureService.setZoomMode(zoomMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getColorRange() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setColorRange(int range) {
        try {
            mOpenSdkPictureService.setColorRange(range);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * The argument selects which gain to read and is forwarded unchanged; a failure returns 0.
     */
    public int getColorGain(int colorGain) {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getColorGain(colorGain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the service's int result as is, or 0 if the remote call throws.
     */
    public int setColorGain(int colorGain, int value) {
        int result = 0;
        try {
            result = mOpenSdkPictureService.setColorGain(colorGain, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean ifRgbInited() {
        // False here covers both a not-initialized answer and a failed call.
        boolean result = false;
        try {
            result = mOpenSdkPictureService.ifRgbInited();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getHdr() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getHdr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setHdr(int hdrState) {
        try {
            mOpenSdkPictureService.setHdr(hdrState);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the get prefix this returns an int mode, not a boolean; 0 on failure.
     */
    public int getIsPictureInMedia() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getIsPictureInMedia();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    public void setIsPictureInMedia(int mode) {
        try {
            mOpenSdkPictureService.setIsPictureInMedia(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public boolean getLightState() {
        boolean result = false;
        try {
            result = mOpenSdkPictureService.getLightState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setLightState(boolean lightState) {
        try {
            mOpenSdkPictureService.setLightState(lightState);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getLightValue() {
        int result = 0;
        try {
            result = mOpenSdkPictureService.getLightValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setLightValue(int lightValue) {
        try {
            mOpenSdkPictureService.setLightValue(lightValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public boolean initTempRGB(){
        // False when the service reports failure or the call throws.
        boolean result = false;
        try {
            result = mOpenSdkPictureService.initTempRGB();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * The channel argument is forwarded unchanged; 0 when the call fails.
     */
    public int getTempRGB(int RGB){
        int tempRgb = 0;
        try {
            tempRgb = mOpenSdkPictureService.getTempRGB(RGB);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return tempRgb;
    }
    public void setTempRGB(int RGB, int value){
        try {
            mOpenSdkPictureService.setTempRGB(RGB, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * The three values go to the service in red, green, blue order; false if the call throws.
     */
    public boolean setAllSourceTempRGB(int RedReconfig, int GreenReconfig, int BlueReconfig){
        boolean ret = false;
        try {
            ret = mOpenSdkPictureService.setAllSourceTempRGB(RedReconfig, GreenReconfig, BlueReconfig);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * 注册系统画面设置数据变化监听
     *
     * @param changeListener 画面设置变化后的回调接口
     */
    public void registerChangeListener(OpenSdkPictureChangeCallback changeListener) {
        // Null is ignored. Adding only touches the local list, so events arrive only while the
        // stub registered in getInstance is still held by the service.
        if (changeListener != null) {
            pictureChangeCallbackList.add(changeListener);
        }
    }

    /**
     * 中间件注销画面设置状态监听
     */
    public void unRegisterChangeListener() {
        try {
            // Removes the shared stub from the service, which stops events for every callback in
            // this process, not just one.
            mOpenSdkPictureService.unRegistChangeListener(pictureChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Cleared even when the remote call failed. Since getInstance registers the stub only when
        // it first keeps an instance, callbacks added later get events only if the service still
        // holds the stub.
        pictureChangeCallbackList.clear();
    }

}
