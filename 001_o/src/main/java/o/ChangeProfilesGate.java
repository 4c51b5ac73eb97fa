/*
 * Writes the stored enabled flag through the device control service and reports whether that write
 * succeeded.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class ChangeProfilesGate
{
    private final boolean enabled;
    
    public ChangeProfilesGate(final boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * A Failure result gives false and a Success gives true. Any other Result subtype throws
     * NoWhenBranchMatchedException.
     */
    public final boolean isAllowed() {
        final Result<ControlResponse> result = DeviceServices.deviceControl().write(this.enabled);
        final boolean failed = result instanceof Result.Failure;
        final boolean allowed = true;
        if (failed) {
            return false;
        }
        if (!(result instanceof Result.Success)) {
            throw new NoWhenBranchMatchedException();
        }
        return allowed;
    }
}
