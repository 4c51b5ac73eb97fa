/*
 * Forwards audio settings to the IKtcVoice sub-interface of "ktc_service": speaker state, volume,
 * mute, balance, bass, treble, sound mode and touch sound. getInstance must run first so the
 * shared static reference gets bound, and the getters and setters check that reference before
 * calling. The class also keeps a static list of KtcVoiceChangeCallback objects and an
 * IKtcVoiceChangeListener stub. The stub fans incoming volume and mute notifications out to each
 * registered callback in list order. unRegisterChangeListener hands that stub to the service and
 * then empties the list.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcVoice;
import com.galtalin.main.service.IKtcVoiceChangeListener;
import com.galtalin.main.service.callbacks.KtcVoiceChangeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Same binding pattern as the touch manager (tried again while unbound), for the IKtcVoice
 * sub-interface of "ktc_service". Getters fall back to fixed defaults when the remote call fails.
 */
public class KtcVoiceManager {

    private static KtcVoiceManager mKtcVoiceManager;
    /**
     * Static, so every caller shares one remote handle. Null means no setter reaches the service.
     */
    private static IKtcVoice mKtcVoiceService;
    public static String KTC_SERVICE = "ktc_service";

    private KtcVoiceManager() {
    }

    public static KtcVoiceManager getInstance() {
        //绑定service
        if (mKtcVoiceManager == null || mKtcVoiceService == null) {
            synchronized (KtcVoiceManager.class) {
                if (mKtcVoiceManager == null) {
                    mKtcVoiceManager = new KtcVoiceManager();
                }
                if (mKtcVoiceService == null)
                    bindKtcVoiceService();
            }
        }
        return mKtcVoiceManager;
    }

    private static void bindKtcVoiceService() {
        // Looks up the same "ktc_service" binder, but asks it for the voice sub-interface instead
        // of the touch one.
        IBinder serviceId = ServiceManager.getService(KTC_SERVICE);
        if (serviceId == null)
            return;
        try {
            mKtcVoiceService = IKtcService.Stub.asInterface(serviceId).getKtcVoice();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSpeakerState() {
        // The default survives both an unbound service and a RemoteException, because the
        // assignment only happens when the call succeeds.
        int speakerState = 0;
        if (mKtcVoiceService == null)
            return speakerState;
        try {
            speakerState = mKtcVoiceService.getSpeakerState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return speakerState;
    }

    public void setSpeakerState(int speakerState) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setSpeakerState(speakerState);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getVolume() {
        int volume = 0;
        if (mKtcVoiceService == null)
            return volume;
        try {
            volume = mKtcVoiceService.getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return volume;
    }

    /**
     * The volume is forwarded without range checking. showUI is passed along unchanged for the
     * service to interpret.
     */
    public void setVolume(int volume, boolean showUI) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setVolume(volume, showUI);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setMuteState(boolean isMute, boolean showUI) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setMuteState(isMute, showUI);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMuteState() {
        boolean isMute = false;
        if (mKtcVoiceService == null)
            return isMute;
        try {
            isMute = mKtcVoiceService.getMuteState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isMute;
    }

    public int getBalance() {
        int balance = 0;
        if (mKtcVoiceService == null)
            return balance;
        try {
            balance = mKtcVoiceService.getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return balance;
    }

    /**
     * The balance value goes to the service as given. No clamping happens on this side.
     */
    public void setBalance(int balance) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setBalance(balance);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getBass() {
        int bass = 0;
        if (mKtcVoiceService == null)
            return bass;
        try {
            bass = mKtcVoiceService.getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bass;
    }

    public void setBass(int bass) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setBass(bass);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getTreble() {
        int treble = 0;
        if (mKtcVoiceService == null)
            return treble;
        try {
            treble = mKtcVoiceService.getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return treble;
    }

    public void setTreble(int treble) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setTreble(treble);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared across all callers and never deduplicated. A callback registered twice receives each
     * notification twice.
     */
    private static List<KtcVoiceChangeCallback> voiceChangeCallbackList = new ArrayList<>();

    public void registerChangeListener(KtcVoiceChangeCallback callback) {
        // Null callbacks are dropped. Non-null ones are only appended to the local list, with no
        // remote call made here.
        if (callback != null)
            voiceChangeCallbackList.add(callback);
    }

    /**
     * One static stub instance serves every caller. Calls arriving through it from the remote side
     * run on a binder thread, so callbacks are invoked on that thread.
     */
    private static IKtcVoiceChangeListener voiceChangeListener = new IKtcVoiceChangeListener.Stub() {
        @Override
        public void onVolumeChange(int currVolume) {
            // The loop re-reads size() on each pass and skips null entries. Every callback present
            // when the loop reaches it is notified in registration order.
            for (int i = 0; i < voiceChangeCallbackList.size(); i++) {
                if (voiceChangeCallbackList.get(i) != null)
                    voiceChangeCallbackList.get(i).onVolumeChange(currVolume);
            }
        }

        @Override
        public void onMuteStateChange(boolean state) {
            for (int i = 0; i < voiceChangeCallbackList.size(); i++) {
                if (voiceChangeCallbackList.get(i) != null)
                    voiceChangeCallbackList.get(i).onMuteStateChange(state);
            }
        }
    };

    public void unRegisterChangeListener() {
        try {
            // Passes the same static stub object, so the service can match the instance it holds.
            mKtcVoiceService.unRegistChangeListener(voiceChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The list is cleared even if the remote call threw, so local callbacks stop receiving
        // notifications either way.
        voiceChangeCallbackList.clear();
    }

    public String getSoundMode() {
        // "off" is returned when unbound or when the call fails, and otherwise the service's
        // string is returned.
        String soundMode = "off";
        if (mKtcVoiceService == null)
            return soundMode;
        try {
            soundMode = mKtcVoiceService.getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return soundMode;
    }

    public boolean setSoundMode(String soundMode) {
        // false covers three cases: unbound, a RemoteException, or the service's own rejection.
        boolean isSuc = false;
        if (mKtcVoiceService == null)
            return isSuc;
        try {
            isSuc = mKtcVoiceService.setSoundMode(soundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    public boolean getTouchSoundState() {
        // false means either that touch sound is off or that the service could not be reached.
        boolean state = false;
        if (mKtcVoiceService == null)
            return state;
        try {
            state = mKtcVoiceService.getTouchSoundState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return state;
    }

    public void setTouchSoundState(boolean en) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setTouchSoundState(en);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setVolumeMute(boolean show) {
        if (mKtcVoiceService == null)
            return;
        try {
            mKtcVoiceService.setVolumeMute(show);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
