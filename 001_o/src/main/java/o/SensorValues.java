package o;

import java.util.List;

/** Hardware readings as report values. */
public final class SensorValues {

    private SensorValues() {
    }

    /** Each reading as a float value of the report, in order; no readings (null) give null. */
    public static List<WrappedValue> toList(float[] readings) {
        return readings == null ? null : DpcHelper.wrapFloats(readings);
    }
}
