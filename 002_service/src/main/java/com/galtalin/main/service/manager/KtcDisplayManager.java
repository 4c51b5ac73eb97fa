package com.galtalin.main.service.manager;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcDisplay;
import com.galtalin.main.service.IKtcDisplayChangeLisrener;
import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.callbacks.KtcDisplayChangeCallback;
import com.galtalin.main.service.interfaces.IKtcDisplayManager;

import java.util.ArrayList;

/**
 * Display counterpart of KtcAudioManager: a singleton over the IKtcDisplay binder from
 * ktc_service, held in mKtcSettingService.
 */
public final class KtcDisplayManager implements IKtcDisplayManager{
	public static String KTC_SERVICE="ktc_service";
    private static String TAG = "KtcDisplayManager";
	private KtcDisplayManager(){}
	private static volatile KtcDisplayManager ktcDisplayManager = null;
	private static IKtcDisplay mKtcSettingService = null;
	private static ArrayList<KtcDisplayChangeCallback> ktcDisplayChangeCallbackArrayList = new ArrayList<KtcDisplayChangeCallback>();
    private static final int BACKLIGHT_AUTO_CLOSE = 0;
    private static final int BACKLIGHT_AUTO_OPEN = 1;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    
    
	public static KtcDisplayManager getInstance(){
		if(ktcDisplayManager == null){
			synchronized (KtcDisplayManager.class){
				if(ktcDisplayManager == null){
					KtcDisplayManager instance = new KtcDisplayManager();
					bindKtcSettingsService();
					try {
            			// Registered once at creation; unRegisterChangeListener removes it, and
            			// nothing adds it back later.
            			mKtcSettingService.registerChangeListener(iKtcDisplayChangeLisrener);
            		} catch (RemoteException e) {
            			Log.e(TAG, "RemoteException ");
            			e.printStackTrace();
            		}
					ktcDisplayManager = instance;
				}
			}
		}
		
		return ktcDisplayManager;
	}
	
	/**
	 * Fetches the display sub-interface from the IKtcService root registered under ktc_service.
	 */
	private static void bindKtcSettingsService(){
		IBinder binder = ServiceManager.getService(KTC_SERVICE);
		try {
			mKtcSettingService = IKtcService.Stub.asInterface(binder).getKtcDisplay();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setBrightness(int brightness) {
		try {
			mKtcSettingService.setBrightness(brightness);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setBacklightValues(int backlight) {
		try {
			mKtcSettingService.setBacklightValues(backlight);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getBacklightValues() {
		Log.e(TAG, "getBacklightValues");
		// Returns 0 if the remote call throws; getAutoBacklightEnable likewise falls back to
		// false.
		int ret = 0;
		try {
			ret = mKtcSettingService.getBacklightValues();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	@Override
	public void startAutoBacklightHandler() {
		Log.e(TAG, "startAutoBacklightHandler");
		try {
			mKtcSettingService.startAutoBacklightHandler();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void stopAutoBacklightHandler() {
		Log.e(TAG, "stopAutoBacklightHandler");
		try {
			mKtcSettingService.stopAutoBacklightHandler();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setAutoBacklightEnable(boolean enable, boolean isByCustmor) {
		Log.e(TAG, "setAutoBacklightEnable");
		try {
			mKtcSettingService.setAutoBacklightEnable(enable, isByCustmor);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean getAutoBacklightEnable() {
		Log.e(TAG, "getAutoBacklightEnable");
		boolean ret = false;
		try {
			ret = mKtcSettingService.getAutoBacklightEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	@Override
	public void registerChangeListener(KtcDisplayChangeCallback changeListener) {
		// Null callbacks are ignored; duplicates are kept and notified once per entry.
		if(null != changeListener){
			Log.e(TAG, "registerChangeListener");
			synchronized (ktcDisplayChangeCallbackArrayList){
				ktcDisplayChangeCallbackArrayList.add(changeListener);
			}
		}
	}

	/**
	 * Unlike the audio manager, this leaves ktcDisplayChangeCallbackArrayList intact, so callbacks
	 * stay listed but receive no further events once the service listener is detached.
	 */
	@Override
	public void unRegisterChangeListener() {
		try {
			mKtcSettingService.unRegisterChangeListener(iKtcDisplayChangeLisrener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Package-visible stub shared by all clients; each event goes to every listed callback in
	 * order and is then logged.
	 */
	static IKtcDisplayChangeLisrener iKtcDisplayChangeLisrener = new IKtcDisplayChangeLisrener.Stub() {
		
		@Override
		public void lightValue(int value) throws RemoteException {
			synchronized (ktcDisplayChangeCallbackArrayList){
			for(int i = 0; i < ktcDisplayChangeCallbackArrayList.size(); i++){
				if(null != ktcDisplayChangeCallbackArrayList.get(i)){
					ktcDisplayChangeCallbackArrayList.get(i).lightValue(value);
				}else{
					Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
				}
			}
			}
			Log.e(TAG, "value : " + value);
		}
		
		@Override
		public void autoLightState(boolean enable) throws RemoteException {
			synchronized (ktcDisplayChangeCallbackArrayList){
			for(int i = 0; i < ktcDisplayChangeCallbackArrayList.size(); i++){
				if(null != ktcDisplayChangeCallbackArrayList.get(i)){
					ktcDisplayChangeCallbackArrayList.get(i).autoLightState(enable);
				}else{
					Log.e(TAG, "ktcDisplayChangeCallbackArrayList is null : " + i);
				}
			}
			}
			Log.e(TAG, "enable : " + enable);
		}
	};

    
}
