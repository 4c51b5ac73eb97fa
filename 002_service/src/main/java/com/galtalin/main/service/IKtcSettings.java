package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Settings area of the KTC TV service (ktc_service), Android-9 API: locks, RTC boot and shutdown times, wake-on-LAN, standby, device name, versions and board data. Hand-written binder code in the style of IKtcService.
 */
public interface IKtcSettings extends IInterface
{
    void cancelRTCBootTime() throws RemoteException;
    boolean factoryReset() throws RemoteException;
    boolean firmwareUpgrade() throws RemoteException;
    boolean getAgeModeStatus() throws RemoteException;
    boolean getAllowsUserToSetLockSourceStatus() throws RemoteException;
    boolean getAllowsUserToSetPowerSourceStatus() throws RemoteException;
    String getAudSpkConf() throws RemoteException;
    String getAudSubConf() throws RemoteException;
    boolean getAutoSwichWhenNoSignalStatus() throws RemoteException;
    boolean getBacklightStatus() throws RemoteException;
    int getBaudRate() throws RemoteException;
    int getBoardVersion() throws RemoteException;
    int getBootMode() throws RemoteException;
    int getBootTimeAmount() throws RemoteException;
    String getCommonBoardCustomInfo() throws RemoteException;
    String getCommonBoardMotherboardInfo() throws RemoteException;
    String getCommonBoardScreenInfo() throws RemoteException;
    String getDaysLeftEndDate() throws RemoteException;
    boolean getDaysLeftOpen() throws RemoteException;
    String getDaysLeftTitle() throws RemoteException;
    String getDeviceModel() throws RemoteException;
    String getDeviceName() throws RemoteException;
    int getEnergyWarningLevel() throws RemoteException;
    boolean getEnergyWarningStatus() throws RemoteException;
    byte[] getHdcpKey() throws RemoteException;
    byte[] getHdcpKeyMD5() throws RemoteException;
    int getHdcpKeyReLoadCnt() throws RemoteException;
    byte[] getHdmi14EdidBin() throws RemoteException;
    byte[] getHdmi20EdidBin() throws RemoteException;
    byte[] getHdmi21EdidBin() throws RemoteException;
    String getKSDANumber() throws RemoteException;
    boolean getLANStatus() throws RemoteException;
    int getLightSensorValue() throws RemoteException;
    byte[] getMacAddress() throws RemoteException;
    boolean getNoOperationShutdownStatus() throws RemoteException;
    int getNoOperationStandbyTime() throws RemoteException;
    String getPanelName() throws RemoteException;
    Map<String,String> getRTCBootTime() throws RemoteException;
    Map<String,String> getRTCShutdownTime() throws RemoteException;
    Map<String,Integer> getRTCTime() throws RemoteException;
    int getRunTime() throws RemoteException;
    String getScreenLockPassword() throws RemoteException;
    boolean getScreenLockState() throws RemoteException;
    String getSerialNum() throws RemoteException;
    String getSerialNumber() throws RemoteException;
    String getSoftwareVersion() throws RemoteException;
    boolean getSystemLog() throws RemoteException;
    int getTemperatureVal() throws RemoteException;
    String getTouchDriveVersion() throws RemoteException;
    String getTouchVersion() throws RemoteException;
    byte[] getUartPowerStatusResponseData() throws RemoteException;
    byte[] getUartPowerStatusVerifyData() throws RemoteException;
    byte[] getUartWakeUpResponseData() throws RemoteException;
    byte[] getUartWakeUpVerifyData() throws RemoteException;
    int getUsbUpgrade() throws RemoteException;
    byte[] getVgaEdidBin() throws RemoteException;
    boolean getWOLPCOnlyStatus() throws RemoteException;
    boolean getWOSStatus() throws RemoteException;
    int getWakeReason() throws RemoteException;
    int getWakeUpReason() throws RemoteException;
    int getWakeUpSource() throws RemoteException;
    int getWolPsOnOff() throws RemoteException;
    boolean isImageFreezed() throws RemoteException;
    boolean isLightSensorEnable() throws RemoteException;
    boolean isRS232Enable() throws RemoteException;
    boolean isTemperatureEnabled() throws RemoteException;
    boolean isTouchlockEnable() throws RemoteException;
    boolean isW62BBoard() throws RemoteException;
    boolean isWOLEnable() throws RemoteException;
    void registChangeListener(IKtcSettingChangeListener arg0) throws RemoteException;
    boolean setAgeMode(boolean arg0) throws RemoteException;
    boolean setAllowsUserToSetLockSource(boolean arg0) throws RemoteException;
    boolean setAllowsUserToSetPowerSource(boolean arg0) throws RemoteException;
    boolean setAudSpkConf(String arg0) throws RemoteException;
    boolean setAudSubConf(String arg0) throws RemoteException;
    boolean setAutoSwichWhenNoSignal(boolean arg0) throws RemoteException;
    boolean setBacklightOnOff(boolean arg0) throws RemoteException;
    boolean setBaudRate(int arg0) throws RemoteException;
    boolean setBootMode(int arg0) throws RemoteException;
    boolean setBootTimeAmount(int arg0) throws RemoteException;
    boolean setCommonBoardCustomInfo(String arg0) throws RemoteException;
    boolean setCommonBoardMotherboardInfo(String arg0) throws RemoteException;
    boolean setCommonBoardScreenInfo(String arg0) throws RemoteException;
    boolean setDaysLeftEndDate(String arg0) throws RemoteException;
    boolean setDaysLeftOpen(boolean arg0) throws RemoteException;
    boolean setDaysLeftTitle(String arg0) throws RemoteException;
    void setDeviceName(String arg0) throws RemoteException;
    void setEnergyWarningLevel(int arg0) throws RemoteException;
    void setEnergyWarningStatus(boolean arg0) throws RemoteException;
    boolean setHdcpKey(byte[] arg0) throws RemoteException;
    boolean setHdcpKeyMD5(byte[] arg0) throws RemoteException;
    boolean setHdcpKeyReLoad() throws RemoteException;
    boolean setHdmi14EdidBin(byte[] arg0) throws RemoteException;
    boolean setHdmi20EdidBin(byte[] arg0) throws RemoteException;
    boolean setHdmi21EdidBin(byte[] arg0) throws RemoteException;
    boolean setImageFreezed(boolean arg0) throws RemoteException;
    boolean setLAN(boolean arg0) throws RemoteException;
    boolean setLightSensorEnable(boolean arg0) throws RemoteException;
    boolean setMacAddress(byte[] arg0) throws RemoteException;
    void setNoOperationShutdownStatus(boolean arg0) throws RemoteException;
    void setNoOperationStandbyTime(int arg0) throws RemoteException;
    boolean setRS232Enable(boolean arg0) throws RemoteException;
    void setRTCBootTime(String arg0, int arg1) throws RemoteException;
    void setRTCShutdownTime(String arg0, String arg1) throws RemoteException;
    void setRTCTime(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) throws RemoteException;
    void setScreenLockPassword(String arg0) throws RemoteException;
    void setScreenLockState(boolean arg0) throws RemoteException;
    boolean setSerialNumber(String arg0) throws RemoteException;
    void setTemperatureEnable(boolean arg0) throws RemoteException;
    boolean setTouchlockEnable(boolean arg0) throws RemoteException;
    boolean setUartPowerStatusResponseData(byte[] arg0) throws RemoteException;
    boolean setUartPowerStatusVerifyData(byte[] arg0) throws RemoteException;
    boolean setUartWakeUpResponseData(byte[] arg0) throws RemoteException;
    boolean setUartWakeUpVerifyData(byte[] arg0) throws RemoteException;
    boolean setUsbUpgrade(int arg0) throws RemoteException;
    boolean setVgaEdidBin(byte[] arg0) throws RemoteException;
    boolean setWOLEnable(boolean arg0) throws RemoteException;
    boolean setWOLPCOnly(boolean arg0) throws RemoteException;
    boolean setWOS(boolean arg0) throws RemoteException;
    boolean setWakeUpSource(int arg0) throws RemoteException;
    boolean setWolPsOnOff(int arg0) throws RemoteException;
    void unRegistChangeListener(IKtcSettingChangeListener arg0) throws RemoteException;

