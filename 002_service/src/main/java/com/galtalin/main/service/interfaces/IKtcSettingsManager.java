package com.galtalin.main.service.interfaces;

import com.galtalin.main.service.callbacks.KtcSettingChangeCallback;

/**
 * Dates, times, versions and memory sizes all cross this interface as Strings, in both directions,
 * so callers must agree on their text format.
 */
public interface IKtcSettingsManager {
    
    // 设置密码，返回密码是否设置成功
    public boolean setPassword(String confirmPasswrod);
    // 获得开机密码
    public String getPassword();
    // 获得序列号
    public String getSerialNumber();
    // 获得年月日
    public String getDate();
    // 获得时分秒
    public String getTime();
    
    
    // 获取主板\触摸屏\安卓系统
    public String getDeviceType();
    public String getTouchBoxFirmwareVersion();
    public String getAndroidVersion();
    
    
    // 获得Rom内存容量
    public String getRomMemory(String i);
    // 获得Ram内存容量
    public String getRamMemory(String i);
    // 获得Rom可用内存容量
    public String getRomFreememory(String i);
    // 获得Ram可用内存容量
    public String getRamFreememory(String i);
    
    
    // 是否open wake on lan
    public boolean isWakeOnLanOpen();
    
    /**
     * Takes no arguments and returns nothing, as does setShutDownImm below, so callers get no
     * success result to check.
     */
    public void setBootImm();
    
    public void setShutDownImm();
    
    // 设置 wake on lan
    public void setWakeOnLan(boolean isCustomer);
    
    // 获得自动开机时间
    public String getAutoPowerOnTime();
    
    // 获得自动关机时间
    public String getAutoPowerOffTime();
    
    // 获得系统版本
    public String getSystemVersion();
    
    // 是否自动开机
    public boolean isAutoPower();
    
    // 设置密码为空
    public void setPasswordEmpty();
    
    // 密码是否为空
    public boolean isPasswordEmpty();
    
    // usb是否包含某个设备
    public boolean isUsbContain(int vid, int pid);

    // 设置自动开机时间
    public void setAutoPowerOnTime(String time);

    // 设置自动关机时间
    public void setAutoPowerOffTime(String time);

    // 设置自动开机
    public void setAutoPower(boolean isAutoPower);
    
    // 设置日期
    public void setDate(String date);
    
    // 设置时间
    public void setTime(String time);
    
    // 是否为24小时模式
    public boolean is24Hours();
    
    // 设置24小时模式
    public void set24Hours(boolean is24Hours);

    // 设置是否自动设置时间
    public void setAutoSetTime(boolean isAutoSetTime);
    
    // 是否自动设置时间
    public boolean isAutoSetTime();
    
    // 设置浮动菜单
    public void setFloatmenuEnable(boolean isCustomer);
    
    // 是否开启浮动菜单
    public boolean isFloatmenuEnable();
    
    //设置节能
    public void setEnergyEnable(boolean isCustomer);
    
    //是否开启节能
    public boolean isEnergyEnable();
    
    // 获得分辨率
    public String getResolution();
    
    // 获得设备名称
    public String getDeviceName();
    
    // 设置触摸关机
    public void touchShutdown();
    
    public void setEventInfo(int state);
    
    //是否底部导航栏开启
    public boolean isBottomBarEnable();
    
    //设置底部导航栏
    public void setBottomBarEnable(boolean isCustomer);
    
    //设置是否开启 pctouch
    public void setPctouchEnable(boolean isCustomer);
    
    //是否开启pctouch
    public boolean isPctouchEnable();
    
    //设置是否 pctouch 侧边栏
    public void setSideGestureEnable(boolean isCustomer);
    
    //是否开启pctouch侧边栏
    public boolean isSideGestureEnable();
    
    //设置是否开启手势
    public void setGestureEnable(boolean isCustomer);
    
    //是否开启手势
    public boolean isGestureEnable();
    
    //获得超级密码
    public String getSuperPassword();
    
    /**
     * Each lock below is a setter taking isLocked paired with a matching is...Enable getter.
     */
    public void setKeypadlockEnable(boolean isLocked);
    
    public boolean isKeypadlockEnable();
    
    public void setTouchlockEnable(boolean isLocked);
    
    public boolean isTouchlockEnable();
    
    public void setRemotelockEnable(boolean isLocked);
    
    public boolean isRemotelockEnable();
    
    public void setBootlockEnable(boolean isLocked);
    
    public boolean isBootlockEnable();
    
    public void setBurnlockEnable(boolean isLocked);
    
    public boolean isBurnlockEnable();

    /**
     * Adds one callback per call; unRegisterChangeListener takes none, so callbacks can only be
     * released together, never one at a time.
     */
    void registerChangeListener(KtcSettingChangeCallback changeListener);
	void unRegisterChangeListener();
}
