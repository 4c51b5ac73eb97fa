/*
 * Gives each thread its own ThreadState, created on that thread's first get.
 */
package common;

final class CredentialStorageLocal extends ThreadLocal<ThreadState> {
    CredentialStorageLocal() {
    }

    @Override // java.lang.ThreadLocal
    protected final ThreadState initialValue() {
        return new ThreadState();
    }
}
