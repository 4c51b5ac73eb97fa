package o;

import android.content.Context;

/** Another name the callers use for the lost-mode alarm player ({@link common.LostModeSoundPlayer}). */
public class SoundController {

    public static void stop(Context context) {
        common.LostModeSoundPlayer.stop(context);
    }
}
