/*
 * Wraps the voice side of the same remote service, looked up under the same name that
 * OpenSdkSourceManager uses. getInstance binds an IOpenSdkVoice proxy into a static field, and
 * each instance method forwards one call to it. Each method catches RemoteException and falls back
 * to a fixed default such as 0, false or "off". Notifications travel the other way: a static
 * binder stub receives volume and mute events and passes them to callbacks held in a static list.
 * registerChangeListener fills that list and unRegisterChangeListener empties it.
 */
package com.open.sdk.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.IOpenSdkVoice;
import com.open.sdk.service.IOpenSdkVoiceChangeListener;
import com.open.sdk.service.callbacks.OpenSdkVoiceChangeCallback;

import java.util.ArrayList;
import java.util.List;

public class OpenSdkVoiceManager {
    private static volatile OpenSdkVoiceManager mOpenSdkVoiceManager;
    /**
     * Null until a bind succeeds. The instance methods use it without a null check.
     */
    private static volatile IOpenSdkVoice mOpenSdkVoiceService;
    /**
     * Read only while the voice proxy is still unbound, so changing it afterwards does not rebind.
     */
    public static String OPEN_SDK_SERVICE = "customOpenSdk";
    /**
     * Shared by every caller and by the static stub. It is read and written here without any lock.
     */
    private static List<OpenSdkVoiceChangeCallback> voiceChangeCallbackList = new ArrayList<>();

    /**
     * Private, so instances come only from getInstance.
     */
    private OpenSdkVoiceManager() {

    }

    /**
     * The first call creates the instance and fetches the voice proxy inside the class lock, and
     * later calls retry binding until a proxy is obtained.
     */
    public static OpenSdkVoiceManager getInstance() {
        // Both fields are tested, so a null proxy forces another bind attempt even after the
        // instance exists.
        if (mOpenSdkVoiceManager == null || mOpenSdkVoiceService == null) {
            synchronized (OpenSdkVoiceManager.class) {
                if (mOpenSdkVoiceService == null) {
                    bindOpenSdkVoiceService();
                }
                // The instance is created even if the bind just failed.
                if (mOpenSdkVoiceManager == null) {
                    mOpenSdkVoiceManager = new OpenSdkVoiceManager();
                }
            }
        }
        return mOpenSdkVoiceManager;
    }

    private static void bindOpenSdkVoiceService() {
        // A null binder leaves the proxy null, and the next getInstance call retries the lookup.
        IBinder binder = ServiceManager.getService(OPEN_SDK_SERVICE);
        if (binder == null) {
            return;
        }

        try {
            // Only the voice sub-interface is kept.
            mOpenSdkVoiceService = IOpenSdkService.Stub.asInterface(binder).getOpenSdkVoice();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on failure.
     */
    public int getSpeakerState() {
        int result = 0;
        try {
            result = mOpenSdkVoiceService.getSpeakerState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Declared void, so a failed call is only printed.
     */
    public void setSpeakerState(int status) {
        try {
            mOpenSdkVoiceService.setSpeakerState(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    public int getVolume() {
        int result = 0;

        try {
            result = mOpenSdkVoiceService.getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Both arguments are forwarded unchanged; no range check is made here.
     */
    public void setVolume(int volume, boolean showDialog) {
        try {
            mOpenSdkVoiceService.setVolume(volume, showDialog);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * False on failure, the same as a remote "not muted".
     */
    public boolean getMuteState() {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkVoiceService.getMuteState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Failures are only printed.
     */
    public void setMuteState(boolean muteState, boolean showDialog) {
        try {
            mOpenSdkVoiceService.setMuteState(muteState, showDialog);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on failure.
     */
    public int getBalance() {
        int result = 0;

        try {
            result =  mOpenSdkVoiceService.getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setBalance(int balance) {
        try {
            mOpenSdkVoiceService.setBalance(balance);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on failure, like getTreble.
     */
    public int getBass() {
        int result = 0;

        try {
            result = (int) mOpenSdkVoiceService.getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setBass(int i) {
        try {
            mOpenSdkVoiceService.setBass(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getTreble() {
        int result = 0;

        try {
            result = (int) mOpenSdkVoiceService.getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setTreble(int i) {
        try {
            mOpenSdkVoiceService.setTreble(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getSoundMode() {
        // "off" is what the caller receives when the remote call fails.
        String result = "off";

        try {
            result = (String) mOpenSdkVoiceService.getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the service's answer, or false when the call throws.
     */
    public boolean setSoundMode(String mode) {
        boolean result = false;

        try {
            result = mOpenSdkVoiceService.setSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * False on failure.
     */
    public boolean getTouchSoundState() {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkVoiceService.getTouchSoundState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setTouchSoundState(boolean state) {
        try {
            mOpenSdkVoiceService.setTouchSoundState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls its own remote method, setVolumeMute, and is separate from setMuteState, which also
     * takes a showDialog flag.
     */
    public void setVolumeMute(boolean muteFlag) {
        try {
            mOpenSdkVoiceService.setVolumeMute(muteFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    // Forwards volume and mute changes from the service to every registered callback
    private static IOpenSdkVoiceChangeListener voiceChangeListener = new IOpenSdkVoiceChangeListener.Stub() {
        @Override
        public void onVolumeChange(int volumeValues) {
            // Walks the shared list by index, calling callbacks in the order they were added. A
            // callback added twice is called twice for each event.
            for (int i = 0; i < voiceChangeCallbackList.size(); i++) {
                // Skips null entries, although registerChangeListener never adds one.
                if (voiceChangeCallbackList.get(i) != null) {
                    voiceChangeCallbackList.get(i).onVolumeChange(volumeValues);
                }
            }
        }

        @Override
        public void onMuteStateChange(boolean muteState) {
            // Same dispatch as onVolumeChange, but for mute changes.
            for (int i = 0; i < voiceChangeCallbackList.size(); i++) {
                if (voiceChangeCallbackList.get(i) != null) {
                    voiceChangeCallbackList.get(i).onMuteStateChange(muteState);
                }
            }
        }
    };

    /**
     * Only appends to the local list that the stub walks; nothing here contacts the service. Null
     * is ignored and duplicates are kept.
     */
    public void registerChangeListener(OpenSdkVoiceChangeCallback changeListener) {
        if (changeListener != null) {
            voiceChangeCallbackList.add(changeListener);
        }
    }

    /**
     * Removes the stub on the service side, then drops every local callback, no matter who
     * registered it.
     */
    public void unRegisterChangeListener() {
        try {
            mOpenSdkVoiceService.unRegistChangeListener(voiceChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Runs even when the remote call threw RemoteException, so local callbacks are cleared
        // either way.
        voiceChangeCallbackList.clear();
    }
}
