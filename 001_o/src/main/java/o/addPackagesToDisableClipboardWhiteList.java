/*
 * Tests whether an integer has a match by checking that a nested forNumber lookup returns
 * non-null; the private constructor leaves INSTANCE as the sole instance.
 */
package o;

final class addPackagesToDisableClipboardWhiteList implements NetworkStats {
    static final NetworkStats INSTANCE = new addPackagesToDisableClipboardWhiteList();

    private addPackagesToDisableClipboardWhiteList() {
    }

    @Override
    public final boolean write(int i) {
        return addPackageToBatteryOptimizationWhiteList.MediaDescriptionCompat.IconCompatParcelizer.forNumber(i) != null;
    }
}
