/*
 * Wraps a remote settings service, found by name through ServiceManager, behind a singleton whose
 * methods each forward one call to the IOpenSdkSettings proxy. getInstance must run first: it
 * creates the instance, binds the proxy and registers one binder listener, and every other method
 * reads the proxy it stored. Each wrapper catches RemoteException, prints the stack trace and
 * returns a preset fallback instead of throwing. Light-status events from the service enter
 * through the binder stub and are fanned out to the callbacks held in a shared static list.
 */
package com.open.sdk.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.IOpenSdkSettingChangeListener;
import com.open.sdk.service.IOpenSdkSettings;
import com.open.sdk.service.callbacks.OpenSdkSettingChangeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this is a manager class for setting OpenSdk service
 *
 */
public class OpenSdkSettingsManager {
	/**
	 * The single instance. It is set once inside the class lock and then returned to every caller
	 * of getInstance.
	 */
	private static OpenSdkSettingsManager mOpenSdkSettingsManager;
	/**
	 * The name passed to ServiceManager.getService when binding. It is public and not final, so it
	 * must hold its value before the first getInstance call.
	 */
	public static String OPEN_SDK_SERVICE = "customOpenSdk";
	/**
	 * The settings proxy that every instance method calls. It is static and set only by
	 * bindOpenSdkSourceService, so it keeps the value from the first binding.
	 */
	private static IOpenSdkSettings mOpenSdkSettingsService;
	/**
	 * The local callbacks that receive service events. It is a plain ArrayList with no locking, so
	 * adding, clearing and the dispatch loop all touch it without synchronisation.
	 */
	private static List<OpenSdkSettingChangeCallback> settingChangeCallbackList = new ArrayList<>();
	/**
	 * The one binder listener this process hands to the service. The service calls it and it
	 * relays each event to the local list, so the service holds one remote listener however many
	 * local callbacks exist.
	 */
	private static IOpenSdkSettingChangeListener SettingChangeListener = new IOpenSdkSettingChangeListener.Stub() {
		@Override
		public void onLightStatusChange(boolean isConnect) {
			// The list is walked by index in registration order, so a callback added twice is
			// notified twice. Null entries are skipped, although registerChangeListener never adds
			// one.
			for (int i = 0; i < settingChangeCallbackList.size(); i++) {
				if (settingChangeCallbackList.get(i) != null) {
					settingChangeCallbackList.get(i).onLightStatusChange(isConnect);
				}
			}
		}
	};

	/**
	 * Private so that getInstance is the only way to make an instance, and binding happens as part
	 * of it.
	 */
	private OpenSdkSettingsManager() {
	}

