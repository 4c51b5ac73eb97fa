/*
 * Wraps one input source and reads its boolean value from the shared VPN context store, where the
 * lookup yields either a failure or a success result.
 */
package o;

import common.InputSource;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class ConnectionSource {
    private final InputSource source;

    public ConnectionSource(InputSource source) {
        NullChecks.checkNotNull(source, "source");
        this.source = source;
    }

    // Null when the lookup failed.
    public final Boolean getBoolean() {
        Result result = VpnContextStore.getInstance().lookup(this.source);
        Boolean value;
        if (result instanceof Result.Failure) {
            value = null;
        } else {
            // Any result that is neither failure nor success throws rather than silently returning
            // null.
            if (!(result instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            // The cast throws ClassCastException if the stored value is not a Boolean.
            value = (Boolean) ((Result.Success) result).value;
        }
        return value;
    }
}
