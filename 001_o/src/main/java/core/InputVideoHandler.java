package core;

import android.content.Context;

import app.VideoSettingsPayload;

/** Applies an InputVideoSettingsKnobSet payload through {@link VideoSettingsPayload}. */
public final class InputVideoHandler {

    private final VideoSettingsPayload payload;

    public InputVideoHandler(Context context, String payload) {
        this.payload = new VideoSettingsPayload(context, payload);
    }

    public void run() {
        payload.process();
    }
}
