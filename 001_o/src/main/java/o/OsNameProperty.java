/*
 * Reports the OS name under the key osName, read once at construction.
 */
package o;

public final class OsNameProperty extends DeviceProperty {
    public OsNameProperty() {
        super("osName", new StringValue(DeviceUtils.getOsName()));
    }
}
