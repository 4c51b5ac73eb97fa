package core;

import android.content.Context;

import app.OverrideVideoSourcesPayload;

/** Applies an OverrideVideoSourceKnobSet payload through {@link OverrideVideoSourcesPayload}. */
public class VideoSourceHandler {

    private final OverrideVideoSourcesPayload payload;

    public VideoSourceHandler(Context context, String payload) {
        this.payload = new OverrideVideoSourcesPayload(context, payload);
    }

    public void run() {
        payload.applyConfig();
    }
}
