/*
 * Publishes the IMEI from DeviceUtils.readImei under the key "imei", read once at construction.
 */
package o;

public final class ImeiProperty extends DeviceProperty {
    public ImeiProperty() {
        super("imei", new StringValue(DeviceUtils.readImei(AppContext.get())));
    }
}
