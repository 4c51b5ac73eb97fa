package core;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import java.util.Random;

import org.json.JSONObject;

/**
 * WallpaperKnobSet: downloads the image at the payload's imageUrl (the merge requires it) with the
 * app's network queue (the strict one when IgnoreSsl is false) and sets it as the wallpaper, reporting start, failure and finish to
 * PayloadApplicationReceiver like the other knob sets.
 */
public class WallpaperHandler extends DefaultPayloadHandler {

    public WallpaperHandler(Context context, String payload) {
        super(context, payload, 15);
    }

    @Override
    public void run() {
        final int payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        send("startPayloadAction", payloadUuid, null);
        String imageUrl;
        try {
            imageUrl = new JSONObject(payload).getString("imageUrl");
        } catch (Exception e) {
            done(payloadUuid, "WallpaperKnobSet: " + e.getMessage());
            return;
        }
        new o.RequestQueueManager(context);
        o.IxlabexAgentApplication.getInstance().addToRequestQueue(new ImageRequest(imageUrl, bitmap -> {
            try {
                WallpaperManager.getInstance(context).setBitmap(bitmap);
                done(payloadUuid, null);
            } catch (Exception e) {
                done(payloadUuid, "WallpaperKnobSet: the wallpaper was not set: " + e.getMessage());
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                error -> done(payloadUuid, "WallpaperKnobSet: the image was not downloaded from " + imageUrl)), "wallpaper", false);
    }

    private void done(int payloadUuid, String error) {
        if (error != null) {
            send("payloadFail", payloadUuid, error);
        }
        send("finishPayloadAction", payloadUuid, null);
    }
}
