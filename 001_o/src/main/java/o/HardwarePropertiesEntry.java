package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Report entry that groups CPU temperature, battery temperature and fan speed readings from
 * HardwareInfo.
 */
public final class HardwarePropertiesEntry extends ReportEntry {

    public HardwarePropertiesEntry() {
        super("hardwareProperties", new JsonObjectNode(buildSensors()));
    }

    /**
     * The readings are fetched once, when the entry is constructed.
     */
    private static List<ReportEntry> buildSensors() {
        List<ReportEntry> sensors = new ArrayList<>();
        sensors.add(new ReportEntry("CPU Temp", new ListValue(SensorValues.toList(HardwareInfoProvider.getInstance().cpuTemperatures()))));
        sensors.add(new ReportEntry("Battery Temp", new ListValue(SensorValues.toList(HardwareInfoProvider.getInstance().batteryTemperatures()))));
        sensors.add(new ReportEntry("Fan speeds", new ListValue(SensorValues.toList(HardwareInfoProvider.getInstance().fanSpeeds()))));
        return sensors;
    }
}
