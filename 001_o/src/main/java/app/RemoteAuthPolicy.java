/*
 * Four boolean flags: enforced, readable, remote actions enabled and writable.
 */
package app;

public interface RemoteAuthPolicy {
    public boolean isEnforced();

    public boolean isReadable();

    public boolean isRemoteActionEnabled();

    public boolean isWritable();
}
