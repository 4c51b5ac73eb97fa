package o;

import java.util.List;

/**
 * The device's hardware readings (temperatures, fan speeds) and the temperature sensors that give
 * readings; {@link HardwareSensors} reads them from the hardware properties service.
 */
public abstract class HardwareInfoProvider {

    private static HardwareInfoProvider instance;

    public static synchronized HardwareInfoProvider getInstance() {
        if (instance == null) {
            instance = new HardwareSensors();
        }
        return instance;
    }

    public abstract float[] cpuTemperatures();

    public abstract float[] batteryTemperatures();

    public abstract float[] fanSpeeds();

    public abstract List<SensorKind> availableSensors();
}
