/*
 * Gives app code one process-wide handle on a device settings service and turns that service's
 * remote calls into plain method calls. getInstance looks up the "ktc_service" binder and asks it
 * for the settings interface. It then registers three static listener stubs with that interface,
 * and only after that publishes the singleton. Each getter and setter forwards one call on that
 * shared interface, prints any RemoteException, and returns a fixed default instead of throwing.
 * Change events flow the other way: the service calls a stub, which walks a static list of local
 * callbacks for that group (audio, display or picture), while the register and unregister methods
 * add to or empty that list.
 */
package com.galtalin.main.service.manager;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcAudioChangeListener;
import com.galtalin.main.service.IKtcDisplayChangeLisrener;
import com.galtalin.main.service.IKtcPictureChangeListener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IOckersSettings;
import com.galtalin.main.service.callbacks.KtcAudioChangeCallback;
import com.galtalin.main.service.callbacks.KtcDisplayChangeCallback;
import com.galtalin.main.service.callbacks.KtcPictureChangeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton with no per-caller state of its own: the service interface and all three callback
 * lists are static, so every caller shares them, and a change made through one caller's reference
 * is seen by all.
 */
public class OckersSettingsManager {
    private static final String TAG = "OckersSettingsManager";
    /**
     * Mode codes are small consecutive ints from 0 to 3, with -1 kept apart as the failure value
     * so it can never collide with a real mode.
     */
    public static final int SHUTDOWN_MODE_NULL = 0;
    public static final int SHUTDOWN_MODE_5_MINS = 1;
    public static final int SHUTDOWN_MODE_15_MINS = 2;
    public static final int SHUTDOWN_MODE_30_MINS = 3;
    public static final int SHUTDOWN_MODE_FAIL = -1;

    /**
     * Delays in milliseconds. The l suffix on 1000l makes each product a long, for example 15 * 60
     * * 1000 = 900000 and 30 * 60 * 1000 = 1800000. TIME_NULL is -1, so it cannot be mistaken for
     * any real positive delay.
     */
    public static final long TIME_NULL = -1;
    public static final long TIME_5_MINS = 5 * 60 * 1000l;
    public static final long TIME_15_MINS = 15 * 60 * 1000l;
    public static final long TIME_30_MINS = 30 * 60 * 1000l;
    /**
     * Binder name passed to ServiceManager.getService in bindKtcSettingsService. It is public and
     * not final, so any change must be made before the first getInstance call, since that call
     * does the only lookup.
     */
    public static String KTC_SERVICE = "ktc_service";
    /**
     * Remote settings interface used by every wrapper below. It is set only by
     * bindKtcSettingsService, which runs once under getInstance's lock, and nothing here looks it
     * up again afterwards.
     */
    private static IOckersSettings mOckersSettingsService;
    /**
     * volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * constructed instance as soon as the field is non-null.
     */
    private static volatile OckersSettingsManager ockersSettingsManager;
    private static final String NOSIGNAL_SHUTDOWN = "persist.ktc.shutdowntime";
    private static final String AUTO_NOSIGNAL_SHUTDOWN = "u32NosigShutDownTime";
    /**
     * Setter arguments go to the service unchanged, and this class does no range or code check of
     * its own. Codes such as these only mean something to the service that receives them.
     */
    public static final int HDMI_OUT_2K = 2;
    public static final int HDMI_OUT_4K = 4;
    private static final int BACKLIGHT_AUTO_OPEN = 1;
    private static final int BACKLIGHT_AUTO_CLOSE = 0;
    public static final int HDMIOUT_MUTE = 100;
    public static final int HDMIOUT_SWITCH = 101;
    /**
     * Input source codes run consecutively from 100 (VGA) to 114 (TYPEC), fifteen in all.
     * setInputSource forwards whatever int it is given without checking it against this range.
     */
    public static final int KTC_INPUT_SOURCE_VGA = 100;
    public static final int KTC_INPUT_SOURCE_ATV = 101;
    public static final int KTC_INPUT_SOURCE_AV = 102;
    public static final int KTC_INPUT_SOURCE_YPBPR = 103;
    public static final int KTC_INPUT_SOURCE_OPS = 104;
    public static final int KTC_INPUT_SOURCE_HDMI = 105;
    public static final int KTC_INPUT_SOURCE_HDMI1 = 106;
    public static final int KTC_INPUT_SOURCE_HDMI2 = 107;
    public static final int KTC_INPUT_SOURCE_HDMI3 = 108;
    public static final int KTC_INPUT_SOURCE_HDMI4 = 109;
    public static final int KTC_INPUT_SOURCE_DTV = 110;
    public static final int KTC_INPUT_SOURCE_DP = 111;
    public static final int KTC_INPUT_SOURCE_ANDROID = 112;
    public static final int KTC_INPUT_SOURCE_USB = 113;
    public static final int KTC_INPUT_SOURCE_TYPEC = 114;
    /**
     * Static and shared by all callers. Registration, unregistration and dispatch synchronize only
     * on the display callback list.
     */
    private static List<KtcAudioChangeCallback> audioChangeCallbackList = new ArrayList<>();
    private static ArrayList<KtcDisplayChangeCallback> ktcDisplayChangeCallbackArrayList = new ArrayList<>();
    /**
     * Picture callbacks. Like the audio list, this list is static and keeps its entries for the
     * life of the process unless its unregister method clears it.
     */
    private static ArrayList<KtcPictureChangeCallback> ktcPictureChangeCallbackArrayList = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so the only instance comes from getInstance, and only after the service is bound
     * and the stubs are registered.
     */
    private OckersSettingsManager() {
    }

