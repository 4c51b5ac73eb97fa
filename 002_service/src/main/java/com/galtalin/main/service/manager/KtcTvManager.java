/*
 * Gives callers one shared client for the TV features of the system service registered under
 * KTC_SERVICE. getInstance looks up that binder, asks it for its TV interface and keeps the
 * instance and that interface in static volatile fields, so every caller uses the same proxy. Each
 * public method forwards its arguments to that proxy in a single Binder call. A RemoteException is
 * printed and swallowed, so setters then have no effect and getters return 0. The constants name
 * input source, HDMI out and no-signal shutdown values.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcTv;
import com.galtalin.main.service.interfaces.IKtcTvManager;

public final class KtcTvManager implements IKtcTvManager {

    /**
     * Both fields are volatile so the unlocked check in getInstance sees a fully published value
     * written by another thread.
     */
    private static volatile KtcTvManager mKtcTvManager = null;
    private static volatile IKtcTv       mKtcTvService = null;

    /**
     * Not final, so a new name assigned before the service is bound changes which binder the
     * lookup asks for.
     */
    public static String KTC_SERVICE = "ktc_service";

    public static final int KTC_INPUT_SOURCE_VGA      = 100;
    public static final int KTC_INPUT_SOURCE_ATV      = 101;
    public static final int KTC_INPUT_SOURCE_AV       = 102;
    public static final int KTC_INPUT_SOURCE_YPBPR    = 103;
    public static final int KTC_INPUT_SOURCE_OPS      = 104;
    public static final int KTC_INPUT_SOURCE_HDMI     = 105;
    public static final int KTC_INPUT_SOURCE_HDMI1    = 106;
    public static final int KTC_INPUT_SOURCE_HDMI2    = 107;
    public static final int KTC_INPUT_SOURCE_HDMI3    = 108;
    public static final int KTC_INPUT_SOURCE_HDMI4    = 109;
    public static final int KTC_INPUT_SOURCE_DTV      = 110;
    public static final int KTC_INPUT_SOURCE_DP       = 111;
    public static final int KTC_INPUT_SOURCE_ANDROID  = 112;
    public static final int KTC_INPUT_SOURCE_USB      = 113;

    public static final int HDMIOUT_MUTE    = 100;
    public static final int HDMIOUT_SWITCH  = 101;

    public static final int HDMI_OUT_2K  = 2;
    public static final int HDMI_OUT_4K  = 4;

    //no signal shutdown time mode
    public static final int SHUTDOWN_MODE_FAIL   = -1;
    public static final int SHUTDOWN_MODE_NULL   = 0;
    public static final int SHUTDOWN_MODE_5_MINS = 1;
    public static final int SHUTDOWN_MODE_15_MINS = 2;
    public static final int SHUTDOWN_MODE_30_MINS = 3;

    //no signal shutdown time
    public static final long TIME_NULL       = -1;
    /**
     * Durations in milliseconds, for example 5 * 60 * 1000 = 300000; the int products, at most
     * 1800000 for 30 minutes, fit in int before widening to long.
     */
    public static final long TIME_5_MINS     = 5 * 60 * 1000;
    public static final long TIME_15_MINS    = 15 * 60 * 1000;
    public static final long TIME_30_MINS    = 30 * 60 * 1000;

    private static final String AUTO_NOSIGNAL_SHUTDOWN = "u32NosigShutDownTime";
    private static final String NOSIGNAL_SHUTDOWN      = "persist.ktc.shutdowntime";

    private KtcTvManager() {
    }

    /**
     * The service is bound inside the lock before the instance is published. Later calls reuse
     * the same binding, and bind again while no service is held.
     */
    public static KtcTvManager getInstance() {
        // The unlocked check lets calls skip the lock once both fields are set; while the service
        // is still null, each call goes through the lock and tries to bind again.
        if (mKtcTvManager == null || mKtcTvService == null) {
            synchronized (KtcTvManager.class) {
                // Checked again under the lock so two threads that both saw null bind only once.
                if (mKtcTvService == null) {
                    bindKtcTvService();
                }
                if (mKtcTvManager == null) {
                    mKtcTvManager = new KtcTvManager();
                }
            }
        }
        // Returned even when binding failed, in which case the shared service field is still null.
        return mKtcTvManager;
    }

    private static void bindKtcTvService() {
        // Null when nothing is registered under that name; the field then stays null and the next
        // getInstance tries again.
        IBinder b = ServiceManager.getService(KTC_SERVICE);
        if (b == null) {
            return;
        }
        try {
            // getKtcTv is itself a remote call; if it throws, the field keeps its previous null
            // value.
            mKtcTvService = IKtcService.Stub.asInterface(b).getKtcTv();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHdmioutSwitch(int res) {
        try {
            // Like every wrapper here, this uses mKtcTvService without a null check, so it relies
            // on getInstance having bound the service.
            mKtcTvService.setHdmioutSwitch(res);
        } catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getHdmioutSwitch() {
        // Stays 0 when the remote call fails, which the caller cannot tell apart from a real
        // result of 0.
        int res = 0;
        try{
            res = mKtcTvService.getHdmioutSwitch();
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void setHdmioutMute(boolean mMute) {
        try {
            mKtcTvService.setHdmioutMute(mMute);
        } catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getHdmioutMute() {
        int res = 0;
        try{
            res = mKtcTvService.getHdmioutMute();
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void setInputSource(int source) {
        try {
            mKtcTvService.setInputSource(source);
        } catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getCurrentInputSource() {
        int res = 0;
        try{
            res = mKtcTvService.getCurrentInputSource();
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void startRootActivity(int channel, int inputSource) {
        try {
            mKtcTvService.startRootActivity(channel, inputSource);
        } catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentTvInputSource() {
        int res = 0;
        try{
            res = mKtcTvService.getCurrentTvInputSource();
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public int getSourceType() {
        int type = 0;
        try {
            type = mKtcTvService.getSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void setSourceType(int type) {
        try {
            mKtcTvService.setSourceType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNoSignalShutdownTime(int time) {
        try {
            mKtcTvService.setNoSignalShutdownTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getNoSignalShutdownTimeByMode() {
        int time = 0;
        try {
            time = mKtcTvService.getNoSignalShutdownTimeByMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public long getNoSignalShutdownTimeByMilliseconds() {
        // Stays 0 if the remote call fails, since no other fallback is applied.
        long time = 0;
        try {
            time = mKtcTvService.getNoSignalShutdownTimeByMilliseconds();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public int getNoSignalShutdownTime() {
        int time = 0;
        try {
            time = mKtcTvService.getNoSignalShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void sendNosignalChangeBroadcast() {
        try {
            // Only asks the remote service to send the broadcast; no intent is built in this
            // process.
            mKtcTvService.sendNosignalChangeBroadcast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
