/*
 * Device command that sets the video output resolution and the audio mute state from intent extras
 * "resolution" and "mute". readExtras must run before execute. execute parses the resolution,
 * applies it through MediaControllers.video(), and then mutes or unmutes audio. finish() is called
 * whether this works or throws.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class SetOutputVideoAction extends DeviceCommand {
    private Boolean mute;
    private String resolution;

    public SetOutputVideoAction() {
        super("SetOutputVideoAction");
    }

    @Override
    public final void readExtras(Intent intent) {
        this.resolution = intent.getStringExtra("resolution");
        this.mute = IntentExtras.getBoolean(intent, "mute");
    }

    @Override
    public final void execute(Context context) {
        try {
            ResolutionParser parser = ResolutionParser.INSTANCE;
            Resolution parsed = ResolutionParser.parse(this.resolution);
            OutputVideoRequest request = new OutputVideoRequest(parsed);
            MediaControllers.video().setOutput(request.settings);
            // A missing "mute" extra leaves this null and unboxing throws. The video output is
            // already set by then, but audio stays unchanged and the catch still finishes.
            if (this.mute.booleanValue()) {
                MediaControllers.audio().mute();
            } else {
                MediaControllers.audio().unmute();
            }
            finish();
        } catch (Exception e) {
            // Any failure, from parsing onward, ends the command the same way as success, with no
            // error passed on.
            finish();
        }
    }
}
