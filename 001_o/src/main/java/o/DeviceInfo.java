package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import common.SerialNumberProvider;

/** Facts about this device: context and stored id, serial number, model and brand. */
public class DeviceInfo {

    public static Context context() {
        return DeviceState.getContext();
    }

    public static int deviceId() {
        return DeviceState.getDeviceId();
    }

    public static String getSerialNumber() {
        return SerialNumberProvider.getSerialNumber();
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /** Ktc on boards that run the KTC system service, otherwise the plain agent. */
    public DeviceBrand getBrand() {
        try {
            context().getPackageManager().getApplicationInfo("com.galtalin.main.service", 0);
            return DeviceBrand.Ktc;
        }
        catch (PackageManager.NameNotFoundException e) {
            return DeviceBrand.Agent;
        }
    }

    /** The board's model name ({@link common.DeviceInfoSource}); Failure on a board without one. */
    public Result<String> write() {
        return common.DeviceInfoSource.getInstance().productName();
    }
}
