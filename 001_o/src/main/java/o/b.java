/*
 * Java side of a native object. Loading the class loads a native library and runs the static
 * native d. Each instance stores in peer the handle returned by a, and the three-argument
 * constructor then passes its two ints to f and its string to g. finalize, holding the instance
 * lock, passes a non-zero peer to b and then sets it to 0, so each handle is passed at most once.
 */
package o;

public final class b {
    static {
        System.loadLibrary("aa069f");
        b.d();
    }

    public b() {
        super();
        this.peer = this.a();
    }

    public b(int first, int second, String text) {
        this();
        this.f(first, second);
        this.g(text);
    }

    private native long a();

    private native void f(int first, int second);

    private static native void d();

    private native void b(long handle);

    private native void g(String text);

    public final native void c(byte[] data);

    public final native void e(int first, int second, int third, int fourth);

    protected final void finalize() {
        synchronized(this) {
            long handle = this.peer;
            if(handle != 0L) {
                this.b(handle);
                this.peer = 0L;
            }
        }
    }

    // Handle of the native counterpart, 0 once released
    private long peer;
    private Object data;
}
