package core;

import android.content.Context;

/** Power management on a Ktc board with Android 8. No code for it is in the build: see {@link DefaultPayloadHandler}. */
public class LegacyPayloadHandler extends DefaultPayloadHandler {

    public LegacyPayloadHandler(Context context, String payload) {
        super(context, payload);
    }
}
