package core;

/** Applies a WifiKnobSet payload: hands its JSON text to {@link o.WifiPayloadSender}, which reports start and finish. */
public final class WifiHandler {

    public WifiHandler(String payload) {
        new o.WifiPayloadSender(payload);
    }
}
