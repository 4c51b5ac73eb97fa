package common;

import android.content.Context;

/** Another name the callers use for {@link o.PayloadProcessor}: applies a check-in response. */
public class PayloadProcessor extends o.PayloadProcessor {

    public PayloadProcessor(String response, Context context) {
        super(response, context);
    }
}
