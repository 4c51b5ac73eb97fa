package o;

import java.util.Map;

/** Another name the callers use for {@link ReceivedMessageData}. */
public class PushData extends ReceivedMessageData {

    public PushData(Map<String, String> values) {
        super(values);
    }
}