    /**
     * Double-checked locking. The unlocked null test keeps later calls cheap, and the second test
     * under the class lock stops two first callers from binding and registering twice. Because the
     * stubs are registered before the instance is assigned, they are registered with the service
     * at most once per process.
     */
    public static OckersSettingsManager getInstance() {
        if (ockersSettingsManager == null) {
            synchronized (OckersSettingsManager.class) {
                if (ockersSettingsManager == null) {
                    bindKtcSettingsService();
                    // All three registrations share one try block. If the first one throws
                    // RemoteException the remaining ones are skipped, yet the instance is still
                    // created below, and getInstance never tries those registrations again.
                    try {
                        mOckersSettingsService.registerAudioChangeListener(audioChangeListener);
                        mOckersSettingsService.registerDisplayChangeListener(iKtcDisplayChangeLisrener);
                        mOckersSettingsService.registerPictureChangeListener(iKtcPictureChangeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Assigned last, so no thread can see a non-null instance before the binding
                    // and listener registration above have run.
                    ockersSettingsManager = new OckersSettingsManager();
                }
            }
        }
        return ockersSettingsManager;
    }

    /**
     * Looks up the binder by name, wraps it with the generated asInterface proxy, and fetches the
     * settings sub-interface from it. Only a RemoteException thrown by getOckersSettings is caught
     * and logged here.
     */
    private static void bindKtcSettingsService() {
        IBinder iBinder = ServiceManager.getService(KTC_SERVICE);
        try {
            Log.i(TAG, "bindKtcSettingsService: ");
            IKtcService service = IKtcService.Stub.asInterface(iBinder);
            mOckersSettingsService = service.getOckersSettings();
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Each lock getter starts at false and returns it when the remote call fails, so a failed read
     * looks the same as a disabled lock.
     */
    public boolean isRemotelockEnable() {
        boolean rsp = false;
        try {
            rsp = mOckersSettingsService.isRemotelockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    /**
     * Setters return nothing and only print a RemoteException, so a caller cannot tell whether the
     * new value ever reached the service.
     */
    public void setRemotelockEnable(boolean enable) {
        try {
            mOckersSettingsService.setRemotelockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isKeypadlockEnable() {
        boolean rsp = false;
        try {
            rsp = mOckersSettingsService.isKeypadlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public void setKeypadlockEnable(boolean enable) {
        try {
            mOckersSettingsService.setKeypadlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isTouchlockEnable() {
        boolean rsp = false;
        try {
            rsp = mOckersSettingsService.isTouchlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public void setTouchlockEnable(boolean enable) {
        try {
            mOckersSettingsService.setTouchlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isBootlockEnable() {
        boolean rsp = false;
        try {
            rsp = mOckersSettingsService.isBootlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public void setBootlockEnable(boolean enable) {
        try {
            mOckersSettingsService.setBootlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The OPS wrappers also log the exception text under TAG before printing the stack trace,
     * which leaves a searchable line in logcat. On failure they return false.
     */
    public boolean isOpsOpened() {
        boolean rsq = false;
        try {
            rsq = mOckersSettingsService.isOpsOpened();
        } catch (RemoteException e) {
            Log.e(TAG, "isOpsOpened e:" + e.toString());
            e.printStackTrace();
        }
        return rsq;
    }

    /**
     * Separate remote query from isOpsOpened. Both return false on failure, so a failed call reads
     * as not inserted.
     */
    public boolean isOpsInserted() {
        boolean rsq = false;
        try {
            rsq = mOckersSettingsService.isOpsInserted();
        } catch (RemoteException e) {
            Log.e(TAG, "isOpsInserted e:" + e.toString());
            e.printStackTrace();
        }
        return rsq;
    }

    /**
     * Fire-and-forget: the open request is forwarded and any RemoteException is logged, but
     * nothing here waits for or checks the result. isOpsOpened has to be asked separately.
     */
    public void openOPS() {
        try {
            mOckersSettingsService.openOPS();
        } catch (RemoteException e) {
            Log.e(TAG, "openOPS e:" + e.toString());
            e.printStackTrace();
        }
    }

    public void closeOPS() {
        try {
            mOckersSettingsService.closeOPS();
        } catch (RemoteException e) {
            Log.e(TAG, "closeOPS e:" + e.toString());
            e.printStackTrace();
        }
    }

    public void setHdmioutSwitch(int switchtype) {
        try {
            mOckersSettingsService.setHdmioutSwitch(switchtype);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on RemoteException. That value is none of this class's HDMI constants (2, 4, 100,
     * 101), so a caller comparing against them gets no match.
     */
    public int getHdmioutSwitch() {
        int type = 0;
        try {
            type = mOckersSettingsService.getHdmioutSwitch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return type;
    }

    public void setHdmioutMute(boolean mute) {
        try {
            mOckersSettingsService.setHdmioutMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The setter takes a boolean but the getter returns an int, passed through exactly as the
     * service sends it, with 0 on failure.
     */
    public int getHdmioutMute() {
        int mute = 0;
        try {
            mute = mOckersSettingsService.getHdmioutMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mute;
    }

    public void setInputSource(int source) {
        try {
            mOckersSettingsService.setInputSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call returns 0, which lies outside the 100 to 114 input source codes declared
     * above, so comparisons against those constants all fail.
     */
    public int getCurrentInputSource() {
        int source = 0;
        try {
            source = mOckersSettingsService.getCurrentInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return source;
    }

    /**
     * Both ints are forwarded unchanged in the order given. This class attaches no meaning to
     * either one.
     */
    public void startRootActivity(int show, int source) {
        try {
            mOckersSettingsService.startRootActivity(show, source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getCurrentTvInputSource() {
        // Calls a different remote method from getCurrentInputSource, and the two may disagree.
        // Both fall back to 0 on failure.
        int is = 0;
        try {
            is = mOckersSettingsService.getCurrentTvInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return is;
    }

    public int getSourceType() {
        int is = 0;
        try {
            is = mOckersSettingsService.getSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Forwards the type unchanged. getSourceType reads back whatever the service then reports, or
     * 0 if that call fails.
     */
    public void setSourceType(int type) {
        try {
            mOckersSettingsService.setSourceType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay goes out as an int. The service offers three read forms, each its own remote call:
     * as a mode, in milliseconds as a long, and as a plain int.
     */
    public void setNoSignalShutdownTime(int time) {
        try {
            mOckersSettingsService.setNoSignalShutdownTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed read returns 0, the same value as SHUTDOWN_MODE_NULL and not SHUTDOWN_MODE_FAIL
     * (-1), so callers cannot tell a failure from that mode.
     */
    public int getNoSignalShutdownTimeByMode() {
        int time = 0;
        try {
            time = mOckersSettingsService.getNoSignalShutdownTimeByMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns a long, matching the type of the TIME_* constants. A failed call yields 0, which
     * differs from TIME_NULL (-1).
     */
    public long getNoSignalShutdownTimeByMilliseconds() {
        long time = 0;
        try {
            time = mOckersSettingsService.getNoSignalShutdownTimeByMilliseconds();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    public int getNoSignalShutdownTime() {
        int time = 0;
        try {
            time = mOckersSettingsService.getNoSignalShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Only asks the service to send the broadcast. No local callback list is touched, so
     * registered callbacks here are not called by this method.
     */
    public void sendNosignalChangeBroadcast() {
        try {
            mOckersSettingsService.sendNosignalChangeBroadcast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of setBrightness, setBacklightValues and setPictureBrightness forwards to its own
     * remote method. This class does not link or convert between them.
     */
    public void setBrightness(int brightness) {
        try {
            mOckersSettingsService.setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setBacklightValues(int value) {
        try {
            mOckersSettingsService.setBacklightValues(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at info level on every call before the remote read, as the auto-backlight methods below
     * also do, and returns 0 on failure.
     */
    public int getBacklightValues(){
        Log.i(TAG,"getBacklightValues");
        int BacklightValues = 0;
        try {
            BacklightValues = mOckersSettingsService.getBacklightValues();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return BacklightValues;
    }

    /**
     * Forwards with no local state change. Nothing here tracks whether the auto backlight is
     * running, so calling start or stop twice in a row is left to the service.
     */
    public void startAutoBacklightHandler(){
        Log.i(TAG,"startAutoBacklightHandler");
        try {
            mOckersSettingsService.startAutoBacklightHandler();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopAutoBacklightHandler(){
        Log.i(TAG,"stopAutoBacklightHandler");
        try {
            mOckersSettingsService.stopAutoBacklightHandler();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both flags go to the service unchanged. No copy is kept here, so getAutoBacklightEnable
     * always makes a fresh remote call.
     */
    public void setAutoBacklightEnable(boolean isEnable, boolean isByUser){
        Log.i(TAG,"setAutoBacklightEnable");
        try {
            mOckersSettingsService.setAutoBacklightEnable(isEnable, isByUser);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on failure, the same value as a disabled setting.
     */
    public boolean getAutoBacklightEnable(){
        Log.i(TAG,"getAutoBacklightEnable");
        boolean isAutoLight = false;
        try {
            isAutoLight = mOckersSettingsService.getAutoBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isAutoLight;
    }

    /**
     * Single stub shared by every caller and registered with the service once in getInstance. The
     * service calls it, and it passes each event to the local display callbacks.
     */
    static IKtcDisplayChangeLisrener iKtcDisplayChangeLisrener = new IKtcDisplayChangeLisrener.Stub() {
        @Override
        public void autoLightState(boolean enable) {
            // Dispatch holds the list's monitor, so register and unregister calls from other
            // threads wait until every callback has returned. A callback that registers another on
            // the same thread re-enters the monitor, and since size() is read on each pass, the
            // new callback also receives the current event.
            synchronized (ktcDisplayChangeCallbackArrayList) {
            for (int i = 0; i < ktcDisplayChangeCallbackArrayList.size(); i++) {
                // registerDisplayChangeListener drops null, and it is the only path that adds to
                // this list, so this else branch is reached only if an entry were somehow null.
                if (ktcDisplayChangeCallbackArrayList.get(i) != null) {
                    ktcDisplayChangeCallbackArrayList.get(i).autoLightState(enable);
                } else {
                    Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
                }
            }
            }
            // Runs after the lock is released, once per event, whether or not any callback is
            // registered.
            Log.e(TAG, "enable : " + enable);
        }

        @Override
        public void lightValue(int value) {
            synchronized (ktcDisplayChangeCallbackArrayList) {
            for (int i = 0; i < ktcDisplayChangeCallbackArrayList.size(); i++) {
                if (ktcDisplayChangeCallbackArrayList.get(i) != null) {
                    ktcDisplayChangeCallbackArrayList.get(i).lightValue(value);
                } else {
                    Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
                }
            }
            }
            Log.e(TAG, "value : " + value);
        }
    };

    /**
     * Null is ignored, and duplicates are not checked, so the same callback added twice is called
     * twice for each event. Adding never talks to the service, which already holds the stub from
     * getInstance.
     */
    public void registerDisplayChangeListener(KtcDisplayChangeCallback changeListener) {
        if (changeListener != null) {
            Log.i(TAG, "registerDisplayChangeListener");
            synchronized (ktcDisplayChangeCallbackArrayList) {
                ktcDisplayChangeCallbackArrayList.add(changeListener);
            }
        }
    }

    /**
     * Unregisters the shared stub from the service and then empties the whole list, so it removes
     * every caller's display callbacks, not just one. getInstance does not register the stub
     * again, so callbacks added after this receive no further display events.
     */
    public void unregisterDisplayChangeListener() {
        try {
            mOckersSettingsService.unregisterDisplayChangeListener(iKtcDisplayChangeLisrener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        synchronized (ktcDisplayChangeCallbackArrayList) {
            ktcDisplayChangeCallbackArrayList.clear();
        }
    }

    /**
     * The only picture setter that logs before forwarding. Its getter returns 0 when the remote
     * call fails.
     */
    public void setPictureConstrast(int constrast) {
        try {
            Log.i(TAG, "setPictureConstrast");
            mOckersSettingsService.setPictureConstrast(constrast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureConstrast() {
        int constrast = 0;
        try {
            constrast = mOckersSettingsService.getPictureConstrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return constrast;
    }

    public void setPictureBrightness(int brightness) {
        try {
            mOckersSettingsService.setPictureBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureBrightness() {
        int brightness = 0;
        try {
            brightness = mOckersSettingsService.getPictureBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return brightness;
    }

    public void setPictureSharpness(int sharpness) {
        try {
            mOckersSettingsService.setPictureSharpness(sharpness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureSharpness() {
        int sharpness = 0;
        try {
            sharpness = mOckersSettingsService.getPictureBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return sharpness;
    }

    public void setPictureSaturation(int saturation) {
        try {
            mOckersSettingsService.setPictureSaturation(saturation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getPictureSaturation() {
        int saturation = 0;
        try {
            saturation = mOckersSettingsService.getPictureSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return saturation;
    }

    public void setPictureColorTemperature(int temperature) {
        try {
            mOckersSettingsService.setPictureColorTemperature(temperature);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * String getters start at null and return it on RemoteException, so callers must check for
     * null before using the text.
     */
    public String getPictureColorTemperature() {
        String temperature = null;
        try {
            temperature = mOckersSettingsService.getPictureColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return temperature;
    }

    public void setPictureZoom(int zoom) {
        try {
            mOckersSettingsService.setPictureZoom(zoom);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getPictureZoom() {
        String zoom = null;
        try {
            zoom = mOckersSettingsService.getPictureZoom();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return zoom;
    }

    /**
     * Registered once in getInstance. Each method below calls the matching method on every
     * non-null picture callback, in list order, on whichever thread delivers the service's call.
     */
    static IKtcPictureChangeListener iKtcPictureChangeListener = new IKtcPictureChangeListener.Stub() {

        @Override
        public void pictureConstrastValue(int values) {
            // size() is read on every pass, so a callback added during dispatch is also called for
            // this event, and a clear() during the loop ends it early.
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureConstrastValue(values);
                } else {
                    Log.e(TAG, "pictureConstrastValue is null : " + i);
                }
            }
        }

        @Override
        public void pictureBrightnessValue(int values) {
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureBrightnessValue(values);
                } else {
                    Log.e(TAG, "pictureBrightnessValue is null : " + i);
                }
            }
        }

        @Override
        public void pictureSharpnessValue(int values) {
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureSharpnessValue(values);
                } else {
                    Log.e(TAG, "pictureSharpnessValue is null : " + i);
                }
            }
        }

        @Override
        public void pictureSaturationValue(int values) {
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureSaturationValue(values);
                } else {
                    Log.e(TAG, "pictureSaturationValue is null : " + i);
                }
            }
        }

        @Override
        public void pictureColorTemperature(String values) {
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureColorTemperature(values);
                } else {
                    Log.e(TAG, "pictureColorTemperature is null : " + i);
                }
            }
        }

        @Override
        public void pictureZoom(String values) {
            for (int i = 0; i < ktcPictureChangeCallbackArrayList.size(); i++) {
                if (ktcPictureChangeCallbackArrayList.get(i) != null) {
                    ktcPictureChangeCallbackArrayList.get(i).pictureZoom(values);
                } else {
                    Log.e(TAG, "pictureZoom is null : " + i);
                }
            }
        }
    };

    /**
     * Null is ignored and duplicates are kept. Because the list is static, a callback stays
     * registered for every user of the singleton until unregisterPictureChangeListener runs.
     */
    public void registerPictureChangeListener(KtcPictureChangeCallback changeListener) {
        if (changeListener != null) {
            Log.i(TAG, "registerPictureChangeListener");
            ktcPictureChangeCallbackArrayList.add(changeListener);
        }
    }

    /**
     * Removes the stub from the service first, then clears every local picture callback no matter
     * which caller added it. As with the display group, callbacks added later receive nothing
     * more.
     */
    public void unregisterPictureChangeListener() {
        try {
            mOckersSettingsService.unregisterPictureChangeListener(iKtcPictureChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        ktcPictureChangeCallbackArrayList.clear();
    }

    /**
     * Both arguments go to the service unchanged. The volume-change event, if the service sends
     * one, arrives through the audio stub below, not as a return value.
     */
    public void setVolume(int value,boolean isShow) {
        try {
            mOckersSettingsService.setVolume(value,isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio getters return 0 on RemoteException (false for getMuteState), which a caller cannot
     * tell apart from a real zero level.
     */
    public int getVolume() {
        int volume = 0;
        try {
            volume = mOckersSettingsService.getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return volume;
    }

    public void setBalance(int balanceValues) {
        try {
            mOckersSettingsService.setBalance(balanceValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBalance() {
        int balance = 0;
        try {
            balance = mOckersSettingsService.getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return balance;
    }

    public void setBass(int basstValues) {
        try {
            mOckersSettingsService.setBass(basstValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBass() {
        int bass = 0;
        try {
            bass = mOckersSettingsService.getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bass;
    }

    public void setTreble(int trebleValues) {
        try {
            mOckersSettingsService.setTreble(trebleValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getTreble() {
        int treble = 0;
        try {
            treble = mOckersSettingsService.getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return treble;
    }

    public void setOutputMode(int outputValues) {
        try {
            mOckersSettingsService.setOutputMode(outputValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getOutputMode() {
        int output = 0;
        try {
            output = mOckersSettingsService.getOutputMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * The boolean state and the show flag are forwarded as given. getMuteState reads the state
     * back with a separate remote call.
     */
    public void setMuteState(boolean stateValues,boolean isShow) {
        try {
            mOckersSettingsService.setMuteState(stateValues,isShow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMuteState() {
        boolean muteState = false;
        try {
            muteState = mOckersSettingsService.getMuteState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return muteState;
    }

    public void setSoundMode(int soundValues) {
        try {
            mOckersSettingsService.setSoundMode(soundValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSoundMode() {
        int soundMode = 0;
        try {
            soundMode = mOckersSettingsService.getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soundMode;
    }

    /**
     * Private audio stub, registered once in getInstance. Unlike the display and picture stubs, it
     * skips null entries without logging anything.
     */
    private static IKtcAudioChangeListener audioChangeListener = new IKtcAudioChangeListener.Stub() {
        @Override
        public void onVolumeChange(int volumeValues) {
            // Callbacks run one at a time in registration order on the calling thread. If one
            // throws, the exception leaves the loop, and the callbacks after it miss that event.
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onVolumeChange(volumeValues);
                }
            }
        }

        @Override
        public void onBalanceChange(int balanceValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onBalanceChange(balanceValues);
                }
            }
        }

        @Override
        public void onBassChange(int bassValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onBassChange(bassValues);
                }
            }
        }

        @Override
        public void onTrebleChange(int trebleValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onTrebleChange(trebleValues);
                }
            }
        }

        @Override
        public void onOutputModeChange(int outputModeValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onOutputModeChange(outputModeValues);
                }
            }
        }

        @Override
        public void onMuteStateChange(boolean muteStateValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onMuteStateChange(muteStateValues);
                }
            }
        }

        @Override
        public void onSoundModeChange(int soundModeValues) {
            for (int i = 0; i < audioChangeCallbackList.size(); i++) {
                if (audioChangeCallbackList.get(i) != null) {
                    audioChangeCallbackList.get(i).onSoundModeChange(soundModeValues);
                }
            }
        }
    };

    /**
     * No log is written, null is dropped and duplicates are allowed. Adding has no effect on the
     * service-side registration made in getInstance.
     */
    public void registerAudioChangeListener(KtcAudioChangeCallback changeListener) {
        if (changeListener != null) {
            audioChangeCallbackList.add(changeListener);
        }
    }

    /**
     * Acts only on the audio group: it unregisters the audio stub from the service and clears the
     * audio list. Display and picture callbacks are left as they were.
     */
    public void unregisterChangeListener() {
        try {
            mOckersSettingsService.unregisterAudioChangeListener(audioChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        audioChangeCallbackList.clear();
    }

    /**
     * Starts at -1 rather than 0, so a failed call returns -1, unlike the other int getters in
     * this class, which return 0.
     */
    public int getTemperature() {
        int temp = -1;
        try {
            temp = mOckersSettingsService.getTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