    public static abstract class Stub extends Binder
            implements IKtcSettings
    {
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcSettings";
        static final int TRANSACTION_cancelRTCBootTime_0 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_factoryReset_1 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_firmwareUpgrade_2 = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAgeModeStatus_3 = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getAllowsUserToSetLockSourceStatus_4 = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getAllowsUserToSetPowerSourceStatus_5 = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getAudSpkConf_6 = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getAudSubConf_7 = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getAutoSwichWhenNoSignalStatus_8 = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getBacklightStatus_9 = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getBaudRate_10 = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getBoardVersion_11 = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getBootMode_12 = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getBootTimeAmount_13 = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getCommonBoardCustomInfo_14 = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getCommonBoardMotherboardInfo_15 = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getCommonBoardScreenInfo_16 = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getDaysLeftEndDate_17 = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getDaysLeftOpen_18 = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getDaysLeftTitle_19 = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getDeviceModel_20 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getDeviceName_21 = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getEnergyWarningLevel_22 = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getEnergyWarningStatus_23 = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_getHdcpKey_24 = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getHdcpKeyMD5_25 = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getHdcpKeyReLoadCnt_26 = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getHdmi14EdidBin_27 = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getHdmi20EdidBin_28 = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getHdmi21EdidBin_29 = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getKSDANumber_30 = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getLANStatus_31 = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_getLightSensorValue_32 = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_getMacAddress_33 = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_getNoOperationShutdownStatus_34 = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getNoOperationStandbyTime_35 = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_getPanelName_36 = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_getRTCBootTime_37 = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_getRTCShutdownTime_38 = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_getRTCTime_39 = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_getRunTime_40 = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_getScreenLockPassword_41 = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_getScreenLockState_42 = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_getSerialNum_43 = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_getSerialNumber_44 = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_getSoftwareVersion_45 = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_getSystemLog_46 = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_getTemperatureVal_47 = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_getTouchDriveVersion_48 = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_getTouchVersion_49 = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_getUartPowerStatusResponseData_50 = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_getUartPowerStatusVerifyData_51 = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_getUartWakeUpResponseData_52 = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_getUartWakeUpVerifyData_53 = (IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_getUsbUpgrade_54 = (IBinder.FIRST_CALL_TRANSACTION + 54);
        static final int TRANSACTION_getVgaEdidBin_55 = (IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_getWOLPCOnlyStatus_56 = (IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_getWOSStatus_57 = (IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_getWakeReason_58 = (IBinder.FIRST_CALL_TRANSACTION + 58);
        static final int TRANSACTION_getWakeUpReason_59 = (IBinder.FIRST_CALL_TRANSACTION + 59);
        static final int TRANSACTION_getWakeUpSource_60 = (IBinder.FIRST_CALL_TRANSACTION + 60);
        static final int TRANSACTION_getWolPsOnOff_61 = (IBinder.FIRST_CALL_TRANSACTION + 61);
        static final int TRANSACTION_isImageFreezed_62 = (IBinder.FIRST_CALL_TRANSACTION + 62);
        static final int TRANSACTION_isLightSensorEnable_63 = (IBinder.FIRST_CALL_TRANSACTION + 63);
        static final int TRANSACTION_isRS232Enable_64 = (IBinder.FIRST_CALL_TRANSACTION + 64);
        static final int TRANSACTION_isTemperatureEnabled_65 = (IBinder.FIRST_CALL_TRANSACTION + 65);
        static final int TRANSACTION_isTouchlockEnable_66 = (IBinder.FIRST_CALL_TRANSACTION + 66);
        static final int TRANSACTION_isW62BBoard_67 = (IBinder.FIRST_CALL_TRANSACTION + 67);
        static final int TRANSACTION_isWOLEnable_68 = (IBinder.FIRST_CALL_TRANSACTION + 68);
        static final int TRANSACTION_registChangeListener_69 = (IBinder.FIRST_CALL_TRANSACTION + 69);
        static final int TRANSACTION_setAgeMode_70 = (IBinder.FIRST_CALL_TRANSACTION + 70);
        static final int TRANSACTION_setAllowsUserToSetLockSource_71 = (IBinder.FIRST_CALL_TRANSACTION + 71);
        static final int TRANSACTION_setAllowsUserToSetPowerSource_72 = (IBinder.FIRST_CALL_TRANSACTION + 72);
        static final int TRANSACTION_setAudSpkConf_73 = (IBinder.FIRST_CALL_TRANSACTION + 73);
        static final int TRANSACTION_setAudSubConf_74 = (IBinder.FIRST_CALL_TRANSACTION + 74);
        static final int TRANSACTION_setAutoSwichWhenNoSignal_75 = (IBinder.FIRST_CALL_TRANSACTION + 75);
        static final int TRANSACTION_setBacklightOnOff_76 = (IBinder.FIRST_CALL_TRANSACTION + 76);
        static final int TRANSACTION_setBaudRate_77 = (IBinder.FIRST_CALL_TRANSACTION + 77);
        static final int TRANSACTION_setBootMode_78 = (IBinder.FIRST_CALL_TRANSACTION + 78);
        static final int TRANSACTION_setBootTimeAmount_79 = (IBinder.FIRST_CALL_TRANSACTION + 79);
        static final int TRANSACTION_setCommonBoardCustomInfo_80 = (IBinder.FIRST_CALL_TRANSACTION + 80);
        static final int TRANSACTION_setCommonBoardMotherboardInfo_81 = (IBinder.FIRST_CALL_TRANSACTION + 81);
        static final int TRANSACTION_setCommonBoardScreenInfo_82 = (IBinder.FIRST_CALL_TRANSACTION + 82);
        static final int TRANSACTION_setDaysLeftEndDate_83 = (IBinder.FIRST_CALL_TRANSACTION + 83);
        static final int TRANSACTION_setDaysLeftOpen_84 = (IBinder.FIRST_CALL_TRANSACTION + 84);
        static final int TRANSACTION_setDaysLeftTitle_85 = (IBinder.FIRST_CALL_TRANSACTION + 85);
        static final int TRANSACTION_setDeviceName_86 = (IBinder.FIRST_CALL_TRANSACTION + 86);
        static final int TRANSACTION_setEnergyWarningLevel_87 = (IBinder.FIRST_CALL_TRANSACTION + 87);
        static final int TRANSACTION_setEnergyWarningStatus_88 = (IBinder.FIRST_CALL_TRANSACTION + 88);
        static final int TRANSACTION_setHdcpKey_89 = (IBinder.FIRST_CALL_TRANSACTION + 89);
        static final int TRANSACTION_setHdcpKeyMD5_90 = (IBinder.FIRST_CALL_TRANSACTION + 90);
        static final int TRANSACTION_setHdcpKeyReLoad_91 = (IBinder.FIRST_CALL_TRANSACTION + 91);
        static final int TRANSACTION_setHdmi14EdidBin_92 = (IBinder.FIRST_CALL_TRANSACTION + 92);
        static final int TRANSACTION_setHdmi20EdidBin_93 = (IBinder.FIRST_CALL_TRANSACTION + 93);
        static final int TRANSACTION_setHdmi21EdidBin_94 = (IBinder.FIRST_CALL_TRANSACTION + 94);
        static final int TRANSACTION_setImageFreezed_95 = (IBinder.FIRST_CALL_TRANSACTION + 95);
        static final int TRANSACTION_setLAN_96 = (IBinder.FIRST_CALL_TRANSACTION + 96);
        static final int TRANSACTION_setLightSensorEnable_97 = (IBinder.FIRST_CALL_TRANSACTION + 97);
        static final int TRANSACTION_setMacAddress_98 = (IBinder.FIRST_CALL_TRANSACTION + 98);
        static final int TRANSACTION_setNoOperationShutdownStatus_99 = (IBinder.FIRST_CALL_TRANSACTION + 99);
        static final int TRANSACTION_setNoOperationStandbyTime_100 = (IBinder.FIRST_CALL_TRANSACTION + 100);
        static final int TRANSACTION_setRS232Enable_101 = (IBinder.FIRST_CALL_TRANSACTION + 101);
        static final int TRANSACTION_setRTCBootTime_102 = (IBinder.FIRST_CALL_TRANSACTION + 102);
        static final int TRANSACTION_setRTCShutdownTime_103 = (IBinder.FIRST_CALL_TRANSACTION + 103);
        static final int TRANSACTION_setRTCTime_104 = (IBinder.FIRST_CALL_TRANSACTION + 104);
        static final int TRANSACTION_setScreenLockPassword_105 = (IBinder.FIRST_CALL_TRANSACTION + 105);
        static final int TRANSACTION_setScreenLockState_106 = (IBinder.FIRST_CALL_TRANSACTION + 106);
        static final int TRANSACTION_setSerialNumber_107 = (IBinder.FIRST_CALL_TRANSACTION + 107);
        static final int TRANSACTION_setTemperatureEnable_108 = (IBinder.FIRST_CALL_TRANSACTION + 108);
        static final int TRANSACTION_setTouchlockEnable_109 = (IBinder.FIRST_CALL_TRANSACTION + 109);
        static final int TRANSACTION_setUartPowerStatusResponseData_110 = (IBinder.FIRST_CALL_TRANSACTION + 110);
        static final int TRANSACTION_setUartPowerStatusVerifyData_111 = (IBinder.FIRST_CALL_TRANSACTION + 111);
        static final int TRANSACTION_setUartWakeUpResponseData_112 = (IBinder.FIRST_CALL_TRANSACTION + 112);
        static final int TRANSACTION_setUartWakeUpVerifyData_113 = (IBinder.FIRST_CALL_TRANSACTION + 113);
        static final int TRANSACTION_setUsbUpgrade_114 = (IBinder.FIRST_CALL_TRANSACTION + 114);
        static final int TRANSACTION_setVgaEdidBin_115 = (IBinder.FIRST_CALL_TRANSACTION + 115);
        static final int TRANSACTION_setWOLEnable_116 = (IBinder.FIRST_CALL_TRANSACTION + 116);
        static final int TRANSACTION_setWOLPCOnly_117 = (IBinder.FIRST_CALL_TRANSACTION + 117);
        static final int TRANSACTION_setWOS_118 = (IBinder.FIRST_CALL_TRANSACTION + 118);
        static final int TRANSACTION_setWakeUpSource_119 = (IBinder.FIRST_CALL_TRANSACTION + 119);
        static final int TRANSACTION_setWolPsOnOff_120 = (IBinder.FIRST_CALL_TRANSACTION + 120);
        static final int TRANSACTION_unRegistChangeListener_121 = (IBinder.FIRST_CALL_TRANSACTION + 121);
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        public static IKtcSettings asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IKtcSettings))) {
                return (IKtcSettings)iin;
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
                case TRANSACTION_factoryReset_1:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.factoryReset();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_firmwareUpgrade_2:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.firmwareUpgrade();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAgeModeStatus_3:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAgeModeStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAllowsUserToSetLockSourceStatus_4:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAllowsUserToSetLockSourceStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAllowsUserToSetPowerSourceStatus_5:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAllowsUserToSetPowerSourceStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAudSpkConf_6:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAudSpkConf();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAudSubConf_7:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAudSubConf();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAutoSwichWhenNoSignalStatus_8:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAutoSwichWhenNoSignalStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBacklightStatus_9:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getBacklightStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBaudRate_10:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBaudRate();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBoardVersion_11:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBoardVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBootMode_12:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBootMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBootTimeAmount_13:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBootTimeAmount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCommonBoardCustomInfo_14:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCommonBoardCustomInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCommonBoardMotherboardInfo_15:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCommonBoardMotherboardInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCommonBoardScreenInfo_16:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCommonBoardScreenInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDaysLeftEndDate_17:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDaysLeftEndDate();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDaysLeftOpen_18:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getDaysLeftOpen();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDaysLeftTitle_19:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDaysLeftTitle();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceModel_20:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceModel();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceName_21:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getEnergyWarningLevel_22:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getEnergyWarningLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEnergyWarningStatus_23:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getEnergyWarningStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getHdcpKey_24:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getHdcpKey();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getHdcpKeyMD5_25:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getHdcpKeyMD5();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getHdcpKeyReLoadCnt_26:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHdcpKeyReLoadCnt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getHdmi14EdidBin_27:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getHdmi14EdidBin();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getHdmi20EdidBin_28:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getHdmi20EdidBin();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getHdmi21EdidBin_29:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getHdmi21EdidBin();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getKSDANumber_30:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getKSDANumber();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLANStatus_31:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getLANStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getLightSensorValue_32:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getLightSensorValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMacAddress_33:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getMacAddress();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getNoOperationShutdownStatus_34:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getNoOperationShutdownStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getNoOperationStandbyTime_35:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getNoOperationStandbyTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPanelName_36:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getPanelName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getRTCBootTime_37:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getRTCBootTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRTCShutdownTime_38:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,String> _result = this.getRTCShutdownTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRTCTime_39:
                {
                    data.enforceInterface(DESCRIPTOR);
                    Map<String,Integer> _result = this.getRTCTime();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getRunTime_40:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRunTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getScreenLockPassword_41:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getScreenLockPassword();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getScreenLockState_42:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getScreenLockState();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSerialNum_43:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSerialNum();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSerialNumber_44:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSerialNumber();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSoftwareVersion_45:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSoftwareVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSystemLog_46:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSystemLog();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getTemperatureVal_47:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getTemperatureVal();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTouchDriveVersion_48:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getTouchDriveVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTouchVersion_49:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getTouchVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getUartPowerStatusResponseData_50:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getUartPowerStatusResponseData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getUartPowerStatusVerifyData_51:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getUartPowerStatusVerifyData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getUartWakeUpResponseData_52:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getUartWakeUpResponseData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getUartWakeUpVerifyData_53:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getUartWakeUpVerifyData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getUsbUpgrade_54:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getUsbUpgrade();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getVgaEdidBin_55:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getVgaEdidBin();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getWOLPCOnlyStatus_56:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getWOLPCOnlyStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getWOSStatus_57:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getWOSStatus();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getWakeReason_58:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWakeReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getWakeUpReason_59:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWakeUpReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getWakeUpSource_60:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWakeUpSource();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getWolPsOnOff_61:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWolPsOnOff();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isImageFreezed_62:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isImageFreezed();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isLightSensorEnable_63:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLightSensorEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRS232Enable_64:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRS232Enable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isTemperatureEnabled_65:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isTemperatureEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isTouchlockEnable_66:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isTouchlockEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isW62BBoard_67:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isW62BBoard();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isWOLEnable_68:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isWOLEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registChangeListener_69:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IKtcSettingChangeListener _arg0 = IKtcSettingChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.registChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAgeMode_70:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAgeMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAllowsUserToSetLockSource_71:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAllowsUserToSetLockSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAllowsUserToSetPowerSource_72:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAllowsUserToSetPowerSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAudSpkConf_73:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setAudSpkConf(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAudSubConf_74:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setAudSubConf(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAutoSwichWhenNoSignal_75:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setAutoSwichWhenNoSignal(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBacklightOnOff_76:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setBacklightOnOff(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBaudRate_77:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBaudRate(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBootMode_78:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBootMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBootTimeAmount_79:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBootTimeAmount(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setCommonBoardCustomInfo_80:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setCommonBoardCustomInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setCommonBoardMotherboardInfo_81:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setCommonBoardMotherboardInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setCommonBoardScreenInfo_82:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setCommonBoardScreenInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftEndDate_83:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setDaysLeftEndDate(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftOpen_84:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setDaysLeftOpen(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDaysLeftTitle_85:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setDaysLeftTitle(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setDeviceName_86:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setDeviceName(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setEnergyWarningLevel_87:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setEnergyWarningLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setEnergyWarningStatus_88:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setEnergyWarningStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHdcpKey_89:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setHdcpKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdcpKeyMD5_90:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setHdcpKeyMD5(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdcpKeyReLoad_91:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.setHdcpKeyReLoad();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdmi14EdidBin_92:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setHdmi14EdidBin(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdmi20EdidBin_93:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setHdmi20EdidBin(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setHdmi21EdidBin_94:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setHdmi21EdidBin(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setImageFreezed_95:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setImageFreezed(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLAN_96:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setLAN(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLightSensorEnable_97:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setLightSensorEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMacAddress_98:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setMacAddress(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setNoOperationShutdownStatus_99:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setNoOperationShutdownStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNoOperationStandbyTime_100:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setNoOperationStandbyTime(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRS232Enable_101:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setRS232Enable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setRTCBootTime_102:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    this.setRTCBootTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRTCShutdownTime_103:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.setRTCShutdownTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRTCTime_104:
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
                case TRANSACTION_setScreenLockPassword_105:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setScreenLockPassword(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenLockState_106:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setScreenLockState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSerialNumber_107:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setSerialNumber(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setTemperatureEnable_108:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    this.setTemperatureEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTouchlockEnable_109:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setTouchlockEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUartPowerStatusResponseData_110:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setUartPowerStatusResponseData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUartPowerStatusVerifyData_111:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setUartPowerStatusVerifyData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUartWakeUpResponseData_112:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setUartWakeUpResponseData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUartWakeUpVerifyData_113:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setUartWakeUpVerifyData(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setUsbUpgrade_114:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setUsbUpgrade(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setVgaEdidBin_115:
                {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    boolean _result = this.setVgaEdidBin(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWOLEnable_116:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setWOLEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWOLPCOnly_117:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setWOLPCOnly(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWOS_118:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (data.readInt() != 0);
                    boolean _result = this.setWOS(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWakeUpSource_119:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setWakeUpSource(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWolPsOnOff_120:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setWolPsOnOff(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_unRegistChangeListener_121:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IKtcSettingChangeListener _arg0 = IKtcSettingChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.unRegistChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IKtcSettings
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
            public boolean factoryReset() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_factoryReset_1, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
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
                    mRemote.transact(Stub.TRANSACTION_firmwareUpgrade_2, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getAgeModeStatus_3, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getAllowsUserToSetLockSourceStatus_4, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getAllowsUserToSetPowerSourceStatus_5, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getAudSpkConf() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAudSpkConf_6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getAudSubConf() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAudSubConf_7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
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
                    mRemote.transact(Stub.TRANSACTION_getAutoSwichWhenNoSignalStatus_8, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getBacklightStatus_9, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getBaudRate_10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getBoardVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBoardVersion_11, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getBootMode_12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getBootTimeAmount() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBootTimeAmount_13, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getCommonBoardCustomInfo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCommonBoardCustomInfo_14, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getCommonBoardMotherboardInfo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCommonBoardMotherboardInfo_15, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getCommonBoardScreenInfo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCommonBoardScreenInfo_16, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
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
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftEndDate_17, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftOpen_18, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getDaysLeftTitle_19, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getDeviceModel_20, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getDeviceName_21, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getEnergyWarningLevel_22, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getEnergyWarningStatus_23, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getHdcpKey() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdcpKey_24, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getHdcpKeyMD5() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdcpKeyMD5_25, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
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
                    mRemote.transact(Stub.TRANSACTION_getHdcpKeyReLoadCnt_26, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getHdmi14EdidBin() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmi14EdidBin_27, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getHdmi20EdidBin() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmi20EdidBin_28, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getHdmi21EdidBin() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHdmi21EdidBin_29, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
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
                    mRemote.transact(Stub.TRANSACTION_getKSDANumber_30, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getLANStatus_31, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getLightSensorValue_32, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getMacAddress() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMacAddress_33, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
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
                    mRemote.transact(Stub.TRANSACTION_getNoOperationShutdownStatus_34, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getNoOperationStandbyTime_35, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getPanelName() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPanelName_36, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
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
                    mRemote.transact(Stub.TRANSACTION_getRTCBootTime_37, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getRTCShutdownTime_38, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getRTCTime_39, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getRunTime_40, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getScreenLockPassword_41, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getScreenLockState_42, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getSerialNum_43, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public String getSerialNumber() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSerialNumber_44, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getSoftwareVersion_45, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getSystemLog_46, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getTemperatureVal_47, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getTouchDriveVersion_48, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getTouchVersion_49, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getUartPowerStatusResponseData() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUartPowerStatusResponseData_50, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getUartPowerStatusVerifyData() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUartPowerStatusVerifyData_51, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getUartWakeUpResponseData() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUartWakeUpResponseData_52, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getUartWakeUpVerifyData() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUartWakeUpVerifyData_53, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getUsbUpgrade() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsbUpgrade_54, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public byte[] getVgaEdidBin() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVgaEdidBin_55, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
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
                    mRemote.transact(Stub.TRANSACTION_getWOLPCOnlyStatus_56, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_getWOSStatus_57, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getWakeReason() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWakeReason_58, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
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
                    mRemote.transact(Stub.TRANSACTION_getWakeUpReason_59, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getWakeUpSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWakeUpSource_60, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public int getWolPsOnOff() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWolPsOnOff_61, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isImageFreezed_62, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isLightSensorEnable_63, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isRS232Enable_64, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isTemperatureEnabled_65, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isTouchlockEnable_66, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isW62BBoard_67, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_isWOLEnable_68, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void registChangeListener(IKtcSettingChangeListener arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registChangeListener_69, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setAgeMode_70, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setAllowsUserToSetLockSource_71, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setAllowsUserToSetPowerSource_72, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAudSpkConf(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setAudSpkConf_73, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setAudSubConf(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setAudSubConf_74, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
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
                    mRemote.transact(Stub.TRANSACTION_setAutoSwichWhenNoSignal_75, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setBacklightOnOff_76, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setBaudRate(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setBaudRate_77, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setBootMode_78, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setBootTimeAmount(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setBootTimeAmount_79, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setCommonBoardCustomInfo(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setCommonBoardCustomInfo_80, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setCommonBoardMotherboardInfo(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setCommonBoardMotherboardInfo_81, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setCommonBoardScreenInfo(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setCommonBoardScreenInfo_82, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftEndDate_83, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftOpen_84, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setDaysLeftTitle_85, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setDeviceName_86, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setEnergyWarningLevel_87, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setEnergyWarningStatus_88, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdcpKey(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHdcpKey_89, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdcpKeyMD5(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHdcpKeyMD5_90, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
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
                    mRemote.transact(Stub.TRANSACTION_setHdcpKeyReLoad_91, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdmi14EdidBin(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHdmi14EdidBin_92, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdmi20EdidBin(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHdmi20EdidBin_93, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setHdmi21EdidBin(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setHdmi21EdidBin_94, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setImageFreezed_95, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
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
                    mRemote.transact(Stub.TRANSACTION_setLAN_96, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setLightSensorEnable_97, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setMacAddress(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setMacAddress_98, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setNoOperationShutdownStatus_99, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setNoOperationStandbyTime_100, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setRS232Enable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setRS232Enable_101, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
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
                    mRemote.transact(Stub.TRANSACTION_setRTCBootTime_102, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setRTCShutdownTime_103, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setRTCTime_104, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setScreenLockPassword_105, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setScreenLockState_106, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setSerialNumber(String arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(arg0);
                    mRemote.transact(Stub.TRANSACTION_setSerialNumber_107, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setTemperatureEnable_108, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setTouchlockEnable_109, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setUartPowerStatusResponseData(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setUartPowerStatusResponseData_110, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setUartPowerStatusVerifyData(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setUartPowerStatusVerifyData_111, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setUartWakeUpResponseData(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setUartWakeUpResponseData_112, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setUartWakeUpVerifyData(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setUartWakeUpVerifyData_113, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setUsbUpgrade(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setUsbUpgrade_114, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setVgaEdidBin(byte[] arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(arg0);
                    mRemote.transact(Stub.TRANSACTION_setVgaEdidBin_115, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setWOLEnable(boolean arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0 ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWOLEnable_116, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setWOLPCOnly_117, _data, _reply, 0);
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
                    mRemote.transact(Stub.TRANSACTION_setWOS_118, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setWakeUpSource(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setWakeUpSource_119, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean setWolPsOnOff(int arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    mRemote.transact(Stub.TRANSACTION_setWolPsOnOff_120, _data, _reply, 0);
                    _reply.readException();
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void unRegistChangeListener(IKtcSettingChangeListener arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(arg0 != null ? arg0.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unRegistChangeListener_121, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
