package com.open.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Settings area of the OEM board's open SDK service (customOpenSdk): remote, keypad, touch and screen locks, RTC boot and shutdown times, standby, backlight, device name and board data. Hand-written binder code in the style of IKtcService.
 */
public interface IOpenSdkSettings extends IInterface
{
    void cancelRTCBootTime() throws RemoteException;
    boolean firmwareUpgrade() throws RemoteException;
    boolean getAgeModeStatus() throws RemoteException;
    boolean getAllowsUserToSetLockSourceStatus() throws RemoteException;
    boolean getAllowsUserToSetPowerSourceStatus() throws RemoteException;
    boolean getAutoBacklightEnable() throws RemoteException;
    boolean getAutoSwichWhenNoSignalStatus() throws RemoteException;
    boolean getBacklightStatus() throws RemoteException;
    int getBaudRate() throws RemoteException;
    int getBootMode() throws RemoteException;
    String getDaysLeftEndDate() throws RemoteException;
    boolean getDaysLeftOpen() throws RemoteException;
    String getDaysLeftTitle() throws RemoteException;
    String getDeviceModel() throws RemoteException;
    String getDeviceName() throws RemoteException;
    int getEnergyWarningLevel() throws RemoteException;
    boolean getEnergyWarningStatus() throws RemoteException;
    int getHdcpKeyReLoadCnt() throws RemoteException;
    String getKSDANumber() throws RemoteException;
    boolean getLANStatus() throws RemoteException;
    int getLightSensorValue() throws RemoteException;
    boolean getNoOperationShutdownStatus() throws RemoteException;
    int getNoOperationStandbyTime() throws RemoteException;
    Map<String,String> getRTCBootTime() throws RemoteException;
    Map<String,String> getRTCShutdownTime() throws RemoteException;
    Map<String,Integer> getRTCTime() throws RemoteException;
    int getRunTime() throws RemoteException;
    String getScreenLockPassword() throws RemoteException;
    boolean getScreenLockState() throws RemoteException;
    String getSerialNum() throws RemoteException;
    String getSoftwareVersion() throws RemoteException;
    boolean getSystemLog() throws RemoteException;
    int getTemperatureVal() throws RemoteException;
    String getTouchDriveVersion() throws RemoteException;
    String getTouchVersion() throws RemoteException;
    boolean getWOLPCOnlyStatus() throws RemoteException;
    boolean getWOSStatus() throws RemoteException;
    int getWakeUpReason() throws RemoteException;
    boolean isImageFreezed() throws RemoteException;
    boolean isKeypadlockEnable() throws RemoteException;
    boolean isLightSensorEnable() throws RemoteException;
    boolean isRS232Enable() throws RemoteException;
    boolean isRemotelockEnable() throws RemoteException;
    boolean isTemperatureEnabled() throws RemoteException;
    boolean isTouchlockEnable() throws RemoteException;
    boolean isW62BBoard() throws RemoteException;
    boolean isWOLEnable() throws RemoteException;
    void registChangeListener(IOpenSdkSettingChangeListener arg0) throws RemoteException;
    boolean setAgeMode(boolean arg0) throws RemoteException;
    boolean setAllowsUserToSetLockSource(boolean arg0) throws RemoteException;
    boolean setAllowsUserToSetPowerSource(boolean arg0) throws RemoteException;
    void setAutoBacklightEnable(boolean arg0) throws RemoteException;
    boolean setAutoSwichWhenNoSignal(boolean arg0) throws RemoteException;
    boolean setBacklightOnOff(boolean arg0) throws RemoteException;
    boolean setBootMode(int arg0) throws RemoteException;
    boolean setDaysLeftEndDate(String arg0) throws RemoteException;
    boolean setDaysLeftOpen(boolean arg0) throws RemoteException;
    boolean setDaysLeftTitle(String arg0) throws RemoteException;
    void setDeviceName(String arg0) throws RemoteException;
    void setEnergyWarningLevel(int arg0) throws RemoteException;
    void setEnergyWarningStatus(boolean arg0) throws RemoteException;
    boolean setHdcpKeyReLoad() throws RemoteException;
    boolean setImageFreezed(boolean arg0) throws RemoteException;
    void setKeypadlockEnable(boolean arg0) throws RemoteException;
    boolean setLAN(boolean arg0) throws RemoteException;
    boolean setLightSensorEnable(boolean arg0) throws RemoteException;
    void setNoOperationShutdownStatus(boolean arg0) throws RemoteException;
    void setNoOperationStandbyTime(int arg0) throws RemoteException;
    void setPasswordEmpty() throws RemoteException;
    void setRTCBootTime(String arg0, int arg1) throws RemoteException;
    void setRTCShutdownTime(String arg0, String arg1) throws RemoteException;
    void setRTCTime(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) throws RemoteException;
    void setRemotelockEnable(boolean arg0) throws RemoteException;
    void setScreenLockPassword(String arg0) throws RemoteException;
    void setScreenLockState(boolean arg0) throws RemoteException;
    boolean setScreenlockEnable(boolean arg0) throws RemoteException;
    void setTemperatureEnable(boolean arg0) throws RemoteException;
    boolean setTouchlockEnable(boolean arg0) throws RemoteException;
    boolean setWOLPCOnly(boolean arg0) throws RemoteException;
    boolean setWOS(boolean arg0) throws RemoteException;
    void unRegistChangeListener(IOpenSdkSettingChangeListener arg0) throws RemoteException;

