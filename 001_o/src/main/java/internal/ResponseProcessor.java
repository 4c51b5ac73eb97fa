package internal;

import android.content.Context;

/** Another name the callers use for the check-in response processing ({@link o.ConfigurationApplier}). */
public class ResponseProcessor extends o.ConfigurationApplier {

    public ResponseProcessor(String response, Context context) {
        super(response, context);
    }
}
