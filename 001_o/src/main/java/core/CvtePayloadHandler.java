package core;

import android.content.Context;

/** Power management on a Cvte board. No code for it is in the build: see {@link DefaultPayloadHandler}. */
public class CvtePayloadHandler extends DefaultPayloadHandler {

    public CvtePayloadHandler(Context context, String payload) {
        super(context, payload);
    }
}
