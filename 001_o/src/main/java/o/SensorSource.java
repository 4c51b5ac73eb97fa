package o;

import java.util.List;

/**
 * A source of device temperature readings: which sensors it reads, their current values and the
 * limits the device gives for them (one value per sensor of a type, null when none can be read).
 */
public abstract class SensorSource {

    public abstract List<SensorType> getTypes();

    public abstract float[] getValues();

    public abstract float[] getMaxValues();

    public abstract float[] getMinValues();
}
