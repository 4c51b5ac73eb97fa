/*
 * Records the key "isOnLauncher" with a constant true value rather than a measured one.
 */
package o;

public final class EnterpriseBillingProfile extends DeviceProperty {
    public EnterpriseBillingProfile() {
        super("isOnLauncher", new AdvancedRestrictionPolicy(Boolean.TRUE));
    }
}
