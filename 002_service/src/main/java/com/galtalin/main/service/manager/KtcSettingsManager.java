/*
 * Gives in-process callers one shared client for the settings interface that a remote service
 * hands out over binder. getInstance looks the service up by the name in KTC_SERVICE, stores its
 * settings interface in a static field and attaches one static change listener to it. The getters
 * and setters then forward each call to that field, and turn a RemoteException into a printed
 * stack trace plus a default result. Change events come back through the static listener, which
 * passes them on to the callbacks kept in a copy-on-write list. All state is static, so every
 * caller shares the same service reference, callback list and registration flag, and getInstance
 * must run before any forwarding method.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSettings;
import com.galtalin.main.service.IKtcSettingsChangeListener;
import com.galtalin.main.service.callbacks.KtcSettingChangeCallback;
import com.galtalin.main.service.interfaces.IKtcSettingsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KtcSettingsManager implements IKtcSettingsManager {
	/**
	 * This is read only while getInstance has not yet bound the service, so reassigning it after
	 * that has no effect in this process.
	 */
	public static String KTC_SERVICE = "ktc_service";
	/**
	 * Volatile so the unlocked null check in getInstance never sees a half-built instance
	 * published by another thread.
	 */
	private static volatile KtcSettingsManager mKtcSettingManager = null;

	/**
	 * Set only by bindKtcSettingsService, which runs under the class lock. It is volatile because
	 * getInstance checks it outside the lock and every forwarding method reads it without locking.
	 * While it stays null, each getInstance call retries the lookup.
	 */
	private static volatile IKtcSettings mKtcSettingService = null;

	/**
	 * Tracks whether settingsChangeListener is attached to the service, so registerChangeListener
	 * does not attach it a second time. It is read and written only inside blocks synchronized on
	 * the class, which also makes it visible across threads without volatile.
	 */
	private static boolean mListenerRegistered = false;

	/**
	 * Copy-on-write, so callbacks can be added and cleared from any thread while a binder thread
	 * is iterating in the listener, without a ConcurrentModificationException. Duplicates are
	 * kept, so a callback added twice is called twice per event.
	 */
	private static List<KtcSettingChangeCallback> settingsChangeCallbackList = new CopyOnWriteArrayList<>();

	private KtcSettingsManager() {

	}

	/**
	 * The first call creates the instance, looks up the service and registers the shared listener.
	 * The bind step must run before registration, because registration goes through
	 * mKtcSettingService. Later calls return the same instance, and look up and register again
	 * only while the service is still missing.
	 */
	public static KtcSettingsManager getInstance() {
		 // Both fields are checked, so a call made while the service was missing takes the lock
		 // again and retries. Example: if the service is not yet published on the first call,
		 // getService returns null and the instance is still created. The next call then enters
		 // here because mKtcSettingService is null.
		 if (mKtcSettingManager == null || mKtcSettingService == null) {
             synchronized (KtcSettingsManager.class) {
                 // Rechecked under the lock so that two threads arriving together bind and
                 // register only once.
                 if (mKtcSettingService == null) {
                	 bindKtcSettingsService();
                	 // Registration is skipped when the lookup failed. The flag then stays false,
                	 // and registerChangeListener also skips attaching until a later getInstance
                	 // binds the service.
                	 if (mKtcSettingService != null) {
				        try {
							mKtcSettingService.registChangeListener(settingsChangeListener);
							mListenerRegistered = true;
						} catch (RemoteException e) {
							e.printStackTrace();
						}
                	 }
                 }
                 // The instance is created whether or not binding succeeded, so callers always get
                 // a non-null manager.
                 if (mKtcSettingManager == null) {
                	 mKtcSettingManager = new KtcSettingsManager();
                 }
             }
		 }
		 return mKtcSettingManager;
	}

	/**
	 * Looks the binder up by KTC_SERVICE and asks the top-level service for its settings
	 * interface. On a missing binder or a RemoteException the field is left null, and getInstance
	 * retries on its next call.
	 */
	private static void bindKtcSettingsService() {
		IBinder service = null;
		service = ServiceManager.getService(KtcSettingsManager.KTC_SERVICE);
		if (service == null) {
			return;
		}
		try {
			mKtcSettingService = IKtcService.Stub.asInterface(service)
					.getKtcSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every forwarding method below follows this pattern. It calls the same-named method on
	 * mKtcSettingService. If that throws RemoteException, it prints the trace and returns the
	 * initial value: null for strings, false for booleans. A caller therefore cannot tell a failed
	 * read from a real null or false, and a setter gives no sign that the value was not applied.
	 */
	@Override
	public String getSuperPassword() {
		String result = null;
		try {
			result = mKtcSettingService.getSuperPassword();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setEventInfo(int state) {
		try {
			mKtcSettingService.setEventInfo(state);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isPctouchEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isPctouchEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setPctouchEnable(boolean enable) {
		try {
			mKtcSettingService.setPctouchEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void touchShutdown() {
		try {
			mKtcSettingService.touchShutdown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getPassword() {
		String result = null;
		try {
			result = mKtcSettingService.getPassword();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean setPassword(String psd) {
		boolean result = false;
		try {
			result = mKtcSettingService.setPassword(psd);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A failed call reports false, the same answer as when a password is set.
	 */
	@Override
	public boolean isPasswordEmpty() {
		boolean result = false;
		try {
			result = mKtcSettingService.isPasswordEmpty();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setPasswordEmpty() {
		try {
			mKtcSettingService.setPasswordEmpty();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isBootlockEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isBootlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setBootlockEnable(boolean enable) {
		try {
			mKtcSettingService.setBootlockEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isSideGestureEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isSideGestureEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setSideGestureEnable(boolean enable) {
		try {
			mKtcSettingService.setSideGestureEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isFloatmenuEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isFloatmenuEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setFloatmenuEnable(boolean enable) {
		try {
			mKtcSettingService.setFloatmenuEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isBottomBarEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isBottomBarEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setBottomBarEnable(boolean enable) {
		try {
			mKtcSettingService.setBottomBarEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isBurnlockEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isBurnlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setBurnlockEnable(boolean enable) {
		try {
			mKtcSettingService.setBurnlockEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isRemotelockEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isRemotelockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setRemotelockEnable(boolean enable) {
		try {
			mKtcSettingService.setRemotelockEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isKeypadlockEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isKeypadlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setKeypadlockEnable(boolean enable) {
		try {
			mKtcSettingService.setKeypadlockEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isTouchlockEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isTouchlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setTouchlockEnable(boolean enable) {
		try {
			mKtcSettingService.setTouchlockEnable(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getDeviceName() {
		String result = null;
		try {
			result = mKtcSettingService.getDeviceName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getDeviceType() {
		String result = null;
		try {
			result = mKtcSettingService.getDeviceType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getSerialNumber() {
		String result = null;
		try {
			result = mKtcSettingService.getSerialNumber();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The type string goes to the service unchanged. The result is whatever string the service
	 * builds, or null if the call fails.
	 */
	@Override
	public String getRamMemory(String type) {
		String result = null;
		try {
			result = mKtcSettingService.getRamMemory(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getRamFreememory(String type) {
		String result = null;
		try {
			result = mKtcSettingService.getRamFreememory(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getRomMemory(String type) {
		String result = null;
		try {
			result = mKtcSettingService.getRomMemory(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getRomFreememory(String type) {
		String result = null;
		try {
			result = mKtcSettingService.getRomFreememory(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getResolution() {
		String result = null;
		try {
			result = mKtcSettingService.getResolution();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getAndroidVersion() {
		String result = null;
		try {
			result = mKtcSettingService.getAndroidVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getSystemVersion() {
		String result = null;
		try {
			result = mKtcSettingService.getSystemVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getTouchBoxFirmwareVersion() {
		String result = null;
		try {
			result = mKtcSettingService.getTouchBoxFirmwareVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Both ints are passed through unchanged. False comes back both when the service reports no
	 * match and when the call fails.
	 */
	@Override
	public boolean isUsbContain(int vid, int pid) {
		boolean result = false;
		try {
			result = mKtcSettingService.isUsbContain(vid, pid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setAutoPowerOnTime(String time) {

	}

	@Override
	public String getAutoPowerOnTime() {
		return null;
	}

	@Override
	public void setAutoPowerOffTime(String time) {

	}

	@Override
	public String getAutoPowerOffTime() {
		return null;
	}

	@Override
	public void setAutoPower(boolean is) {

	}

	@Override
	public boolean isAutoPower() {
		return false;
	}

	@Override
	public void setWakeOnLan(boolean is) {

	}

	@Override
	public boolean isWakeOnLanOpen() {
		return false;
	}

	@Override
	public void setBootImm() {

	}

	@Override
	public void setShutDownImm() {

	}

	@Override
	public void setAutoSetTime(boolean is) {

	}

	@Override
	public boolean isAutoSetTime() {
		return false;
	}

	@Override
	public void set24Hours(boolean is) {

	}

	@Override
	public boolean is24Hours() {
		return false;
	}

	@Override
	public void setDate(String date) {

	}

	@Override
	public String getDate() {
		return null;
	}

	@Override
	public void setTime(String time) {

	}

	@Override
	public String getTime() {
		return null;
	}

	public static final String MEMORY_GB = "GB";
	public static final String MEMORY_MB = "MB";
	public static final String MEMORY_KB = "KB";
	public static final String MEMORY_B = "B";

	// Forwards change events from the service to every registered callback.
	private static IKtcSettingsChangeListener settingsChangeListener = new IKtcSettingsChangeListener.Stub() {
		// Incoming binder calls run on a binder thread, not the main thread, so callbacks that
		// touch UI must switch threads themselves. Each pass walks a snapshot of the list, so a
		// callback added during dispatch is called from the next round. Null entries are skipped.
		@Override
		public void onWallPaperChange() throws RemoteException {
			for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
				if (callback != null) {
					callback.onWallPaperChange();
				}
			}
		}
		@Override
		public void onScreenSaverChange() throws RemoteException {
			for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
				if (callback != null) {
					callback.onScreenSaverChange();
				}
			}
		}
		@Override
		public void onNoSignalBackgroundChange() throws RemoteException {
			for (KtcSettingChangeCallback callback : settingsChangeCallbackList) {
				if (callback != null) {
					callback.onNoSignalBackgroundChange();
				}
			}
		}
	};

	public void setApkInstallEnable(boolean is) {
		try {
			mKtcSettingService.setApkInstallEnable(is);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean isApkInstallEnable() {
		boolean result = false;
		try {
			result = mKtcSettingService.isApkInstallEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The service is queried twice: once for the error-level log line and once for the value that
	 * is returned.
	 */
	@Override
	public boolean isGestureEnable() {
		boolean result = false;
		try {
			Log.e("manager isGestureOpen",""+mKtcSettingService.isGestureEnable());
			result = mKtcSettingService.isGestureEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setGestureEnable(boolean is) {
		try {
			mKtcSettingService.setGestureEnable(is);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null callbacks are ignored. The callback joins the list before the listener is attached, so
	 * an event sent right after attaching already reaches it. Attaching happens only when the
	 * service is bound and the flag is false, for example after unRegisterChangeListener has reset
	 * the flag.
	 */
	@Override
	public void registerChangeListener(KtcSettingChangeCallback changeListener) {
		if (changeListener != null) {
			settingsChangeCallbackList.add(changeListener);
			synchronized (KtcSettingsManager.class) {
				if (!mListenerRegistered && mKtcSettingService != null) {
					try {
						mKtcSettingService.registChangeListener(settingsChangeListener);
						mListenerRegistered = true;
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Detaches the shared listener from the service and drops every callback, not only the
	 * caller's. getInstance does not register the listener again afterwards, because the instance
	 * already exists; the next registerChangeListener does.
	 */
	@Override
	public void unRegisterChangeListener() {
		synchronized (KtcSettingsManager.class) {
			try {
				// Runs under the class lock, so a concurrent registerChangeListener cannot check
				// the flag between this call and the flag reset.
				mKtcSettingService.unRegistChangeListener(settingsChangeListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// Reset even if the remote call threw, so the next registerChangeListener tries to
			// attach again.
			mListenerRegistered = false;
		}
		settingsChangeCallbackList.clear();
	}

	@Override
	public void setEnergyEnable(boolean is) {
		try {
			mKtcSettingService.setEnergyEnable(is);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isEnergyEnable() {
		boolean result=false;
		try {
			result = mKtcSettingService.isEnergyEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}
}