	/**
	 * get a instance of OpenSdkSettingsManager
	 * @return OpenSdkSettingsManager implements
	 */
	public static OpenSdkSettingsManager getInstance(){
		// The unlocked check lets calls after the first return at once without taking the class
		// lock.
		if(mOpenSdkSettingsManager == null) {
			synchronized (OpenSdkSettingsManager.class) {
				// The second check, made under the lock, stops a thread that waited on the lock
				// from creating and binding a second instance.
				if (mOpenSdkSettingsManager == null) {
					mOpenSdkSettingsManager = new OpenSdkSettingsManager();
					// Binding runs right after construction, so the proxy is set before any
					// instance method can use it.
					bindOpenSdkSourceService();
				}
				// The listener is registered inside the lock but outside the inner check. The
				// whole block is reached only while the outer check saw no instance, so later
				// calls skip registration.
				try {
					mOpenSdkSettingsService.registChangeListener(SettingChangeListener);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		return mOpenSdkSettingsManager;
	}
	private static void bindOpenSdkSourceService() {
		// The service's binder is looked up by the name in OPEN_SDK_SERVICE.
		IBinder b = ServiceManager.getService(OPEN_SDK_SERVICE);
		try {
			// The binder is wrapped in the top-level IOpenSdkService interface, and its settings
			// sub-interface is fetched and kept. Only RemoteException is caught here.
			mOpenSdkSettingsService = IOpenSdkService.Stub.asInterface(b).getOpenSdkSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * get touch lock status
	 *
	 * @return  true indicates enable, false indicante disable
	 */
	public boolean isTouchlockEnable() {

		// Getters of this form start from a fallback (false here) and replace it only if the
		// remote call returns, so a RemoteException shows up as false to the caller.
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isTouchlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  set touch lock enable
	 *
	 * @param enabled  true means enable, disable otherwise
	 */
	public boolean setTouchlockEnable(boolean enabled) {

		// Setters of this form return the service's own boolean, and false when the call throws
		// RemoteException, so false can mean either a refusal or a failed call.
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setTouchlockEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * get image freezed statyus
	 * @return true indicates image freezed, or not.
	 */
	public boolean isImageFreezed() {

		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isImageFreezed();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * set image freezed
	 *
	 * @param freezed true means image freezed, or not.
	 *
	 */
	public boolean setImageFreezed(boolean freezed) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setImageFreezed(freezed);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  get RS232 enabled status
	 *
	 * @return true indicates enable RS232, or not.
	 */
	public  boolean isRS232Enable() {

		// Only read access for RS232 is exposed in this class.
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isRS232Enable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * get WOL enabled or not enabled
	 *
	 * @return true indicates enable
	 */
	public boolean isWOLEnable() {

		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isWOLEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * get light sensor enabled or not enabled
	 *
	 * @return true indicates enable light sensor
	 */
	public  boolean isLightSensorEnable() {

		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isLightSensorEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * set light sensor enable
	 * @param enabled true means enable light sensor, disable otherwise
	 *
	 */
	public  boolean setLightSensorEnable(boolean enabled) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setLightSensorEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * get baud rate for RS232
	 *
	 * @return baudRate get from RS232
	 */
	public  int getBaudRate() {

		// A baud rate of 0 is returned when the remote call fails.
		int baudRate = 0;
		try {
			baudRate = mOpenSdkSettingsService.getBaudRate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return  baudRate;
	}

	public Map<String, String> getRTCShutdownTime() {
		// The empty HashMap is the fallback. On success the map returned by the service replaces
		// it, and the raw Map type lets that value be returned unchecked as Map<String, String>.
		Map map = new HashMap<String, String>();
		try {
			map = mOpenSdkSettingsService.getRTCShutdownTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Both strings go to the service unchanged; their format is not checked here.
	 */
	public void setRTCShutdownTime(String rtc_shutdown_time,String week) {
		try {
			mOpenSdkSettingsService.setRTCShutdownTime(rtc_shutdown_time,week);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public Map<String, String> getRTCBootTime() {
		Map map = new HashMap<String, String>();
		try {
			map = mOpenSdkSettingsService.getRTCBootTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * The time string and the inc_day count go to the service as given.
	 */
	public void setRTCBootTime(String rtc_boot_time,int inc_day) {
		try {
			mOpenSdkSettingsService.setRTCBootTime(rtc_boot_time,inc_day);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Has no result; a failed call shows only as a printed stack trace.
	 */
	public void cancelRTCBootTime() {
		try {
			mOpenSdkSettingsService.cancelRTCBootTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public Map<String, Integer> getRTCTime() {
		// As with the other RTC getters, an empty map comes back when the remote call throws.
		Map map = new HashMap<String, Integer>();
		try {
			map = mOpenSdkSettingsService.getRTCTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * The seven fields are passed in this exact order, from seconds up to year and then week, so
	 * callers must keep that order.
	 */
	public void setRTCTime(int rtc_second,int rtc_minue,int rtc_hour,int rtc_day,int rtc_month,int rtc_year,int rtc_week) {
		try {
			mOpenSdkSettingsService.setRTCTime(rtc_second,rtc_minue,rtc_hour,rtc_day,rtc_month,rtc_year,rtc_week);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getTemperatureVal() {
		int temperature = 0;
		try {
			temperature = mOpenSdkSettingsService.getTemperatureVal();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return  temperature;
	}



	public boolean isTemperatureEnabled() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isTemperatureEnabled();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return  result;
	}

	/**
	 * Ignores any outcome of the remote call; the bare return only ends the method.
	 */
	public void setTemperatureEnable(boolean enabled) {
		try {
			mOpenSdkSettingsService.setTemperatureEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return;
	}


	public int getBootMode() {
		int bootMode = 0;
		try {
			bootMode = mOpenSdkSettingsService.getBootMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return  bootMode;
	}

	/**
	 * The mode number goes to the service without a range check here; the service's boolean answer
	 * is returned.
	 */
	public boolean setBootMode(int mode) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setBootMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getBacklightStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getBacklightStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setBacklightOnOff(boolean status) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setBacklightOnOff(status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the service's answer, or false if the call throws RemoteException.
	 */
	public boolean firmwareUpgrade() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.firmwareUpgrade();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getAgeModeStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getAgeModeStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setAgeMode(boolean status) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setAgeMode(status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}


	public boolean getWOLPCOnlyStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getWOLPCOnlyStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;

	}

	public boolean setWOLPCOnly(boolean enable) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setWOLPCOnly(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}


	public boolean getLANStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getLANStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setLAN(boolean enable) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setLAN(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}


	public boolean getWOSStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getWOSStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setWOS(boolean status) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setWOS(status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getAutoSwichWhenNoSignalStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getAutoSwichWhenNoSignalStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setAutoSwichWhenNoSignal(boolean status) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setAutoSwichWhenNoSignal(status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}


	public boolean getAllowsUserToSetPowerSourceStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getAllowsUserToSetPowerSourceStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setAllowsUserToSetPowerSource(boolean allow_powersource) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setAllowsUserToSetPowerSource(allow_powersource);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getAllowsUserToSetLockSourceStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getAllowsUserToSetLockSourceStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setAllowsUserToSetLockSource(boolean allow_locksource) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setAllowsUserToSetLockSource(allow_locksource);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getSoftwareVersion() {
		// This fixed string is returned only when the remote call throws RemoteException.
		String result = "V1.0.0";
		try {
			result = mOpenSdkSettingsService.getSoftwareVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getSerialNum() {

		// This fixed value is returned only when the remote call fails.
		String result = "1234567890";
		try {
			result = mOpenSdkSettingsService.getSerialNum();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public int getRunTime() {
		int runTime = 0;
		try {
			runTime = mOpenSdkSettingsService.getRunTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return runTime;

	}

	public boolean getSystemLog() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getSystemLog();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public int getWakeUpReason() {
		int wakeupReason = 0;
		try {
			wakeupReason = mOpenSdkSettingsService.getWakeUpReason();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return wakeupReason;
	}

	public String getKSDANumber() {

		// An empty string is returned if the remote call fails.
		String result = "";
		try {
			result = mOpenSdkSettingsService.getKSDANumber();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getTouchVersion() {
		// This fallback version string is returned on RemoteException. getTouchDriveVersion uses
		// the same value.
		String result = "0.0.0";
		try {
			result = mOpenSdkSettingsService.getTouchVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getTouchDriveVersion() {
		String result = "0.0.0";
		try {
			result = mOpenSdkSettingsService.getTouchDriveVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;

	}

	public String getDeviceName() {
		// This string is returned if the service cannot be reached. getDeviceModel uses the same
		// fallback.
		String deviceName="unKnow";
		try {
			deviceName = mOpenSdkSettingsService.getDeviceName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return deviceName;
	}

	public void setDeviceName(String name) {
		try {
			mOpenSdkSettingsService.setDeviceName(name);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public String  getDeviceModel() {
		String deviceModel="unKnow";
		try {
			deviceModel = mOpenSdkSettingsService.getDeviceModel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return deviceModel;
	}

	public String getDaysLeftTitle() {
		// An empty title is returned on RemoteException.
		String daysLeftTitle = "";
		try {
			daysLeftTitle = mOpenSdkSettingsService.getDaysLeftTitle();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return daysLeftTitle;
	}

	public boolean setDaysLeftTitle(String title) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setDaysLeftTitle(title);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getDaysLeftOpen() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getDaysLeftOpen();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean setDaysLeftOpen(boolean isOpen) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setDaysLeftOpen(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getDaysLeftEndDate() {
		String daysLeftEndDate = "";
		try {
			daysLeftEndDate = mOpenSdkSettingsService.getDaysLeftEndDate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return daysLeftEndDate;
	}

	public boolean setDaysLeftEndDate(String date) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setDaysLeftEndDate(date);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean getScreenLockState() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getScreenLockState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setScreenLockState(boolean isOpen) {
		try {
			mOpenSdkSettingsService.setScreenLockState(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public String getScreenLockPassword() {
		// The caller gets this fixed fallback if the remote call throws, so it cannot tell a
		// failed read from a stored value.
		String result = "111111";
		try {
			result = mOpenSdkSettingsService.getScreenLockPassword();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The string goes to the service as given.
	 */
	public void setScreenLockPassword(String pwd) {
		try {
			mOpenSdkSettingsService.setScreenLockPassword(pwd);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean getEnergyWarningStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getEnergyWarningStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setEnergyWarningStatus(boolean isOpen) {
		try {
			mOpenSdkSettingsService.setEnergyWarningStatus(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getEnergyWarningLevel() {
		int level = 0;
		try {
			level = mOpenSdkSettingsService.getEnergyWarningLevel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return level;
	}

	public void setEnergyWarningLevel( int level) {
		try {
			mOpenSdkSettingsService.setEnergyWarningLevel(level);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getLightSensorValue() {
		int value = 0;
		try {
			value = mOpenSdkSettingsService.getLightSensorValue();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	public boolean getNoOperationShutdownStatus() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getNoOperationShutdownStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setNoOperationShutdownStatus(boolean isOpen) {
		try {
			mOpenSdkSettingsService.setNoOperationShutdownStatus(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getNoOperationStandbyTime() {
		// 3 is the fallback time returned on RemoteException; the unit is set by the service and
		// not shown here.
		int time = 3;
		try {
			time = mOpenSdkSettingsService.getNoOperationStandbyTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return time;
	}

	public void setNoOperationStandbyTime(int time) {
		try {
			mOpenSdkSettingsService.setNoOperationStandbyTime(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getHdcpKeyReLoadCnt() {
		int result = 0;
		try {
			result = mOpenSdkSettingsService.getHdcpKeyReLoadCnt();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the service's boolean for the reload request. getHdcpKeyReLoadCnt reads the matching
	 * count, with 0 as its fallback.
	 */
	public boolean setHdcpKeyReLoad() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setHdcpKeyReLoad();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean isW62BBoard() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isW62BBoard();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Adds to the local list only; the service still sees the single stub registered in
	 * getInstance. Null is ignored and duplicates are kept.
	 */
	public void registerChangeListener(OpenSdkSettingChangeCallback mSettingChangeListener) {
		if (mSettingChangeListener != null) {
			settingChangeCallbackList.add(mSettingChangeListener);
		}
	}

	/**
	 * Removes the stub from the service and then drops every local callback, so one call ends all
	 * event delivery for the process.
	 */
	public void unRegisterChangeListener() {

		try {
			mOpenSdkSettingsService.unRegistChangeListener(SettingChangeListener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The list is cleared even if unregistering threw. getInstance does not register again
		// while the instance exists, so later registerChangeListener calls are not reached by
		// service events.
		settingChangeCallbackList.clear();
	}
	public boolean isRemotelockEnable() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isRemotelockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setRemotelockEnable(boolean enabled) {
		try {
			mOpenSdkSettingsService.setRemotelockEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public boolean getAutoBacklightEnable() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.getAutoBacklightEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}
	public boolean setScreenlockEnable(boolean enabled) {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.setScreenlockEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * The remote call's result is not read; this method returns false whether or not the call
	 * succeeded.
	 */
	public boolean setAutoBacklightEnable(boolean isOpen) {
		try {
			mOpenSdkSettingsService.setAutoBacklightEnable(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

    public boolean isKeypadlockEnable() {
		boolean result = false;
		try {
			result = mOpenSdkSettingsService.isKeypadlockEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void setKeypadlockEnable(boolean enabled) {
		try {
			mOpenSdkSettingsService.setKeypadlockEnable(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
    /**
     * Takes no argument and returns nothing; a failed call is only printed.
     */
    public void setPasswordEmpty() {
		try {
			mOpenSdkSettingsService.setPasswordEmpty();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
