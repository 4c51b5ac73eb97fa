/*
 * A collection whose items sit behind a native handle held in peer. The size comes straight from
 * native code. Iteration starts at the first item's handle from b, wrapped in an f and passed to
 * PeerIterator. finalize releases the handle through c and sets peer to 0. The static initializer
 * loads the native library before d runs.
 */
package o;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class i extends AbstractCollection<f> {
    private long peer;

    private static native void d();

    // Returns the native handle of the first item, or 0 when there is none
    private native long b(long peer);

    @Override
    public final native int size();

    // Releases the native peer
    private native void c(long peer);

    public i(long peer) {
        this.peer = peer;
    }

    @Override
    public final Iterator<f> iterator() {
        long peer = this.peer;
        long first = b(peer);
        // A first handle of 0 means there are no items, so the iterator is built with null.
        return first == 0 ? new PeerIterator(null) : new PeerIterator(new f(first));
    }

    @Override
    protected final void finalize() {
        // The lock and the reset to 0 make sure the native handle is released at most once.
        synchronized (this) {
            long peer = this.peer;
            if (peer != 0) {
                c(peer);
                this.peer = 0;
            }
        }
    }

    static {
        System.loadLibrary("aa069f");
        // d is native, so it can only run after loadLibrary has bound the library.
        d();
    }
}
