package agent;

/**
 * Exposes the build version under "buildVersion", read once at construction.
 */
public final class BuildVersionProperty extends DeviceProperty {

    public BuildVersionProperty() {
        super("buildVersion", new PropertyValue(DeviceUtils.getBuildVersion()));
    }

}
