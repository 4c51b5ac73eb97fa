/*
 * Singleton whose test, write, casts its argument to Integer and delegates to protect.
 * RemoteActionCompatParcelizer wraps this instance in InternalScreenShotHelper. The two
 * one-argument methods pair it with a non-null other through access$302, differing only in the
 * flag 0 or 1.
 */
package o;

import java.util.Objects;

public final class establish implements invokeScreenshot {
    public static final establish INSTANCE = new establish();

    private establish() {
    }

    @Override
    public final boolean write(Object obj) {
        // A non-Integer argument throws ClassCastException; null passes through the cast to
        // protect.
        return protect.MediaBrowserCompat$CustomActionResultReceiver((Integer) obj);
    }

    @Override
    public final invokeScreenshot RemoteActionCompatParcelizer() {
        return new InternalScreenShotHelper(this, 0);
    }

    @Override
    public final invokeScreenshot IconCompatParcelizer(invokeScreenshot other) {
        Objects.requireNonNull(other);
        return new access$302(this, other, 0);
    }

    @Override
    public final invokeScreenshot MediaBrowserCompat$CustomActionResultReceiver(invokeScreenshot other) {
        Objects.requireNonNull(other);
        return new access$302(this, other, 1);
    }
}
