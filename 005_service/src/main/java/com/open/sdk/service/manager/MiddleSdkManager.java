/*
 * Gives one shared object whose methods each forward to an IMiddleSdk reached through the system
 * service registered under OPEN_SDK_SERVICE. getInstance is what binds: it looks up the service
 * binder, wraps it as IOpenSdkService and asks it for the IMiddleSdk, which is kept in a static
 * field shared by all callers. Every method then makes one remote call, prints any RemoteException
 * and returns a default (null or false) in its place. Setters report nothing back, so a failed
 * remote call is visible only in the printed trace.
 */
package com.open.sdk.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.open.sdk.service.IMiddleSdk;
import com.open.sdk.service.IOpenSdkService;

import java.util.List;
import java.util.Map;

public class MiddleSdkManager {
    /**
     * Public and not final, so a different name assigned before the first successful bind changes
     * which service is looked up.
     */
    public static String OPEN_SDK_SERVICE = "customOpenSdk";
    private static volatile MiddleSdkManager mMiddleSdkManager;
    /**
     * Volatile so the unlocked check in getInstance sees a service reference written by another
     * thread's bind.
     */
    private static volatile IMiddleSdk mMiddleSdkService;

    /**
     * The first call creates the instance and binds inside the lock. Binding is retried on later
     * calls until it succeeds.
     */
    public static MiddleSdkManager getInstance() {
        // Either field being null sends the caller into the lock, where each is checked again so a
        // thread that lost the race does not bind or construct a second time.
        if (mMiddleSdkManager == null || mMiddleSdkService == null) {
            synchronized (MiddleSdkManager.class) {
                if (mMiddleSdkService == null) {
                    bindMiddleSdkService();
                }
                if (mMiddleSdkManager == null) {
                    mMiddleSdkManager = new MiddleSdkManager();
                }
            }
        }
        return mMiddleSdkManager;
    }

    private MiddleSdkManager() {
    }

    private static void bindMiddleSdkService() {
        // Null when no service is registered under that name, and the early return then leaves
        // mMiddleSdkService as it was.
        IBinder mBinder = ServiceManager.getService(OPEN_SDK_SERVICE);
        if (mBinder == null) {
            return;
        }
        try {
            // Two steps: asInterface wraps the binder, and getMiddleSdk is itself a remote call.
            // If it throws, the field stays null, so the next getInstance tries again.
            mMiddleSdkService = IOpenSdkService.Stub.asInterface(mBinder).getMiddleSdk();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取api版本
     *
     * @return api版本
     */
    public String getApiVersion() {
        // Stays null when the remote call throws, so null means either a failed call or a null
        // answer from the service.
        String ApiVer = null;
        try {
            ApiVer = mMiddleSdkService.getApiVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ApiVer;
    }
    /**
     * api是否支持ui更新界面
     * @return 是否有ui界面（true：用api界面；false：客户自己实现界面）
     */
    public boolean getUpdateUIEnable(){
        // False is returned both when the service says false and when the call fails.
        boolean UiEn = false;
        try {
            UiEn = mMiddleSdkService.getUpdateUIEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UiEn;
    }
    public void setUpdateUIEnable(boolean havUI){
        try {
            mMiddleSdkService.setUpdateUIEnable(havUI);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 切换语言，并设置系统语言
     *
     * @param language 需要切换的语言，如“zh”
     * @return 是否切换成功
     */
    public boolean setLanguage(String language) {
        boolean mresult = false;
        try {
            mresult = mMiddleSdkService.setLanguage(language);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mresult;
    }

    /**
     * 获取可用的语言
     *
     * @return 可用的语言列表
     */
    public List<String> getAvailableLanguage() {
        // Null on failure, which differs from an empty list the service may return.
        List<String> mresult = null;
        try {
            mresult = mMiddleSdkService.getAvailableLanguage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mresult;
    }
    public Map<String, String> getOtaMessage(){
        // Null on failure, as in getAvailableLanguage.
        Map<String, String>OtaMessage = null;
        try {
            OtaMessage = mMiddleSdkService.getOtaMessage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return OtaMessage;
    }

    public void setOtaStart(){
        try {
            mMiddleSdkService.setOtaStart();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * The mode int is passed through unchanged; its meaning is set by the service.
     */
    public void setOtaMode(int type) {
        try {
            mMiddleSdkService.setOtaMode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /***
     * 壁纸状态
     * return true 为动态壁纸， false为静态壁纸
     */
    public boolean getWallpaperDynamic(){
        boolean isWpDynamic = false;
        try {
            isWpDynamic = mMiddleSdkService.getWallpaperDynamic();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isWpDynamic;
    }
    /***
     * 设置壁纸状态 true 为动态壁纸， false 为静态壁纸
     * @param isDynamic
     */
    public void setWallpaperDynamic(boolean isDynamic){
        try {
            mMiddleSdkService.setWallpaperDynamic(isDynamic);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设定项 是否 显示｜可点击
     * @param unit 设定项键值
     * @param En 是否显示点击
     */
    public void setSettingsUnitEnable(String unit, boolean En){
        try {
            mMiddleSdkService.setSettingsUnitEnable(unit, En);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设定项 是否 显示｜可点击
     * @param unit 设定项键值
     * @return Enable En
     */
    public boolean getSettingsUnitEnable(String unit){
        // A failed call reads as false, the same as a unit the service reports as disabled.
        boolean En = false;
        try {
            En = mMiddleSdkService.getSettingsUnitEnable(unit);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return En;
    }

    /**
     * 设定项内容显示模糊状态设置
     * @param unit 设定项键值
     * @param blur 模糊|否
     */
    public void setSettingsUnitBlur(String unit, boolean blur){
        try {
            mMiddleSdkService.setSettingsUnitBlur(unit, blur);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public boolean getSettingsUnitBlur(String unit){
        boolean blur = false;
        try {
            blur = mMiddleSdkService.getSettingsUnitBlur(unit);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return blur;
    }
    /**
     * 检测ota是否可以升级
     */
    public void checkOtaAvailable(){
        try {
            mMiddleSdkService.checkOtaAvailable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
