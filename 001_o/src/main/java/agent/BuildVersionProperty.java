/*
 * Exposes the device build version as a string property named buildVersion, read once at
 * construction.
 */
package agent;

import o.DeviceProperty;
import o.StringValue;

public final class BuildVersionProperty extends DeviceProperty {

    public BuildVersionProperty() {
        super("buildVersion", new StringValue(DeviceUtils.getBuildVersion()));
    }

}
