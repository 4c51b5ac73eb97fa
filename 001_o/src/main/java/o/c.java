/*
 * Holds a shared singleton with a volatile running flag, which makes a write from one thread
 * visible to the others. The static initializer loads the screen_record library only when
 * BoardTypeUtils.isHISIMachine() is true. encode passes its bytes to the native a and returns its
 * int result.
 */
package o;

import com.renvivex.sdk.util.BoardTypeUtils;

public final class c {
    public static final c INSTANCE;
    public volatile boolean running;

    static {
        INSTANCE = new c();
        if(BoardTypeUtils.isHISIMachine()) {
            System.loadLibrary("screen_record");
        }
    }

    public static int encode(byte[] data) {
        return c.a(data);
    }

    public static native boolean c(int width, int height);

    public static native boolean d();

    private static native int a(byte[] data);
}
