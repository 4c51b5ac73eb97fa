package core;

import android.content.Context;

/** WallpaperKnobSet: no code for it is in the build, see {@link DefaultPayloadHandler}. */
public class WallpaperHandler extends DefaultPayloadHandler {

    public WallpaperHandler(Context context, String payload) {
        super(context, payload, 15);
    }
}