    public static abstract class Stub extends Binder
            implements IOpenSdkSettings
    {
        private static final String DESCRIPTOR = "com.open.sdk.service.IOpenSdkSettings";
        static final int TRANSACTION_cancelRTCBootTime_0 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_firmwareUpgrade_1 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getAgeModeStatus_2 = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAllowsUserToSetLockSourceStatus_3 = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getAllowsUserToSetPowerSourceStatus_4 = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getAutoBacklightEnable_5 = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getAutoSwichWhenNoSignalStatus_6 = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getBacklightStatus_7 = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getBaudRate_8 = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getBootMode_9 = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getDaysLeftEndDate_10 = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getDaysLeftOpen_11 = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getDaysLeftTitle_12 = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getDeviceModel_13 = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getDeviceName_14 = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getEnergyWarningLevel_15 = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getEnergyWarningStatus_16 = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getHdcpKeyReLoadCnt_17 = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getKSDANumber_18 = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getLANStatus_19 = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getLightSensorValue_20 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getNoOperationShutdownStatus_21 = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getNoOperationStandbyTime_22 = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getRTCBootTime_23 = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_getRTCShutdownTime_24 = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getRTCTime_25 = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getRunTime_26 = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getScreenLockPassword_27 = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getScreenLockState_28 = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getSerialNum_29 = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getSoftwareVersion_30 = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getSystemLog_31 = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_getTemperatureVal_32 = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_getTouchDriveVersion_33 = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_getTouchVersion_34 = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getWOLPCOnlyStatus_35 = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_getWOSStatus_36 = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_getWakeUpReason_37 = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_isImageFreezed_38 = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_isKeypadlockEnable_39 = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_isLightSensorEnable_40 = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_isRS232Enable_41 = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_isRemotelockEnable_42 = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_isTemperatureEnabled_43 = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_isTouchlockEnable_44 = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_isW62BBoard_45 = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_isWOLEnable_46 = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_registChangeListener_47 = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_setAgeMode_48 = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_setAllowsUserToSetLockSource_49 = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_setAllowsUserToSetPowerSource_50 = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_setAutoBacklightEnable_51 = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_setAutoSwichWhenNoSignal_52 = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_setBacklightOnOff_53 = (IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_setBootMode_54 = (IBinder.FIRST_CALL_TRANSACTION + 54);
        static final int TRANSACTION_setDaysLeftEndDate_55 = (IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_setDaysLeftOpen_56 = (IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_setDaysLeftTitle_57 = (IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_setDeviceName_58 = (IBinder.FIRST_CALL_TRANSACTION + 58);
        static final int TRANSACTION_setEnergyWarningLevel_59 = (IBinder.FIRST_CALL_TRANSACTION + 59);
        static final int TRANSACTION_setEnergyWarningStatus_60 = (IBinder.FIRST_CALL_TRANSACTION + 60);
        static final int TRANSACTION_setHdcpKeyReLoad_61 = (IBinder.FIRST_CALL_TRANSACTION + 61);
        static final int TRANSACTION_setImageFreezed_62 = (IBinder.FIRST_CALL_TRANSACTION + 62);
        static final int TRANSACTION_setKeypadlockEnable_63 = (IBinder.FIRST_CALL_TRANSACTION + 63);
        static final int TRANSACTION_setLAN_64 = (IBinder.FIRST_CALL_TRANSACTION + 64);
        static final int TRANSACTION_setLightSensorEnable_65 = (IBinder.FIRST_CALL_TRANSACTION + 65);
        static final int TRANSACTION_setNoOperationShutdownStatus_66 = (IBinder.FIRST_CALL_TRANSACTION + 66);
        static final int TRANSACTION_setNoOperationStandbyTime_67 = (IBinder.FIRST_CALL_TRANSACTION + 67);
        static final int TRANSACTION_setPasswordEmpty_68 = (IBinder.FIRST_CALL_TRANSACTION + 68);
        static final int TRANSACTION_setRTCBootTime_69 = (IBinder.FIRST_CALL_TRANSACTION + 69);
        static final int TRANSACTION_setRTCShutdownTime_70 = (IBinder.FIRST_CALL_TRANSACTION + 70);
        static final int TRANSACTION_setRTCTime_71 = (IBinder.FIRST_CALL_TRANSACTION + 71);
        static final int TRANSACTION_setRemotelockEnable_72 = (IBinder.FIRST_CALL_TRANSACTION + 72);
        static final int TRANSACTION_setScreenLockPassword_73 = (IBinder.FIRST_CALL_TRANSACTION + 73);
        static final int TRANSACTION_setScreenLockState_74 = (IBinder.FIRST_CALL_TRANSACTION + 74);
        static final int TRANSACTION_setScreenlockEnable_75 = (IBinder.FIRST_CALL_TRANSACTION + 75);
        static final int TRANSACTION_setTemperatureEnable_76 = (IBinder.FIRST_CALL_TRANSACTION + 76);
        static final int TRANSACTION_setTouchlockEnable_77 = (IBinder.FIRST_CALL_TRANSACTION + 77);
        static final int TRANSACTION_setWOLPCOnly_78 = (IBinder.FIRST_CALL_TRANSACTION + 78);
        static final int TRANSACTION_setWOS_79 = (IBinder.FIRST_CALL_TRANSACTION + 79);
        static final int TRANSACTION_unRegistChangeListener_80 = (IBinder.FIRST_CALL_TRANSACTION + 80);
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IOpenSdkSettings asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IOpenSdkSettings))) {
                return (IOpenSdkSettings)iin;
            }
            return new Proxy(obj);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_cancelRTCBootTime_0:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancelRTCBootTime();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_firmwareUpgrade_1:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.firmwareUpgrade();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAgeModeStatus_2:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAgeModeStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAllowsUserToSetLockSourceStatus_3:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAllowsUserToSetLockSourceStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAllowsUserToSetPowerSourceStatus_4:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAllowsUserToSetPowerSourceStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAutoBacklightEnable_5:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAutoBacklightEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAutoSwichWhenNoSignalStatus_6:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAutoSwichWhenNoSignalStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBacklightStatus_7:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getBacklightStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBaudRate_8:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBaudRate();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBootMode_9:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBootMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDaysLeftEndDate_10:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDaysLeftEndDate();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDaysLeftOpen_11:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getDaysLeftOpen();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDaysLeftTitle_12:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDaysLeftTitle();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceModel_13:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceModel();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceName_14:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getEnergyWarningLevel_15:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getEnergyWarningLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEnergyWarningStatus_16:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getEnergyWarningStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getHdcpKeyReLoadCnt_17:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHdcpKeyReLoadCnt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getKSDANumber_18:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getKSDANumber();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLANStatus_19:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getLANStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getLightSensorValue_20:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getLightSensorValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getNoOperationShutdownStatus_21:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getNoOperationShutdownStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getNoOperationStandbyTime_22:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getNoOperationStandbyTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRTCBootTime_23:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getRTCBootTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRTCShutdownTime_24:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getRTCShutdownTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRTCTime_25:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,Integer> _result = this.getRTCTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRunTime_26:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRunTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getScreenLockPassword_27:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getScreenLockPassword();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getScreenLockState_28:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getScreenLockState();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSerialNum_29:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSerialNum();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSoftwareVersion_30:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSoftwareVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSystemLog_31:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSystemLog();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getTemperatureVal_32:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getTemperatureVal();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTouchDriveVersion_33:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getTouchDriveVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTouchVersion_34:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getTouchVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getWOLPCOnlyStatus_35:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getWOLPCOnlyStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getWOSStatus_36:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getWOSStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getWakeUpReason_37:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWakeUpReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isImageFreezed_38:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isImageFreezed();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isKeypadlockEnable_39:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isKeypadlockEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLightSensorEnable_40:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLightSensorEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRS232Enable_41:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRS232Enable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRemotelockEnable_42:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRemotelockEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isTemperatureEnabled_43:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isTemperatureEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isTouchlockEnable_44:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isTouchlockEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isW62BBoard_45:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isW62BBoard();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isWOLEnable_46:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isWOLEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registChangeListener_47:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkSettingChangeListener _arg0 = IOpenSdkSettingChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.registChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAgeMode_48:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAgeMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAllowsUserToSetLockSource_49:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAllowsUserToSetLockSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAllowsUserToSetPowerSource_50:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAllowsUserToSetPowerSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAutoBacklightEnable_51:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setAutoBacklightEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAutoSwichWhenNoSignal_52:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAutoSwichWhenNoSignal(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBacklightOnOff_53:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setBacklightOnOff(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBootMode_54:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBootMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftEndDate_55:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setDaysLeftEndDate(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftOpen_56:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setDaysLeftOpen(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftTitle_57:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setDaysLeftTitle(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDeviceName_58:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setDeviceName(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setEnergyWarningLevel_59:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setEnergyWarningLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setEnergyWarningStatus_60:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setEnergyWarningStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHdcpKeyReLoad_61:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.setHdcpKeyReLoad();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setImageFreezed_62:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setImageFreezed(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setKeypadlockEnable_63:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setKeypadlockEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLAN_64:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setLAN(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLightSensorEnable_65:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setLightSensorEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setNoOperationShutdownStatus_66:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setNoOperationShutdownStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNoOperationStandbyTime_67:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setNoOperationStandbyTime(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPasswordEmpty_68:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.setPasswordEmpty();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRTCBootTime_69:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    this.setRTCBootTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRTCShutdownTime_70:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.setRTCShutdownTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRTCTime_71:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    this.setRTCTime(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRemotelockEnable_72:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setRemotelockEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenLockPassword_73:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setScreenLockPassword(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenLockState_74:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setScreenLockState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenlockEnable_75:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setScreenlockEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setTemperatureEnable_76:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setTemperatureEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTouchlockEnable_77:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setTouchlockEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWOLPCOnly_78:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setWOLPCOnly(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWOS_79:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setWOS(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_unRegistChangeListener_80:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenSdkSettingChangeListener _arg0 = IOpenSdkSettingChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.unRegistChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IOpenSdkSettings
        {
            private final IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }
            @Override
            public void cancelRTCBootTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cancelRTCBootTime_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean firmwareUpgrade() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_firmwareUpgrade_1, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAgeModeStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAgeModeStatus_2, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAllowsUserToSetLockSourceStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllowsUserToSetLockSourceStatus_3, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAllowsUserToSetPowerSourceStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllowsUserToSetPowerSourceStatus_4, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAutoBacklightEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoBacklightEnable_5, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getAutoSwichWhenNoSignalStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoSwichWhenNoSignalStatus_6, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getBacklightStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBacklightStatus_7, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getBaudRate() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBaudRate_8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getBootMode() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBootMode_9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getDaysLeftEndDate() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftEndDate_10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getDaysLeftOpen() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftOpen_11, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getDaysLeftTitle() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftTitle_12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getDeviceModel() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceModel_13, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getDeviceName() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceName_14, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getEnergyWarningLevel() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnergyWarningLevel_15, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getEnergyWarningStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnergyWarningStatus_16, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getHdcpKeyReLoadCnt() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdcpKeyReLoadCnt_17, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getKSDANumber() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getKSDANumber_18, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getLANStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLANStatus_19, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getLightSensorValue() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLightSensorValue_20, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getNoOperationShutdownStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoOperationShutdownStatus_21, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getNoOperationStandbyTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoOperationStandbyTime_22, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getRTCBootTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRTCBootTime_23, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,String> getRTCShutdownTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRTCShutdownTime_24, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,String>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public Map<String,Integer> getRTCTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRTCTime_25, _data, _reply, 0);
                    _reply.readException();
                    return (Map<String,Integer>) _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getRunTime() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunTime_26, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getScreenLockPassword() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenLockPassword_27, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getScreenLockState() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenLockState_28, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getSerialNum() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSerialNum_29, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getSoftwareVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSoftwareVersion_30, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getSystemLog() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSystemLog_31, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getTemperatureVal() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTemperatureVal_32, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getTouchDriveVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTouchDriveVersion_33, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getTouchVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTouchVersion_34, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getWOLPCOnlyStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWOLPCOnlyStatus_35, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean getWOSStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWOSStatus_36, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getWakeUpReason() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWakeUpReason_37, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isImageFreezed() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isImageFreezed_38, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isKeypadlockEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isKeypadlockEnable_39, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isLightSensorEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLightSensorEnable_40, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isRS232Enable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRS232Enable_41, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isRemotelockEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRemotelockEnable_42, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isTemperatureEnabled() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isTemperatureEnabled_43, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isTouchlockEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isTouchlockEnable_44, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isW62BBoard() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isW62BBoard_45, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isWOLEnable() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isWOLEnable_46, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void registChangeListener(IOpenSdkSettingChangeListener arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registChangeListener_47, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAgeMode(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAgeMode_48, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAllowsUserToSetLockSource(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAllowsUserToSetLockSource_49, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAllowsUserToSetPowerSource(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAllowsUserToSetPowerSource_50, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setAutoBacklightEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAutoBacklightEnable_51, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAutoSwichWhenNoSignal(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAutoSwichWhenNoSignal_52, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setBacklightOnOff(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setBacklightOnOff_53, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setBootMode(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setBootMode_54, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setDaysLeftEndDate(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftEndDate_55, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setDaysLeftOpen(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftOpen_56, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setDaysLeftTitle(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftTitle_57, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setDeviceName(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setDeviceName_58, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setEnergyWarningLevel(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setEnergyWarningLevel_59, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setEnergyWarningStatus(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setEnergyWarningStatus_60, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdcpKeyReLoad() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setHdcpKeyReLoad_61, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setImageFreezed(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setImageFreezed_62, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setKeypadlockEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setKeypadlockEnable_63, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setLAN(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLAN_64, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setLightSensorEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLightSensorEnable_65, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setNoOperationShutdownStatus(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setNoOperationShutdownStatus_66, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setNoOperationStandbyTime(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setNoOperationStandbyTime_67, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setPasswordEmpty() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_setPasswordEmpty_68, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setRTCBootTime(String arg0, int arg1) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    _data.writeInt(arg1);
                    mRemote.transact(Stub.TRANSACTION_setRTCBootTime_69, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setRTCShutdownTime(String arg0, String arg1) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    _data.writeString(arg1);
                    mRemote.transact(Stub.TRANSACTION_setRTCShutdownTime_70, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setRTCTime(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    _data.writeInt(arg1);
                    _data.writeInt(arg2);
                    _data.writeInt(arg3);
                    _data.writeInt(arg4);
                    _data.writeInt(arg5);
                    _data.writeInt(arg6);
                    mRemote.transact(Stub.TRANSACTION_setRTCTime_71, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setRemotelockEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setRemotelockEnable_72, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setScreenLockPassword(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setScreenLockPassword_73, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setScreenLockState(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setScreenLockState_74, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setScreenlockEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setScreenlockEnable_75, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void setTemperatureEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setTemperatureEnable_76, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setTouchlockEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setTouchlockEnable_77, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setWOLPCOnly(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWOLPCOnly_78, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setWOS(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWOS_79, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void unRegistChangeListener(IOpenSdkSettingChangeListener arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unRegistChangeListener_80, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
