/*
 * Wraps the touch-control sub-interface (IKtcTouch) of the "ktc_service" system service.
 * getInstance creates the singleton. While the shared static IKtcTouch reference is null, it also
 * looks up the binder and asks IKtcService for that sub-interface. Every instance method forwards
 * to that static reference. When the reference is null or the call throws RemoteException, a
 * method returns quietly or hands back a fallback (false or -1). Callers should obtain the object
 * through getInstance, since the instance itself holds no state.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcTouch;

public class KtcTouchManager {
    /**
     * Singleton instance; null until the first getInstance call.
     */
    private static KtcTouchManager mKtcTouchManager;
    /**
     * Shared remote handle. It stays null if the service was not registered or the lookup threw,
     * and then every method below is a no-op.
     */
    private static IKtcTouch mKtcTouchService;

    /**
     * Name passed to ServiceManager.getService. It is public and non-final, so reassigning it
     * before a successful bind changes which service is looked up.
     */
    public static String KTC_SERVICE = "ktc_service";
    private KtcTouchManager() {
    }

    /**
     * Double-checked creation means binding runs inside the class lock, and is tried again on later
     * calls until it succeeds. Later calls then reuse the same static IKtcTouch reference.
     */
    public static KtcTouchManager getInstance() {
        //绑定service
        Log.i("KTouchSwitchManager", "service ========333333333333333============== ");
        // Unlocked fast path. Once both fields are set, callers skip the lock. While binding keeps
        // failing, every call enters the lock and tries again.
        if (mKtcTouchManager == null || mKtcTouchService == null) {
            synchronized (KtcTouchManager.class) {
                if (mKtcTouchManager == null) {
                    mKtcTouchManager = new KtcTouchManager();
                }
                if (mKtcTouchService == null) {
                    bindKtcTouchService();
                }
            }
        }
        return mKtcTouchManager;
    }

    /**
     * Returning early on a null binder leaves mKtcTouchService null, so the next getInstance call
     * retries.
     */
    private static void bindKtcTouchService() {
        IBinder serviceId = ServiceManager.getService(KTC_SERVICE);
        Log.i("KTouchSwitchManager", "service ========222222222222=============== ");
        if (serviceId == null) {
            return;
        }
        try {
            // Two remote steps: wrap the binder as IKtcService, then make a remote call for its
            // touch sub-interface. A RemoteException at that point leaves the field null.
            mKtcTouchService = IKtcService.Stub.asInterface(serviceId).getKtcTouch();
            Log.i("KTouchSwitchManager", "mKtcTouchService ========111111111111=============== " + mKtcTouchService);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setEventInfo(int type) {
        if (mKtcTouchService == null) {
            return;
        }
        try {
            mKtcTouchService.setEventInfo(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isPctouchEnable() {
        // Starts false, and only a successful remote call overwrites it. A false result therefore
        // covers disabled, unbound and failed alike.
        boolean enable = false;
        try {
            if (mKtcTouchService != null) {
                enable = mKtcTouchService.isPctouchEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    public void setPctouchEnable(boolean enable) {
        if (mKtcTouchService == null) {
            return;
        }
        try {
            mKtcTouchService.setPctouchEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void touchShutdown() {
        if (mKtcTouchService == null) {
            return;
        }
        try {
            mKtcTouchService.touchShutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int setTouchTypeEnable(boolean enable) {
        // -1 is kept when unbound or when the call throws. Any other value is the service's own
        // result, passed through.
        int result = -1;
        try {
            if(mKtcTouchService!=null) {
                Log.i("KTouchSwitchManager", "mKtcTouchService ======================= " + mKtcTouchService);
                result = mKtcTouchService.setTouchTypeEnable(enable);
            } else {
                Log.i("KTouchSwitchManager", "mKtcTouchService ======================= " + mKtcTouchService);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    public void setSecondTouchDisable(boolean disable) {
        if(mKtcTouchService!=null) {
            try {
                mKtcTouchService.setSecondTouchDisable(disable);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    public void setSecondTouchUsing(boolean using) {
        if(mKtcTouchService!=null) {
            try {
                mKtcTouchService.setSecondTouchUsing(using);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    public boolean isSecondTouchUsing() {
        if(mKtcTouchService != null) {
            try {
                return mKtcTouchService.isSecondTouchUsing();
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        // Reached when unbound or after a RemoteException, so false also means "unknown".
        return false;
    }

    // 触控分屏方式 0 合屏  1 分屏 >1 自由变换
    public int setTouchDiviScreenType(int type) {
        // The type is passed through unchecked. For example, 1 goes to the service as 1, and the
        // service's return value comes back unchanged.
        if(mKtcTouchService != null) {
            try {
                return mKtcTouchService.setTouchDiviScreenType(type);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        // Fallback for unbound or failed calls. A caller cannot tell it apart from a -1 returned
        // by the service itself.
        return -1;
    }

    // 设置掌拍 下拉 0打开 1关闭
    public int setTouchPullDownType(int type) {
        if(mKtcTouchService!=null) {
            try {
                return mKtcTouchService.setTouchPullDownType(type);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return -1;
    }

    //0Finger 1Ball 2Rubber 200Off
    public int setTouchPenType(int type) {
        // The type code is forwarded without validation. Values outside the codes listed above
        // still reach the service.
        if(mKtcTouchService!=null) {
            try {
                return mKtcTouchService.setTouchPenType(type);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return -1;
    }

}
