package core;

/**
 * StaticIpKnobSet: its parser (o/StaticIpPayload.2.java) is not in the build yet, see
 * {@link DefaultPayloadHandler}.
 */
public class StaticIpHandler extends DefaultPayloadHandler {

    public StaticIpHandler(String payload) {
        super(AppContext.get(), payload, 13);
        run();
    }
}
