package core;

import android.content.Context;

/**
 * OverrideVideoSourceKnobSet: its code (app/OverrideVideoSourcesPayload.kt) is not in the build
 * yet, see {@link DefaultPayloadHandler}.
 */
public class VideoSourceHandler extends DefaultPayloadHandler {

    public VideoSourceHandler(Context context, String payload) {
        super(context, payload, 21);
    }
}
