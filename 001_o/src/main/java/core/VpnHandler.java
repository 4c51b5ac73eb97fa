package core;

/** Applies a VpnKnobSet payload: hands its JSON text to {@link internal.VpnPackagePayload}, which reports start and finish. */
public final class VpnHandler {

    public VpnHandler(String payload) {
        new internal.VpnPackagePayload(payload);
    }
}
