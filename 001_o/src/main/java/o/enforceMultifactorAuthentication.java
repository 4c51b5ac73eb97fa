/*
 * Provides a shared instance whose read() returns a getEnforceAuthForContainer taken from a
 * wrapped supplier. The static write() reads that value from the shared instance and returns one
 * boolean from it. The no-argument constructor builds the supplier by passing a new getNetworkSSID
 * through getAppPackageNamesAllBlackLists.write and then RemoteActionCompatParcelizer.
 */
package o;

public final class enforceMultifactorAuthentication implements getAppSignaturesAllWhiteLists {
    private static enforceMultifactorAuthentication INSTANCE = new enforceMultifactorAuthentication();
    private final getAppSignaturesAllWhiteLists<getEnforceAuthForContainer> supplier;

    public static boolean write() {
        return ((getEnforceAuthForContainer) INSTANCE.read()).MediaBrowserCompat$CustomActionResultReceiver();
    }

    private enforceMultifactorAuthentication(getAppSignaturesAllWhiteLists<getEnforceAuthForContainer> source) {
        this.supplier = getAppPackageNamesAllBlackLists.RemoteActionCompatParcelizer(source);
    }

    public enforceMultifactorAuthentication() {
        this(getAppPackageNamesAllBlackLists.write(new getNetworkSSID()));
    }

    @Override
    public final Object read() {
        return (getEnforceAuthForContainer) this.supplier.read();
    }
}
