/*
 * Tests whether an integer has a match by checking that a nested read lookup returns non-null; the
 * private constructor leaves INSTANCE as the sole instance.
 */
package o;

final class addPackagesToForceStopBlackList implements NetworkStats {
    static final NetworkStats INSTANCE = new addPackagesToForceStopBlackList();

    private addPackagesToForceStopBlackList() {
    }

    @Override
    public final boolean write(int i) {
        return addPackagesToClearDataBlackList.CustomActionResultReceiver.RemoteActionCompatParcelizer.read(i) != null;
    }
}
