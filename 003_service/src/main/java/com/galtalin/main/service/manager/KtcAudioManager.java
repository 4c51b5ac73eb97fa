/*
 * Client-side wrapper that forwards audio settings (volume, balance, bass, treble, output mode,
 * mute, sound mode) to the IKtcAudio object taken from the "ktc_service" system service, and fans
 * the service's change events out to local callbacks. getInstance must run first. It looks up the
 * service, stores it in the static field used by every setter and getter, and registers the single
 * binder stub audioChangeListener. That stub receives each event from the service and walks
 * audioChangeCallbackList, which registerChangeListener fills and unRegisterChangeListener
 * empties. Every remote call catches RemoteException, prints it and carries on, so getters then
 * return 0 or false.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcAudio;
import com.galtalin.main.service.IKtcAudioChangeListener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcAudioChangeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcAudioManager {
    private KtcAudioManager() {}
    /**
     * Published once under the class lock; volatile so the unlocked first check in getInstance
     * sees a fully constructed object.
     */
    private static volatile KtcAudioManager mKtcAudioManager = null;
    /**
     * Set by bindKtcAudioService and never reset in this class, so every call goes to the service
     * object from the first lookup.
     */
    private static IKtcAudio mKtcAudioService = null;
    /**
     * Name passed to ServiceManager.getService; it is public and not final, and it is read only
     * during the first successful getInstance, so a change takes effect only before that call.
     */
    public static String KTC_SERVICE = "ktc_service";
    /**
     * Copy-on-write so the binder side can iterate while callers add or clear; duplicates are
     * kept, so a callback registered twice runs twice per event.
     */
    private static List<KtcAudioChangeCallback> audioChangeCallbackList = new CopyOnWriteArrayList<KtcAudioChangeCallback>();

    /**
     * Creates the instance lazily under the class lock. The service is looked up and the one
     * binder listener is registered only on the first call. A RemoteException during registration
     * is only printed, and the instance is still returned. While the service is missing the
     * lookup throws and no instance is kept, so a later call looks it up again.
     */
    public static KtcAudioManager getInstance() {
        if (mKtcAudioManager == null) {
            synchronized (KtcAudioManager.class) {
                if (mKtcAudioManager == null) {
                    // Must precede the registration below, which dereferences the service field
                    // this call fills.
                    bindKtcAudioService();

                    try {
                        mKtcAudioService.registChangeListener(audioChangeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Assigned last, so other threads see no instance until the listener
                    // registration has been attempted.
                    mKtcAudioManager = new KtcAudioManager();
                }
            }
        }
        return mKtcAudioManager;
    }

    private static void bindKtcAudioService() {
        // Null for an unregistered name; asInterface then yields null and the chained getKtcAudio
        // call throws a NullPointerException out of getInstance.
        IBinder binder = ServiceManager.getService(KTC_SERVICE);
        try {
            mKtcAudioService = IKtcService.Stub.asInterface(binder).getKtcAudio();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setVolume(int volumeValues, boolean isShowUI) {
        try {
            mKtcAudioService.setVolume(volumeValues, isShowUI);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getVolume() {
        // Stays 0 when the remote call fails; every getter here works this way (0 or false), so a
        // failure reads the same as a real zero or false value.
        int value = 0;
        try {
            value = mKtcAudioService.getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setBalance(int balanceValues) {
        try {
            mKtcAudioService.setBalance(balanceValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBalance() {
        int value = 0;
        try {
            value = mKtcAudioService.getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setBass(int bassValues) {
        try {
            mKtcAudioService.setBass(bassValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBass() {
        int value = 0;
        try {
            value = mKtcAudioService.getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setTreble(int trebleValues) {
        try {
            mKtcAudioService.setTreble(trebleValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getTreble() {
        int value = 0;
        try {
            value = mKtcAudioService.getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setOutputMode(int outputMode) {
        try {
            mKtcAudioService.setOutputMode(outputMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getOutputMode() {
        int value = 0;
        try {
            value = mKtcAudioService.getOutputMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setMuteState(boolean muteState, boolean isShowUI) {
        try {
            mKtcAudioService.setMuteState(muteState, isShowUI);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMuteState() {
        boolean value = false;
        try {
            value = mKtcAudioService.getMuteState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setSoundMode(int soundMode) {
        try {
            mKtcAudioService.setSoundMode(soundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSoundMode() {
        int value = 0;
        try {
            value = mKtcAudioService.getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void registerChangeListener(KtcAudioChangeCallback changeListener) {
        // Null callbacks are ignored; nothing is sent to the service, since the one binder
        // listener was already registered by getInstance.
        if (changeListener != null) {
            audioChangeCallbackList.add(changeListener);
        }
    }

    /**
     * Detaches the shared binder listener and clears every local callback at once, not only the
     * caller's; getInstance does not register the listener again while the instance exists.
     */
    public void unRegisterChangeListener() {
        try {
            mKtcAudioService.unRegistChangeListener(audioChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        audioChangeCallbackList.clear();
    }

    /**
     * One static stub per process; when the service calls in from another process these methods
     * run on a binder thread, so callbacks run there, in registration order.
     */
    private static IKtcAudioChangeListener audioChangeListener = new IKtcAudioChangeListener.Stub() {
        @Override
        public void onVolumeChange(int volumeValues) throws RemoteException {
            // Each pass walks a snapshot of the list, so a callback added during dispatch is
            // reached from the next event.
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onVolumeChange(volumeValues);
                }
            }
        }

        @Override
        public void onBalanceChange(int balanceValues) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onBalanceChange(balanceValues);
                }
            }
        }

        @Override
        public void onBassChange(int bassValues) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onBassChange(bassValues);
                }
            }
        }

        @Override
        public void onTrebleChange(int trebleValues) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onTrebleChange(trebleValues);
                }
            }
        }

        @Override
        public void onOutputModeChange(int outputMode) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onOutputModeChange(outputMode);
                }
            }
        }

        @Override
        public void onMuteStateChange(boolean muteState) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onMuteStateChange(muteState);
                }
            }
        }

        @Override
        public void onSoundModeChange(int soundMode) throws RemoteException {
            for (KtcAudioChangeCallback callback : audioChangeCallbackList) {
                if (callback != null) {
                    callback.onSoundModeChange(soundMode);
                }
            }
        }
    };
}
