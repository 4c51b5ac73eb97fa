/*
 * Exposes the picture and backlight settings of a remote system service, found in ServiceManager
 * under KTC_SERVICE, as one process-wide singleton. getInstance binds the service, registers one
 * shared remote change listener and only then publishes the instance. Each getter or setter
 * forwards a single binder call and, on RemoteException, prints the stack trace and returns a
 * default of 0 or false. Events from the remote listener are passed on to every local callback
 * while the callback list is locked, and remoteListenerRegistered records whether the remote side
 * currently holds that listener.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcPicture;
import com.galtalin.main.service.IKtcPictureChangeListener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcPictureChangeCallback;

import java.util.ArrayList;
import java.util.List;

public class KtcPictureManager {

    /**
     * Both managers in this package look up the same service name; the field is public and not
     * final, so it must hold the right name before the first getInstance call.
     */
    public static String KTC_SERVICE="ktc_service";
    /**
     * Shared by every instance method; set once by bindKtcPictureService and left null if the
     * lookup throws RemoteException.
     */
    private static IKtcPicture mKtcPictureService = null;
    /**
     * Volatile so that the unlocked null check in getInstance never sees a partly built instance.
     */
    private static volatile KtcPictureManager mKtcPictureManager = null;
    /**
     * Set to true only after a remote registration returns without exception, and false only after
     * a remote unregistration does; registerChangeListener reads it to decide whether to register
     * again.
     */
    private static boolean remoteListenerRegistered = false;

    /**
     * Every access is synchronized on this list, and dispatch also runs under that lock, so a
     * register or unregister call from another thread waits until the current event has reached
     * every callback.
     */
    private static List<KtcPictureChangeCallback> pictureChangeCallbackList = new ArrayList<>();

    /**
     * 私有构造函数
     */
    private KtcPictureManager(){ }

    /**
     * 获取单例
     */
    public static KtcPictureManager getInstance() {
        // Creating the instance, binding and registering the remote listener all happen in one
        // locked block. A failed bind leaves the instance unset (null is returned), so later
        // calls retry it.
        if (mKtcPictureManager == null) {
            synchronized (KtcPictureManager.class) {
                if (mKtcPictureManager == null) {
                    bindKtcPictureService();
                    // The instance is created once the service object exists, even if listener
                    // registration throws; the flag then stays false and registerChangeListener
                    // retries the registration later.
                    if (mKtcPictureService != null) {
                        try {
                            mKtcPictureService.registChangeListener(pictureChangeListener);
                            remoteListenerRegistered = true;
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        mKtcPictureManager = new KtcPictureManager();
                    }
                }
            }
        }
        return mKtcPictureManager;
    }

    private static void bindKtcPictureService(){
        // ServiceManager.getService is a hidden platform call that returns null when no service is
        // registered under the name.
        IBinder b = ServiceManager.getService(KTC_SERVICE);
        try {
            // A second binder call on the top-level service returns the picture sub-interface; a
            // RemoteException here leaves mKtcPictureService null.
            mKtcPictureService = IKtcService.Stub.asInterface(b).getKtcPicture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取画面模式
     */
    public int getPictureMode() {
        // The default of 0 is returned when the call throws, so a failed query cannot be told
        // apart from a real mode of 0.
        int mode = 0;
        try {
            mode = mKtcPictureService.getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * 设置画面模式
     */
    public void setPictureMode(int mode) {
        try {
            mKtcPictureService.setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取背光值
     */
    public int getBackLight() {
        // Same pattern as getPictureMode: 0 on failure, otherwise the service value unchanged.
        int value = 0;
        try {
            value = mKtcPictureService.getBackLight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置背光值
     */
    public void setBackLight(int value) {
        try {
            mKtcPictureService.setBackLight(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取亮度值
     */
    public int getBrightness() {
        int value = 0;
        try {
            value = mKtcPictureService.getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置亮度值
     */
    public void setBrightness(int value) {
        try {
            mKtcPictureService.setBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取清晰度值
     */
    public int getSharpness() {
        int value = 0;
        try {
            value = mKtcPictureService.getSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置清晰度值
     */
    public void setSharpness(int value) {
        try {
            mKtcPictureService.setSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取饱和度值
     */
    public int getSaturation() {
        int value = 0;
        try {
            value = mKtcPictureService.getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置饱和值
     */
    public void setSaturation(int value) {
        try {
            mKtcPictureService.setSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取色调值
     */
    public int getHue() {
        int value = 0;
        try {
            value = mKtcPictureService.getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置色调值
     */
    public void setHue(int value) {
        try {
            mKtcPictureService.setHue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取画面对比度值
     */
    public int getContrast() {
        int value = 0;
        try {
            value = mKtcPictureService.getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置画面对比度值
     */
    public void setContrast(int value) {
        try {
            mKtcPictureService.setContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取画面色温值
     */
    public int getColorTemperature() {
        int value = 0;
        try {
            value = mKtcPictureService.getColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置画面色温值
     */
    public void setColorTemperature(int value) {
        try {
            mKtcPictureService.setColorTemperature(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取画面缩放值
     */
    public int getZoomMode() {
        int value = 0;
        try {
            value = mKtcPictureService.getZoomMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置画面缩放值
     */
    public void setZoomMode(int value) {
        try {
            mKtcPictureService.setZoomMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取动态色阶值
     */
    public int getColorRange() {
        int value = 0;
        try {
            value = mKtcPictureService.getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 设置动态色阶值
     */
    public void setColorRange(int value) {
        try {
            mKtcPictureService.setColorRange(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置 rgb 增益值
     */
    public int setColorGain(int rgb, int value) {
        // Returns whatever status the service reports for the channel given by rgb, or 0 if the
        // binder call throws.
        int result = 0;
        try {
            result = mKtcPictureService.setColorGain(rgb,value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取 rgb 增益值
     */
    public int getColorGain(int rgb) {
        int result = 0;
        try {
            result = mKtcPictureService.getColorGain(rgb);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 判断 rgb 增益是否已初始化
     */
    public boolean ifRgbInited() {
        // A failed query returns false, so it reads the same as gains that are not initialised.
        boolean result = false;
        try {
            result = mKtcPictureService.ifRgbInited();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取 HDR 增强模式
     */
    public int getHdr(){
        int result = 0;
        try {
            result = mKtcPictureService.getHdr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     *  启动 HDR 增强模式
     */
    public void setHdr(int value){
        try {
            mKtcPictureService.setHdr(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询是否画面旁出或其他画中画模式
     */
    public int getIsPictureInMedia(){
        int result = 0;
        try {
            result = mKtcPictureService.getIsPictureInMedia();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 画面旁出或其他画中画模式下，替换PIP和POP的显示层
     */
    public void setIsPictureInMedia(int value){
        try {
            mKtcPictureService.setIsPictureInMedia(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置背光开关
     */
    public void setLightState(boolean isOpen){
        try {
            mKtcPictureService.setLightState(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取状态开关
     */
    public boolean getLightState(){
        // False on failure, which looks the same as the switch being off.
        boolean result = false;
        try {
            result = mKtcPictureService.getLightState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置屏幕亮度值
     */
    public void setLightValue(int brightness){
        try {
            mKtcPictureService.setLightValue(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取屏幕亮度值
     */
    public int getLightValue(){
        int result = 0;
        try {
            result = mKtcPictureService.getLightValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 初始化温度传感器
     */
    public boolean initTempRGB(){
        // Returns the service result, or false if the call throws.
        boolean result = false;
        try {
            result = mKtcPictureService.initTempRGB();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置温度传感器rgb值
     */
    public void setTempRGB(int rgb, int value){
        try {
            mKtcPictureService.setTempRGB(rgb,value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取温度传感器rgb值
     */
    public int  getTempRGB(int rgb){
        int result = 0;
        try {
            result = mKtcPictureService.getTempRGB(rgb);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 给所有信号源设置温度传感器rgb校正值
     */
    public boolean setAllSourceTempRGB(int rValue, int gValue, int bValue){
        // The three values go to the service in one call, and false is returned when that call
        // throws.
        boolean result = false;
        try {
            result = mKtcPictureService.setAllSourceTempRGB(rValue,gValue,bValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    //监听 画面信息相关数据改变
    //注册
    public void registerChangeListener(KtcPictureChangeCallback changeListener){
        // Null callbacks are ignored here; the dispatch loops still skip null entries.
        if (changeListener != null){
            synchronized (pictureChangeCallbackList) {
                // After unRegisterChangeListener has cleared the flag, the first new callback
                // registers the remote listener again; if that throws, the callback is still
                // stored but gets no events until a later registration succeeds.
                if (!remoteListenerRegistered) {
                    try {
                        mKtcPictureService.registChangeListener(pictureChangeListener);
                        remoteListenerRegistered = true;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Duplicates are not checked, so a callback added twice is called twice for each
                // event.
                pictureChangeCallbackList.add(changeListener);
            }
        }
    }

    //注销
    public void unRegisterChangeListener(){
        // Unregisters the one shared remote listener and drops every local callback, not only the
        // caller's. registerChangeListener registers the remote listener again when a callback
        // is next added.
        synchronized (pictureChangeCallbackList) {
            try {
                mKtcPictureService.unRegistChangeListener(pictureChangeListener);
                // If unregistration throws, the flag stays true, so later calls to
                // registerChangeListener skip remote registration.
                remoteListenerRegistered = false;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            pictureChangeCallbackList.clear();
        }
    }
    /**
     * One static stub object is used for every register and unregister call, so the remote side
     * always receives the same binder identity; its methods run on binder threads.
     */
    private static IKtcPictureChangeListener pictureChangeListener = new IKtcPictureChangeListener.Stub() {

        @Override
        public void onLightClose(boolean status) {
            synchronized (pictureChangeCallbackList) {
                // Indexed loop under the list lock; each callback runs on the binder thread while
                // the lock is held, so a slow callback delays the other callbacks and any register
                // call.
                for (int i = 0;i < pictureChangeCallbackList.size();i ++){
                    if (pictureChangeCallbackList.get(i) != null){
                        pictureChangeCallbackList.get(i).onLightClose(status);
                    }
                }
            }
        }

        @Override
        public void onLightChange(int value) {
            synchronized (pictureChangeCallbackList) {
                // The brightness value from the service is passed unchanged to each callback, in
                // the order the callbacks were registered.
                for (int i = 0;i < pictureChangeCallbackList.size();i ++){
                    if (pictureChangeCallbackList.get(i) != null){
                        pictureChangeCallbackList.get(i).onLightChange(value);
                    }
                }
            }
        }
    };
}
