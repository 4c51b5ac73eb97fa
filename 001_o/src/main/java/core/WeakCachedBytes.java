/*
 * Byte holder that builds its bytes lazily through createBytes and caches them behind a weak
 * reference, so they are rebuilt once collected.
 */
package core;

import java.lang.ref.WeakReference;

abstract class WeakCachedBytes extends ByteArrayHolder {
    private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    /**
     * Starts as a shared reference to null, so the first getBytes call always builds.
     */
    private WeakReference<byte[]> cache = EMPTY_REF;

    protected abstract byte[] createBytes();

    WeakCachedBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        byte[] bytes;
        // Synchronized so concurrent callers do not both build; the local variable keeps the bytes
        // strongly reachable until they are returned.
        synchronized (this) {
            bytes = this.cache.get();
            if (bytes == null) {
                bytes = createBytes();
                this.cache = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
