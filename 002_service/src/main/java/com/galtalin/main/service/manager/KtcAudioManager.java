package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcAudio;
import com.galtalin.main.service.IKtcAudioChangeListener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcAudioChangeCallback;
import com.galtalin.main.service.interfaces.IKtcAudioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton over the IKtcAudio binder taken from ktc_service; every call is forwarded over binder
 * IPC, and a RemoteException is printed rather than thrown.
 */
public class KtcAudioManager implements IKtcAudioManager{
	public static String KTC_SERVICE="ktc_service";
	
	private KtcAudioManager(){}
	private static volatile KtcAudioManager mKtcAudioManager = null;
	private static IKtcAudio mKtcAudioService = null;
	
	/**
	 * Only the first call that reaches the service binds it and registers the shared listener; after
	 * unRegisterChangeListener, later calls return the same instance without registering again.
	 */
	public static KtcAudioManager getInstance(){
		if(mKtcAudioManager == null){
			synchronized (KtcAudioManager.class) {
				if(mKtcAudioManager == null){
					KtcAudioManager instance = new KtcAudioManager();
					bindKtcAudioService();
					if(mKtcAudioService == null){
						return instance;
					}
					try {
						// Registered once per process; this one listener fans every service event
						// out to audioChangeCallbackList.
						mKtcAudioService.registChangeListener(audioChangeListener);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					mKtcAudioManager = instance;
				}
			}
		}
		
		return mKtcAudioManager;
	}
	
	private static void bindKtcAudioService(){
		// Looks up the root IKtcService binder by name and takes its audio sub-interface.
		IBinder binder = ServiceManager.getService(KTC_SERVICE);
		if(binder == null){
			return;
		}
		try {
			mKtcAudioService = IKtcService.Stub.asInterface(binder).getKtcAudio();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setVolume(int volumeValues, boolean isShowUI) {
		try {
			mKtcAudioService.setVolume(volumeValues, isShowUI);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getVolume() {
		// Getters fall back to 0 (false for mute) when the remote call throws, which cannot be
		// told apart from a real zero.
		int ret = 0;
		try {
			ret = mKtcAudioService.getVolume();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setBalance(int balanceValues) {
		try {
			mKtcAudioService.setBalance(balanceValues);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getBalance() {
		int ret = 0;
		try {
			ret = mKtcAudioService.getBalance();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setBass(int bassValues) {
		try {
			mKtcAudioService.setBass(bassValues);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getBass() {
		int ret = 0;
		try {
			ret = mKtcAudioService.getBass();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setTreble(int trebleValues) {
		try {
			mKtcAudioService.setTreble(trebleValues);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getTreble() {
		int ret = 0;
		try {
			ret = mKtcAudioService.getTreble();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setOutputMode(int mode) {
		try {
			mKtcAudioService.setOutputMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getOutputMode() {
		int ret = 0;
		try {
			ret = mKtcAudioService.getOutputMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setMuteState(boolean muteState, boolean isShowUI) {
		try {
			mKtcAudioService.setMuteState(muteState, isShowUI);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getMuteState() {
		boolean ret = false;
		try {
			ret = mKtcAudioService.getMuteState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setSoundMode(int soundMode) {
		try {
			mKtcAudioService.setSoundMode(soundMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getSoundMode() {
		int ret = 0;
		try {
			ret = mKtcAudioService.getSoundMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Shared by all callers; null is ignored but duplicates are not, so a callback added twice is
	 * notified twice.
	 */
	private static List<KtcAudioChangeCallback> audioChangeCallbackList = new CopyOnWriteArrayList<KtcAudioChangeCallback>();

	@Override
	public void registerChangeListener(KtcAudioChangeCallback changeListener) {
		if(null != changeListener){
			audioChangeCallbackList.add(changeListener);
		}
	}

	@Override
	public void unRegisterChangeListener() {
		// Detaches the single service listener and empties the local list, which affects every
		// client of this singleton, not only the caller.
		try {
			mKtcAudioService.unRegistChangeListener(audioChangeListener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		audioChangeCallbackList.clear();
	}
	
	/**
	 * Each service event is forwarded to every non-null callback in registration order, on
	 * whatever thread delivers the binder call.
	 */
	private static IKtcAudioChangeListener audioChangeListener = new IKtcAudioChangeListener.Stub() {
		
		@Override
		public void onVolumeChange(int volumeValues) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onVolumeChange(volumeValues);
				}
			}
		}
		
		@Override
		public void onBalanceChange(int balanceValues) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onBalanceChange(balanceValues);
				}
			}
		}
		
		@Override
		public void onBassChange(int bassValues) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onBassChange(bassValues);
				}
			}
		}
		
		@Override
		public void onTrebleChange(int trebleValues) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onTrebleChange(trebleValues);
				}
			}
		}
		
		@Override
		public void onOutputModeChange(int mode) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onOutputModeChange(mode);
				}
			}
		}
		
		@Override
		public void onMuteStateChange(boolean muteState) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onMuteStateChange(muteState);
				}
			}
		}
		
		@Override
		public void onSoundModeChange(int soundMode) throws RemoteException {
			for(KtcAudioChangeCallback callback : audioChangeCallbackList){
				if(callback != null){
					callback.onSoundModeChange(soundMode);
				}
			}
		}
	};

	
}
