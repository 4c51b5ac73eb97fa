/*
 * Gives callers one shared object for TV-side controls: HDMI output, current input source, source
 * type, root activity start and the no-signal shutdown timer. These are held by the same remote
 * service as KtcSourceManager, reached here through its getKtcTv interface. getInstance binds that
 * interface once and registers one binder stub, whose only event, a no-signal shutdown change,
 * goes to the listeners added with setNoSignaleShutdownChangeListener. Each wrapper forwards one
 * remote call and, on RemoteException, prints the stack trace and returns 0 or does nothing. The
 * constants give input-source ids 100 to 113 and codes for boot memory, HDMI output and shutdown
 * modes.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcTv;
import com.galtalin.main.service.IKtcTvListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KtcTvManager {

	/**
	 * Same default name as KtcSourceManager.KTC_SERVICE but a separate field; it is read only
	 * while binding, so changing either one after its manager's first getInstance has no effect.
	 */
	public static String KTC_SERVICE = "ktc_service";
	private static volatile KtcTvManager mKtcTvManager;
	/**
	 * Set once by bindKtcTvService and used by every wrapper; it is left null when getKtcTv throws
	 * RemoteException.
	 */
	private static IKtcTv mKtcTvService;

	private static final String AUTO_NOSIGNAL_SHUTDOWN = "u32NosigShutDownTime";
	private static final String NOSIGNAL_SHUTDOWN = "persist.ktc.shutdowntime";

	/**
	 * @hide
	 */
	public interface NoSignaleShutdownChangeListener {
		/** @hide */
		void onNoSignaleShutdownChange();
	}
	/**
	 * Copy-on-write so that the stub can iterate on a binder thread while listeners are added or
	 * removed; each dispatch walks a snapshot.
	 */
	private static List<NoSignaleShutdownChangeListener> nosignalShutdownChangeCallbackList = new CopyOnWriteArrayList<NoSignaleShutdownChangeListener>();

	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_VGA = 100;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_ATV = 101;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_AV = 102;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_YPBPR = 103;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_OPS = 104;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_HDMI = 105;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_HDMI1 = 106;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_HDMI2 = 107;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_HDMI3 = 108;

	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_HDMI4 = 109;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_DTV = 110;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_DP = 111;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_ANDROID = 112;
	/**
	 * @hide
	 */
	public static final int KTC_INPUT_SOURCE_USB = 113;

	/**
	 * @hide
	 */
	public static final int KTC_BOOT_SOURCE_MEMORY = 999;

	/**
	 * @hide
	 */
	public static final int HDMIOUT_MUTE = 100;
	/**
	 * @hide
	 */
	public static final int HDMIOUT_SWITCH = 101;
	/**
	 * @hide
	 */
	public static final int HDMI_OUT_2K = 2;
	/**
	 * @hide
	 */
	public static final int HDMI_OUT_4K = 4;



	/**
	 * @hide
	 */
	public static final int SHUTDOWN_MODE_NULL = 0;
	/**
	 * SHUTDOWN_MODE_FAIL is -1, below SHUTDOWN_MODE_NULL, so it lies outside the 0 to 3 mode
	 * range.
	 */
	public static final int SHUTDOWN_MODE_FAIL = -1;
	public static final int SHUTDOWN_MODE_5_MINS = 1;
	public static final int SHUTDOWN_MODE_15_MINS = 2;
	public static final int SHUTDOWN_MODE_30_MINS = 3;

	/**
	 * @hide
	 */
	public static final long TIME_NULL = -1;
	/**
	 * Computed in int and widened to long; the largest value, 30 * 60 * 1000 = 1800000, fits in an
	 * int, so no overflow occurs. For example, TIME_5_MINS is 300000 ms.
	 */
	public static final long TIME_5_MINS = 5 * 60 * 1000;
	public static final long TIME_15_MINS = 15 * 60 * 1000;
	public static final long TIME_30_MINS = 30 * 60 * 1000;


	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private KtcTvManager() {

	}

	/**
	 * @hide
	 */
	public static KtcTvManager getInstance() {
		// Double-checked locking on the volatile field: the unlocked check is the fast path, and
		// binding and registration happen once inside the lock.
		if(mKtcTvManager == null) {
			synchronized (KtcTvManager.class) {
				if(mKtcTvManager == null) {
					bindKtcTvService();
					try {
						// Needs the interface set by bindKtcTvService on the line above.
						mKtcTvService.registTvChangeListener(ktcTvListener);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					// Assigned after binding, so any thread that sees a non-null instance also
					// sees the bound interface.
					mKtcTvManager = new KtcTvManager();
				}
			}
		}

		return mKtcTvManager;
	}

	private static void bindKtcTvService() {
		IBinder binder = ServiceManager.getService(KTC_SERVICE);
		try {
			mKtcTvService = IKtcService.Stub.asInterface(binder).getKtcTv();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Although declared below getInstance, this static field is set during class initialisation,
	 * which finishes before getInstance can run, so the registration never receives null.
	 */
	private static IKtcTvListener ktcTvListener = new IKtcTvListener.Stub() {
		@Override
		public void onNoSignaleShutdownChange() {
			// Skips null entries and calls listeners in the order they were added.
			for(NoSignaleShutdownChangeListener l : nosignalShutdownChangeCallbackList) {
				if(l != null) {
					l.onNoSignaleShutdownChange();
				}
			}
		}
	};


	/**
	 * @hide
	 */
	public void setHdmioutSwitch(int value) {
		try {
			mKtcTvService.setHdmioutSwitch(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @hide
	 */
	public int getHdmioutSwitch() {
		int value = 0;
		try {
			value = mKtcTvService.getHdmioutSwitch();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @hide
	 */
	public void setHdmioutMute(boolean on) {
		try {
			mKtcTvService.setHdmioutMute(on);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @hide
	 */
	public int getHdmioutMute() {
		int value = 0;
		try {
			value = mKtcTvService.getHdmioutMute();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @hide
	 */
	public void setInputSource(int sourceType) {
		try {
			mKtcTvService.setInputSource(sourceType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @hide
	 */
	public int getCurrentInputSource() {
		// Returns 0 on failure, which matches none of the KTC_INPUT_SOURCE ids (100 to 113).
		int value = 0;
		try {
			value = mKtcTvService.getCurrentInputSource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @hide
	 */
	public void startRootActivity(int streamModeValue, int bootSourceValue) {
		try {
			mKtcTvService.startRootActivity(streamModeValue, bootSourceValue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @hide
	 */
	public int getCurrentTvInputSource() {
		int value = 0;
		try {
			value = mKtcTvService.getCurrentTvInputSource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * @hide
	 */
	public int getSourceType() {
		int value = 0;
		try {
			value = mKtcTvService.getSourceType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * @hide
	 */
	public void setSourceType(int sourceType) {
		try {
			mKtcTvService.setSourceType(sourceType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


	/**
	 * @hide
	 */
	public void setNoSignalShutdownTime(int value) {
		try {
			mKtcTvService.setNoSignalShutdownTime(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @hide
	 */
	public int getNoSignalShutdownTimeByMode() {
		int value = 0;
		try {
			value = mKtcTvService.getNoSignalShutdownTimeByMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @hide
	 */
	public long getNoSignalShutdownTimeByMilliseconds() {
		// Returns 0 on failure, which differs from TIME_NULL (-1).
		long value = 0;
		try {
			value = mKtcTvService.getNoSignalShutdownTimeByMilliseconds();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * @hide
	 */
    public int getNoSignalShutdownTime() {
		int value = 0;
		try {
			value = mKtcTvService.getNoSignalShutdownTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @hide
	 */
    public void sendNosignalChangeBroadcast() {
		try {
			mKtcTvService.sendNosignalChangeBroadcast();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @hide
	 */
	public void removeNoSignaleShutdownChangeListener(NoSignaleShutdownChangeListener l) {
		// Removes the listener only if present, and removing one that was never added leaves the
		// list unchanged. The remote stub stays registered either way.
		if( (nosignalShutdownChangeCallbackList != null) && nosignalShutdownChangeCallbackList.contains(l) ) {
			nosignalShutdownChangeCallbackList.remove(l);
		}
	}
	/**
	 * @hide
	 */
	public void setNoSignaleShutdownChangeListener(NoSignaleShutdownChangeListener l) {
		// Refuses null and duplicates, so each listener is called at most once per event.
		if( (l != null) && (!nosignalShutdownChangeCallbackList.contains(l)) ) {
			nosignalShutdownChangeCallbackList.add(l);
		}
	}

	
}
