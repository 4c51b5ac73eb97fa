/*
 * Holds a flag, read once when the class loads inside a privileged action, that tells whether
 * tripwire logging is on, and a helper that always throws.
 */
package o;

import java.security.AccessController;

public abstract class TripwireLogger {

    // Whether tripwire logging is enabled, read once under privileged access
    public static final boolean supported;

    static {
        Boolean bool = (Boolean) AccessController.doPrivileged(TripwireEnabledAction.INSTANCE);
        supported = bool.booleanValue();
    }

    TripwireLogger() {
    }

    /**
     * Never returns normally: it builds a message from the class and the given text, then throws
     * UnsupportedOperationException.
     */
    public static void logUnsupported(Class cls, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(cls);
        sb.append(" tripwire tripped but logging not supported: ");
        sb.append(str);
        throw new UnsupportedOperationException(sb.toString());
    }
}
