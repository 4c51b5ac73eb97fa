package harness;

import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's wallpaper service (Robolectric's own shadow needs classes of a newer
 * Android than the one the tests run on): keeps the wallpaper resource set; clearing it gives the
 * system's default back (0).
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {
    private int wallpaperResource;
    private android.graphics.Bitmap wallpaperBitmap;

    @Implementation
    protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
    }

    @Implementation
    protected void setResource(int resid) {
        wallpaperResource = resid;
    }

    @Implementation
    protected int setResource(int resid, int which) {
        wallpaperResource = resid;
        return 1;
    }

    @Implementation
    protected void clear() {
        wallpaperResource = 0;
        wallpaperBitmap = null;
    }

    @Implementation
    protected void clear(int which) {
        wallpaperResource = 0;
    }

    @Implementation
    protected void forgetLoadedWallpaper() {
    }

    @Implementation
    protected void setBitmap(android.graphics.Bitmap bitmap) {
        wallpaperBitmap = bitmap;
    }

    @Implementation
    protected int setBitmap(android.graphics.Bitmap bitmap, android.graphics.Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaperBitmap = bitmap;
        return 1;
    }

    /** The image set as the wallpaper (WallpaperKnobSet), null if none. */
    public android.graphics.Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    /** The resource id of the wallpaper set, 0 for the system's default. */
    public int getWallpaperResource() {
        return wallpaperResource;
    }
}
