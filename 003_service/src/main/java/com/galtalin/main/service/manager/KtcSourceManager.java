/*
 * Gives callers one shared object for reading and changing input-source settings held by a remote
 * service, which is looked up by the name in KTC_SERVICE and asked for its source interface.
 * getInstance binds that interface once and registers a single binder stub. The stub passes name,
 * priority and lock change events on to the callbacks added through registerChangeListener. Every
 * other public method forwards one call to the remote interface and, on RemoteException, prints
 * the stack trace and returns a fixed fallback instead of throwing. All state is static, and
 * getInstance must run before any other method touches the remote interface.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSource;
import com.galtalin.main.service.IKtcSourceChangeListener;
import com.galtalin.main.service.callbacks.KtcSourceChangeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcSourceManager {
	
	
	/**
	 * Volatile so that a thread passing the unlocked first check in getInstance never sees the
	 * instance before the binding done ahead of its assignment.
	 */
	private static volatile KtcSourceManager mKtcSourceManager;
	/**
	 * Set once by bindKtcSourceService and read by every wrapper method; it is left null when
	 * getKtcSource throws RemoteException.
	 */
	private static IKtcSource mKtcSourceService;
	/**
	 * Public and not final, but it is read only while binding, so changing it after the first
	 * getInstance call has no effect.
	 */
	public static String KTC_SERVICE = "ktc_service";
	
	/**
	 * These boot-source codes run from 0 to 14 and use a different numbering from the KtcTvManager
	 * input ids: BOOT_SOURCE_HDMI1 is 7 while KTC_INPUT_SOURCE_HDMI1 is 106, and BOOT_SOURCE_LAST
	 * has no input-id counterpart.
	 */
	public static final int BOOT_SOURCE_LAST = 0;
	public static final int BOOT_SOURCE_VGA = 1;
	public static final int BOOT_SOURCE_ATV = 2;
	public static final int BOOT_SOURCE_AV = 3;
	public static final int BOOT_SOURCE_YPBPR = 4;
	public static final int BOOT_SOURCE_OPS = 5;
	public static final int BOOT_SOURCE_HDMI = 6;
	public static final int BOOT_SOURCE_HDMI1 = 7;
	public static final int BOOT_SOURCE_HDMI2 = 8;
	public static final int BOOT_SOURCE_HDMI3 = 9;
	public static final int BOOT_SOURCE_HDMI4 = 10;
	public static final int BOOT_SOURCE_DTV = 11;
	public static final int BOOT_SOURCE_DP = 12;
	public static final int BOOT_SOURCE_ANDROID = 13;
	public static final int BOOT_SOURCE_USB = 14;

	
	/**
	 * Copy-on-write because the stub iterates it on binder threads while other threads may add to
	 * it or clear it; each loop walks a snapshot taken when it starts, so a callback added
	 * mid-dispatch first hears the next event.
	 */
	private static List<KtcSourceChangeCallback> sourceChangeCallbackList = new CopyOnWriteArrayList<KtcSourceChangeCallback>();
	
	/**
	 * One stub serves the whole process; the remote side holds it from the first getInstance until
	 * unRegisterChangeListener, and its methods run on binder threads, so callbacks must not
	 * assume the main thread.
	 */
	private static IKtcSourceChangeListener sourceChangeListener = new IKtcSourceChangeListener.Stub() {
		
		
		@Override
		public void onPriorityChange(int sourceId, int priority) {
			// Calls callbacks in the order they were added; a callback that throws ends the loop,
			// and the callbacks after it miss that event.
			for(KtcSourceChangeCallback callback : sourceChangeCallbackList) {
				if(callback != null) {
					callback.onPriorityChange(sourceId, priority);
				}
			}
		}
		
		@Override
		public void onNameChange(int sourceId, String newName) {
			for(KtcSourceChangeCallback callback : sourceChangeCallbackList) {
				if(callback != null) {
					callback.onNameChange(sourceId, newName);
				}
			}
		}
		
		@Override
		public void onLockChange(int sourceId, int isLock) {
			for(KtcSourceChangeCallback callback : sourceChangeCallbackList) {
				if(callback != null) {
					callback.onLockChange(sourceId, isLock);
				}
			}
		}
	};
	
	
	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private KtcSourceManager() {
		
	}
	
	/**
	 * Only the first call that completes binds the service and registers the stub. Later calls return the same
	 * instance without re-binding or re-registering. A failed registration is only logged, and the
	 * instance is still returned.
	 */
	public static KtcSourceManager getInstance() {
		// Unlocked fast path; only callers arriving before the instance exists take the lock.
		if(mKtcSourceManager == null) {
			synchronized (KtcSourceManager.class) {
				if(mKtcSourceManager == null) {
					// Binding must come first because the registration below calls the interface
					// it sets.
					bindKtcSourceService();
					try {
						mKtcSourceService.registChangeListener(sourceChangeListener);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					// Assigned last, so any thread that sees a non-null instance also sees the
					// bound interface.
					mKtcSourceManager = new KtcSourceManager();
				}
			}
		}
		
		return mKtcSourceManager;
	}
	
	private static void bindKtcSourceService() {
		IBinder binder = ServiceManager.getService(KTC_SERVICE);
		try {
			mKtcSourceService = IKtcService.Stub.asInterface(binder).getKtcSource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the remote call fails, so callers cannot tell a failure from a service
	 * that itself returned null.
	 */
	public String getSourceName(int inputSource) {
		String sourceName = null;
		try {
			sourceName = mKtcSourceService.getSourceName(inputSource);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return sourceName;
	}
	
	public void setSourceName(int inputSource, String sourceName) {
		try {
			mKtcSourceService.setSourceName(inputSource, sourceName);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public String getDefaultSourceName(int inputSource) {
		
		String sourceName = null;
		try {
			sourceName = mKtcSourceService.getDefaultSourceName(inputSource);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return sourceName;
	}

	public void resetDefaultSourceName(int sourceId) {
		try {
			mKtcSourceService.resetDefaultSourceName(sourceId);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void resetAllDefaultSourceName() {
		try {
			mKtcSourceService.resetAllDefaultSourceName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void setSourceLock(int id, int isLock) {
		try {
			mKtcSourceService.setSourceLock(id, isLock);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 on failure, which callers cannot tell apart from a remote answer of 0.
	 */
	public int getSourceLock(int id) {
		int lock = 0;
		try {
			lock = mKtcSourceService.getSourceLock(id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return lock;
	}
	
	public boolean setAutoSourceSwitchEnable(boolean isEnable) {
		boolean result = false;
		
		try {
			result = mKtcSourceService.setAutoSourceSwitchEnable(isEnable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public boolean getAutoSourceSwitchEnable() {
		boolean result = false;
		
		try {
			result = mKtcSourceService.getAutoSourceSwitchEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public void setSourcePriority(int id, int priority) {
		try {
			mKtcSourceService.setSourcePriority(id, priority);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public int getSourcePriority(int id) {
		int priority = 0;
		try {
			priority = mKtcSourceService.getSourcePriority(id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return priority;
	}


	public void setBootSource(int source) {
		try {
			mKtcSourceService.setBootSource(source);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 on failure, which equals BOOT_SOURCE_LAST.
	 */
	public int getBootSource() {
		int mode = 0;
		try {
			mode = mKtcSourceService.getBootSource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return mode;
	}
	
	public void setNoSignalShutdown(int time) {
		try {
			mKtcSourceService.setNoSignalShutdown(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public int getNoSignalShutdown() {
		int time = 0;
		try {
			time = mKtcSourceService.getNoSignalShutdown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return time;
	}

	/**
	 * KTC_INPUT_SOURCE_ANDROID (112) is answered true locally with no remote call, so at least in
	 * that case this method takes ids in the KtcTvManager 100-series numbering.
	 */
	public boolean isHasSignal(int sourceId) {
		boolean result = false;
		
		try {
			if (sourceId == KtcTvManager.KTC_INPUT_SOURCE_ANDROID) {
				result = true;
			} else {
				result = mKtcSourceService.isHasSignal(sourceId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * May return null on failure, and callers must check before iterating.
	 */
	public List<Integer> getSourceList() {
		List<Integer> sources = null;
		
		try {
			sources = mKtcSourceService.getSourceList();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return sources;
	}

	public boolean enableSourceWakeup(boolean isEnabled) {
		boolean result = false;
		try {
			result = mKtcSourceService.enableSourceWakeup(isEnabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public boolean isSourceWakeupEnable() {
		boolean result = false;
		try {
			result = mKtcSourceService.isSourceWakeupEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Falls back to 1000 rather than 0 when the remote call fails.
	 */
	public int getSourceSwitchTime() {
		int time = 1000;
		try {
			time = mKtcSourceService.getSourceSwitchTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return time;
	}

	public boolean setSourceSwitchTime(int time) {
		boolean result = false;
		
		try {
			result = mKtcSourceService.setSourceSwitchTime(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public boolean enableSourceAutoSearch(boolean isEnabled) {
		boolean result = false;
		try {
			result = mKtcSourceService.enableSourceAutoSearch(isEnabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public boolean isSourceAutoSearchEnable() {
		boolean result = false;
		try {
			result = mKtcSourceService.isSourceAutoSearchEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Null is ignored but duplicates are not, so adding the same callback twice makes it fire
	 * twice per event; callbacks get events only while the stub is registered with the service.
	 */
	public void registerChangeListener(KtcSourceChangeCallback callback) {
		if(callback != null) {
			sourceChangeCallbackList.add(callback);
		}
	}
	
	/**
	 * Unregisters the shared stub and drops every local callback, not just one caller's;
	 * getInstance does not register the stub again, so callbacks added afterwards receive no
	 * events.
	 */
	public void unRegisterChangeListener() {
		try {
			mKtcSourceService.unRegistChangeListener(sourceChangeListener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		sourceChangeCallbackList.clear();
	}

	public void setSourceSettingsTouchable(String name, boolean isTouch) {
		try {
			mKtcSourceService.setSourceSettingsTouchable(name, isTouch);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Defaults to true when the remote call fails.
	 */
	public boolean getSourceSettingsTouchable(String name) {
		boolean isTouch = true;
		try {
			isTouch = mKtcSourceService.getSourceSettingsTouchable(name);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return isTouch;
	}
	
}
