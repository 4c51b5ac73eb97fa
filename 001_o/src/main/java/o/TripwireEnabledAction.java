package o;

import java.security.PrivilegedAction;

/**
 * Reads whether the stream library's tripwire is switched on (the system property
 * {@code org.openjdk.java.util.stream.tripwire}); {@link TripwireLogger} runs it once, privileged.
 */
final class TripwireEnabledAction implements PrivilegedAction<Boolean> {
    static final TripwireEnabledAction INSTANCE = new TripwireEnabledAction();

    private TripwireEnabledAction() {
    }

    @Override
    public Boolean run() {
        return Boolean.valueOf(Boolean.getBoolean("org.openjdk.java.util.stream.tripwire"));
    }
}
