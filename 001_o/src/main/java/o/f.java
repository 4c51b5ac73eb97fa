/*
 * Wraps a native peer handle that the package-private constructor receives. Loading the native
 * library and running the native i() happen once, at class initialization, before any instance
 * method can run. finalize hands the handle to c and clears it under the instance's lock.
 */
package o;

public final class f {
    public long peer;
    public int write;

    private native void c(long handle);

    static {
        System.loadLibrary("aa069f");
        i();
    }

    private static native void i();

    public final native int a(long handle);

    public final native String b();

    final native long e();

    public final native byte[] d();

    // Releases the native peer at most once.
    @Override
    protected final void finalize() {
        synchronized (this) {
            long peer = this.peer;
            if (peer != 0L) {
                c(peer);
                // Zeroing the handle makes any later finalize skip the release.
                this.peer = 0L;
            }
        }
    }

    f(long peer) {
        this.peer = peer;
    }
}
