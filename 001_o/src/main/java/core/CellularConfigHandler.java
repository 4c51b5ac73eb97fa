package core;

/** Applies a CellularConfigKnobSet payload: hands its JSON text to {@link agent.CellularPayload}, which reports start and finish. */
public final class CellularConfigHandler {

    public CellularConfigHandler(String payload) {
        new agent.CellularPayload(payload);
    }
}
