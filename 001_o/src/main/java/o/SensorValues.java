package o;

import java.util.ArrayList;
import java.util.List;

/** Hardware readings as report values. */
public final class SensorValues {

    private SensorValues() {
    }

    /** Each reading as a float value of the report, in order; no readings (null) give null. */
    public static List<RootDetector> toList(float[] readings) {
        if (readings == null) {
            return null;
        }
        List<RootDetector> values = new ArrayList<>(readings.length);
        for (float reading : readings) {
            values.add(new RootDetector(reading));
        }
        return values;
    }
}
