package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that forwards source, HDMI and power requests to the IKtcSource binder
 * taken from KTC_SERVICE. Each method catches only RemoteException, prints it and returns its own
 * default. Unlike KtcPictureManager, it registers no listener.
 */
public class KtcSourceManager {

    /**
     * Read only during the first getInstance call. Later changes do not rebind.
     */
    public static String KTC_SERVICE="ktc_service";
    private static IKtcSource mKtcSourceService = null;
    private static volatile KtcSourceManager mKtcSourceManager = null;

    /**
     * 私有构造函数
     */
    private KtcSourceManager(){ }

    /**
     * 获取单例
     */
    public static KtcSourceManager getInstance() {
        // Binding happens inside the lock before the instance is stored, so it runs once per
        // process. A lookup that throws because the service is not registered yet leaves no
        // instance, so a later call binds again.
        if (mKtcSourceManager == null) {
            synchronized (KtcSourceManager.class) {
                if (mKtcSourceManager == null) {
                    bindKtcSourceService();
                    mKtcSourceManager = new KtcSourceManager();
                }
            }
        }
        return mKtcSourceManager;
    }

    /**
     * Precondition: the KTC_SERVICE binder must already be registered. Only RemoteException is
     * caught.
     */
    private static void bindKtcSourceService(){
        IBinder b = ServiceManager.getService(KTC_SERVICE);
        try {
            mKtcSourceService = IKtcService.Stub.asInterface(b).getKtcSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前信号源
     * @param source 设置的信号源
     * @return  false ：数据错误或设置失败  true ： 成功
     */
    public boolean setSource(String source) {
        // 记录调用栈，便于追踪切换信号源的调用方
        Log.e("KtcSourceManager",Log.getStackTraceString(new Throwable()));
        // false covers both a remote exception and the service rejecting the source.
        boolean result = false;
        try {
            result =  mKtcSourceService.setSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置无信号待机时间
     * @param time ： 待机时间 以秒计
     * @return false ：设置失败  true ： 成功
     */
    public boolean setShutdownTimeForNosignal(int time){
        boolean result = false;
        try {
            result = mKtcSourceService.setShutdownTimeForNosignal(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取无信号待机时间
     * @return  待机时间 以秒计，查询失败返回 0
     */
    public int getShutdownTimeForNosignal(){
        // 0 is returned when the remote call throws, so a failed read looks like a zero timeout.
        int result = 0;
        try {
            result = mKtcSourceService.getShutdownTimeForNosignal();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置信号源自动跳转
     * @param value ： 是否开启自动跳转
     * @return false ：设置失败  true ： 成功
     */
    public boolean setSourceAutoJump(boolean value){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourceAutoJump(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取信号源自动跳转
     * @return 自动跳转开关状态，查询失败返回 false
     */
    public boolean getSourceAutoJump(){
        boolean result = false;
        try {
            result = mKtcSourceService.getSourceAutoJump();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改信号源名称

     * @param source ： 信号源
     * @param nameInfo ： 要设置的修改信号源名称
     * @return false ：修改失败  true ： 成功

     */
    public boolean setSourceName(String source,String nameInfo){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourceName(source,nameInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询所有信号源名称

     * @return null/empty ： 查询名称错误

     *  Map<String, String>  信号源与名称的对应关系

     */
    public Map<String,String> getSourceName(){
        // The empty map is returned only when the remote call throws. On success it is replaced by
        // whatever the service returns, which the doc above allows to be null, so callers must
        // check for both null and empty. getSourcePriority and getSourceLock behave the same way.
        Map<String,String> result = new HashMap<>();
        try {
            result = mKtcSourceService.getSourceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询来源信号源名称

     * @param source ： 信号源名称
     * @return null/empty ： 查询名称错误

     *  名称
     */
    public String getSourceNameBySource(String source){
        // On a remote exception the caller gets back the argument it passed in, never null. On
        // success the service's value is returned as it is.
        String result = source;
        try {
            result = mKtcSourceService.getSourceNameBySource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 来源信号源设置优先级
     * @param mapInfo 优先顺序信息
     * @return false ：设置优先级错误  true ： 成功
     */
    public boolean setSourcePriority(Map<String,String> mapInfo){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourcePriority(mapInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取信号源优先级
     * @return null/empty ： 查询优先级错误

     *  有效优先级信息
     */
    public Map<String,String> getSourcePriority(){
        Map<String,String> result = new HashMap<>();
        try {
            result = mKtcSourceService.getSourcePriority();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 信号源锁
     * @param mapInfo 锁状态信息

     * @return false ：锁错误  true ： 成功
     */
    public boolean setSourceLock(Map<String,String> mapInfo){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourceLock(mapInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 信号源锁获取
     * @return null/empty ： 查询锁情况错误

     *  锁信息,键值为当前 信号源 source;对应状态：是否锁定 lock
     */
    public Map<String,String> getSourceLock(){
        Map<String,String> result = new HashMap<>();
        try {
            result = mKtcSourceService.getSourceLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置对应信号源lock
     * @param source 源类型

     * @param lock 是否锁定
     * @return false ：设置锁错误  true ： 成功
     */
    public boolean setSourceLockBySource(String source,boolean lock){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourceLockBySource(source,lock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 查询对应信号源lock
     * @param source 源类型

     * @return 是否锁定，查询失败返回 false
     */
    public boolean getSourceLockBySource(String source){
        // false on failure, so a failed query reads as unlocked.
        boolean result = false;
        try {
            result = mKtcSourceService.getSourceLockBySource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置开机默认信号源
     * @param source 源类型

     * @return false ：设置错误  true ： 成功
     */
    public boolean setBootSource(String source){
        boolean result = false;
        try {
            result = mKtcSourceService.setBootSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取开机默认信号源
     * @return  信号源

     */
    public String getBootSource(){
        // "Android" is the fallback when the remote call throws. getCurrentSource and
        // getLastSource use the same fallback.
        String result = "Android";
        try {
            result = mKtcSourceService.getBootSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置HDMI输出版本

     * @param version 0 Auto;1 V2.0;2 V1.4
     * @return false ：设置错误  true ： 成功
     */
    public boolean setHDMIOUTVersion(int version){
        boolean result = false;
        try {
            result = mKtcSourceService.setHDMIOUTVersion(version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 查询HDMI输出版本
     * @return  版本号 0 Auto;1 V2.0;2 V1.4

     */
    public int getHDMIOUTVersion(){
        // 0 is both the failure default and the doc's "Auto", so a failed read cannot be told
        // apart from Auto. The same holds for getEDIDVersion.
        int result = 0;
        try {
            result = mKtcSourceService.getHDMIOUTVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置EDID版本
     * @param version  0 Auto;1 V2.0;2 V1.4
     * @return false ：设置错误  true ： 成功

     */
    public boolean setEDIDVersion(int version){
        boolean result = false;
        try {
            result = mKtcSourceService.setEDIDVersion(version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 查询EDID版本
     * @return  版本号 0 Auto;1 V2.0;2 V1.4

     */
    public int getEDIDVersion(){
        int result = 0;
        try {
            result = mKtcSourceService.getEDIDVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置HDMI CEC开关
     * @param status 开关
     * @return false ：设置错误  true ： 成功

     */
    public boolean setHDMICEC(boolean status){
        boolean result = false;
        try {
            result = mKtcSourceService.setHDMICEC(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取HDMI CEC开关状态
     * @return false/true 开关状态

     */
    public boolean getHDMICEC(){
        // false on failure, so a failed query reads as CEC off.
        boolean result = false;
        try {
            result = mKtcSourceService.getHDMICEC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前信号源
     * @return  信号源
     */
    public String getCurrentSource(){
        String result = "Android";
        try {
            result = mKtcSourceService.getCurrentSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;

    }
    /**
     * 获取上一次的信号源
     * @return  信号源
     */
    public  String getLastSource(){
        String result = "Android";
        try {
            result = mKtcSourceService.getLastSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     *  关机
     * @return  false ：失败  true ： 成功
     */
    public  boolean shutdown(){
        boolean result = false;
        try {
            // false also when the remote call throws, so a false result does not show that the
            // service was reached. reboot behaves the same way.
            result = mKtcSourceService.shutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**

     * 重启
     * @return  false ：失败  true ： 成功

     */
    public boolean reboot(){
        boolean result = false;
        try {
            result = mKtcSourceService.reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 信号源是否稳定
     * @param source 信号源
     * @return 是否稳定

     */
    public boolean isSignalStable(String source){
        boolean result = false;
        try {
            result = mKtcSourceService.isSignalStable(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 设置 OPS state
     * @param on_off 开启关闭 OPS state
     * @return false 设置opsState Failed

     * @return true 设置opsState Succed

     */
    public boolean setOPSState(boolean on_off){
        boolean result = false;
        try {
            result = mKtcSourceService.setOPSState(on_off);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     *VGA自适应功能
     * @return false 设置VAG自适应 Failed

     * @return true 设置VAG自适应 Succed

     */
    public boolean vgaAutoAdjust(){
        boolean result = false;
        try {
            result = mKtcSourceService.vgaAutoAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     *设置管理的Source控制器的可用状态
     * @param isEnable 可否使用
     * @return false 设置可用状态 Failed

     * @return true 设置可用状态 Succed

     */
    public boolean setSourceEnable(boolean isEnable){
        boolean result = false;
        try {
            result = mKtcSourceService.setSourceEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Nothing is returned, and a remote failure is only printed.
     */
    public void setSourceUITranslucent(boolean isOpen){
        try {
            mKtcSourceService.setSourceUITranslucent(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public boolean getSourceUITranslucent(){
        boolean result = false;
        try {
            result = mKtcSourceService.getSourceUITranslucent();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置CEC逻辑地址
     * @param port HDMI端口
     * @param mode  地址
     */
    public void setHdmiCECLogicAddr(int port, int mode) {
        try {
            // The method and parameter names differ from the service call: mode is passed as the
            // address argument.
            mKtcSourceService.setHdmiLogicalAddress(port,mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取CEC逻辑地址
     * @param port HDMI端口
     * @return  地址
     */
    public int getHdmiCECLogicAddr(int port) {
        // -1 rather than 0 on failure, so a failed query does not look like address 0.
        int result = -1;
        try {
            result = mKtcSourceService.getHdmiLogicalAddress(port);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取主板版本信息
     * @return 主板版本值
     */
    public int  getBoardVerVale(){
        int result = 0;
        try {
            // Forwards to the service's getBoardVerVaule and returns 0 on failure.
            result = mKtcSourceService.getBoardVerVaule();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取全志链路异常标示位
     * @return 标示位
     */
    public boolean  getHdmiTcFlag(){
        boolean result = false;
        try {
            result = mKtcSourceService.getHdmiTcFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 获取HDMI OUT固件版本
     * @return 版本号，查询失败返回 -1
     */
    public int getHdmioutFirmwareVersion(){
        // -1 on failure, unlike the 0 default used by most integer getters in this class.
        int result = -1;
        try {
            result = mKtcSourceService.getHdmioutFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 升级全志方案HDMI OUT固件
     * @return false ：失败  true ： 成功
     */
    public boolean setHdmiOutUpgrade(){
        boolean result = false;
        try {
            result = mKtcSourceService.setHdmiOutUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 判断是否存在 HDMIOUT接口--全志方案特有
    public boolean isExistHDMIOUTInterface(){
        // false on failure, so a failed query reads as no HDMIOUT interface.
        boolean result = false;
        try {
            result = mKtcSourceService.isExistHDMIOUTInterface();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}
