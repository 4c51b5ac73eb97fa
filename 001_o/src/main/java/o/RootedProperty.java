/*
 * Records under "isRooted" the result of RootDetector.isRooted(), taken at construction.
 */
package o;

public final class RootedProperty extends DeviceProperty {
    public RootedProperty() {
        super("isRooted", new AdvancedRestrictionPolicy(Boolean.valueOf(RootDetector.isRooted())));
    }
}
