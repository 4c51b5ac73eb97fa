/*
 * Reads device temperatures and fan speeds through HardwarePropertiesManager. Every query first
 * checks DeviceUtils.hasHardwarePropertiesAccess, and a public getter returns null instead of
 * calling the platform when that check fails. availableSensors probes each temperature type in
 * turn and records in a bit mask which ones returned a non-empty array. It then turns the mask
 * into SensorKind values in CPU, GPU, battery, body order.
 */
package o;

import android.content.Context;
import android.os.HardwarePropertiesManager;

import java.util.ArrayList;
import java.util.List;

public final class HardwareSensors extends HardwareInfoProvider {
    private final Context context;
    private final HardwarePropertiesManager hardwarePropertiesManager;

    public HardwareSensors() {
        super();
        this.context = AppContext.get();
        this.hardwarePropertiesManager = (HardwarePropertiesManager)this.context.getSystemService("hardware_properties");
    }

    /**
     * Returns null without access. Otherwise it returns the platform array, which can still be
     * empty.
     */
    public final float[] cpuTemperatures() {
        if(!DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
            return null;
        }

        return this.hardwarePropertiesManager.getDeviceTemperatures(0, 0);
    }

    public final List<SensorKind> availableSensors() {
        List<SensorKind> sensors = new ArrayList<>();
        // bit 1 CPU, 2 GPU, 4 battery, 8 body
        int flags;
        // Without access the mask stays 0 and the method returns an empty list, not null.
        if(DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
            float[] cpu = this.cpuTemperatures();
            // An empty array counts the same as null, so a type that reports no readings is
            // treated as not available.
            if(cpu != null && cpu.length > 0) {
                flags = 1;
            }
            else {
                flags = 0;
            }

            float[] gpu;
            // Access is checked again before each type, so a check that fails partway leaves the
            // later bits unset while keeping those already found.
            if(DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
                gpu = this.hardwarePropertiesManager.getDeviceTemperatures(1, 0);
            }
            else {
                gpu = null;
            }

            if(gpu != null && gpu.length > 0) {
                flags |= 2;
            }

            float[] battery;
            if(DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
                battery = this.hardwarePropertiesManager.getDeviceTemperatures(2, 0);
            }
            else {
                battery = null;
            }

            if(battery != null && battery.length > 0) {
                flags |= 4;
            }

            float[] body = null;
            if(DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
                body = this.hardwarePropertiesManager.getDeviceTemperatures(3, 0);
            }

            if(body != null && body.length > 0) {
                flags |= 8;
            }
        }
        else {
            flags = 0;
        }

        // Worked example: if the CPU and battery arrays are non-empty, flags is 1|4 = 5, and the
        // result is [Cpu, Battery].
        if((flags & 1) == 1) {
            sensors.add(SensorKind.Cpu);
        }

        if((flags & 2) == 2) {
            sensors.add(SensorKind.Gpu);
        }

        if((flags & 4) == 4) {
            sensors.add(SensorKind.Battery);
        }

        if((flags & 8) == 8) {
            sensors.add(SensorKind.Body);
        }

        return sensors;
    }

    /**
     * Queries the same type as the battery probe in availableSensors, and returns null without
     * access.
     */
    public final float[] batteryTemperatures() {
        if(!DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
            return null;
        }

        return this.hardwarePropertiesManager.getDeviceTemperatures(2, 0);
    }

    /**
     * Returns null without access. Otherwise it returns whatever getFanSpeeds reports.
     */
    public final float[] fanSpeeds() {
        if(!DeviceUtils.hasHardwarePropertiesAccess(this.context)) {
            return null;
        }

        return this.hardwarePropertiesManager.getFanSpeeds();
    }
}
