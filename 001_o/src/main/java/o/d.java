/*
 * Holds a native peer handle. Loading the class loads the library and runs i(), each instance gets
 * its handle from e(), and finalize releases the handle through c().
 */
package o;

public final class d {
    private native long e();

    private native void c(long peer);

    public final native int a(b handle);

    public final native long d(long value);

    public final native void b(int first, int second, int third);

    static {
        System.loadLibrary("aa069f");
        i();
    }

    private static native void i();
    public long peer = e();

    @Override
    protected final void finalize() {
        synchronized (this) {
            // Checking for zero under the lock means c runs at most once for each handle.
            if (this.peer != 0) {
                c(this.peer);
                this.peer = 0L;
            }
        }
    }
}
