/*
 * Reports tempSensors as a list of the names of the sensors HardwareInfoProvider lists as
 * available. When none are listed, the list is empty.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class TempSensorsItem extends ReportItem {
    public TempSensorsItem() {
        super("tempSensors", new ListValue(buildSensorList()));
    }

    private static List<JsonNode> buildSensorList() {
        List<JsonNode> sensors = new ArrayList<>();

        for (SensorKind info : HardwareInfoProvider.getInstance().availableSensors()) {
            sensors.add(new StringValue(info.name));
        }

        return sensors;
    }
}
