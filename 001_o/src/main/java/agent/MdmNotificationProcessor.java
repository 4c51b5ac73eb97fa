package agent;

import android.content.Context;

/** Another name the callers use for {@link o.PayloadProcessor}: applies a check-in response. */
public class MdmNotificationProcessor extends o.PayloadProcessor {

    public MdmNotificationProcessor(String response, Context context) {
        super(response, context);
    }
}
