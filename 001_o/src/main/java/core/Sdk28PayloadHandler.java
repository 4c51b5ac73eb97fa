package core;

import android.content.Context;

/** Power management on a Ktc board with Android 9. No code for it is in the build: see {@link DefaultPayloadHandler}. */
public class Sdk28PayloadHandler extends DefaultPayloadHandler {

    public Sdk28PayloadHandler(Context context, String payload) {
        super(context, payload);
    }
}
