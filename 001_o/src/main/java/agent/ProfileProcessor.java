package agent;

import android.content.Context;

/** Another name the callers use for {@link o.PayloadProcessor}: applies a check-in response. */
public class ProfileProcessor extends o.PayloadProcessor {

    public ProfileProcessor(String response, Context context) {
        super(response, context);
    }
}
