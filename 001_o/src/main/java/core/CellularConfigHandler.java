package core;

/**
 * Applies a CellularConfigKnobSet payload: hands it to {@link agent.CellularPayload}, which reports
 * start and finish. That class reads a whole payload, so the parameters are put back into one.
 */
public final class CellularConfigHandler {

    public CellularConfigHandler(String payload) {
        new agent.CellularPayload(GlobalHttpProxyHandler.envelope("CellularConfigKnobSet", payload));
    }
}
