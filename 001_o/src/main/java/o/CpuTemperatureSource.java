/*
 * Reports the CPU temperature as a one-element reading parsed from the text the SDK helper
 * returns, while the maximum and minimum values come from the source passed to the constructor.
 */
package o;

import com.renvivex.sdk.SDKSystemInfoHelper;

import java.util.ArrayList;
import java.util.List;

public final class CpuTemperatureSource extends SensorSource {
    private SensorSource delegate;

    public CpuTemperatureSource(final SensorSource delegate) {
        this.delegate = delegate;
    }

    @Override public final List<SensorType> getTypes() {
        final List<SensorType> rv = new ArrayList<>();
        rv.add(SensorType.Cpu);
        return rv;
    }

    @Override public final float[] getValues() {
        String cpuTemperature = SDKSystemInfoHelper.I.getCpuTemperature();
        float[] rv;
        try {
            float value = Float.parseFloat(cpuTemperature);
            rv = new float[1];
            rv[0] = value;
            return rv;
        } catch (NumberFormatException e) {
            // Text that does not parse as a float gives null instead of an array, so the caller
            // gets no reading rather than a default.
            return null;
        }
    }

    @Override public final float[] getMaxValues() {
        return delegate.getMaxValues();
    }

    @Override public final float[] getMinValues() {
        return delegate.getMinValues();
    }
}
