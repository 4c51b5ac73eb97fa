package o;

import android.content.Context;

/** Another name the callers use for {@link PayloadProcessor}: applies a check-in response. */
public class SetupResponseHandler extends PayloadProcessor {

    public SetupResponseHandler(String response, Context context) {
        super(response, context);
    }
}
