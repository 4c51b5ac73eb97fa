/*
 * Captures the screen by calling SurfaceControl.screenshot through reflection at the display's
 * pixel size. During the capture the picture helper is switched to the VIDEO_AND_OSD shot type and
 * the gallery type, and both are restored afterwards. For admin requests, an image wider than
 * requested is scaled to 1920x1080. On a HISI board showing a non-Android source with the 4:3
 * solution active, the image can also be centred in a 4:3 band of a black 1920x1080 frame. A
 * failed capture yields null, and the post-processing steps are skipped.
 */
package com.renvivex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.BoardTypeUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

class InternalScreenShotHelper {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;

    private boolean mWillGenerateDirector = true;

    InternalScreenShotHelper() {

    }

    /**
     * Width and height come from the default display metrics. The letterbox step below runs only
     * when isNeededResize is false.
     */
    public Bitmap screenShot(Context context, boolean isNeededResize, boolean isFromAdmin) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return screenshotInner(context, metrics.widthPixels, metrics.heightPixels, isNeededResize, isFromAdmin);
    }

    private Bitmap screenshotInner(Context context, int width, int height, boolean isNeedResize, boolean isFromAdmin) {
        return screenshotInner(context, width, height, isNeedResize, isFromAdmin, SDKShotType.VIDEO_AND_OSD);
    }

    private Bitmap screenshotInner(Context context, int width, int height, boolean isNeedResize, boolean isFromAdmin, SDKShotType screenshotType) {
        // The shot type and gallery type stay overridden only for the capture; invokeScreenshot
        // catches Exception, so the restore calls below are reached on that path too.
        InternalPictureHelper.INSTANCE.setShotType(screenshotType);
        InternalPictureHelper.INSTANCE.setGalleryType();
        Bitmap bitmap = invokeScreenshot(width, height);
        InternalPictureHelper.INSTANCE.restoreShotType();
        InternalPictureHelper.INSTANCE.restoreGalleryType();
        if (bitmap != null && isFromAdmin) {
            int rawBitmapWidth = bitmap.getWidth();
            // For example, a 3840-pixel-wide capture for a 1920-pixel display is passed to
            // compressBitmap.
            if (rawBitmapWidth > width) {
                bitmap = compressBitmap(bitmap);
            }
        }
        if (bitmap != null && !isNeedResize && isFromAdmin && isNeedResize()) {
            bitmap = resizeBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * The hidden static method is called with a null receiver. Any reflection or invocation
     * failure is swallowed and leaves the result null.
     */
    private Bitmap invokeScreenshot(int width, int height) {
        Bitmap map = null;
        try {
            Class<?> clazz = Class.forName("android.view.SurfaceControl");
            Method screenshot = clazz.getMethod("screenshot", int.class, int.class);
            map = (Bitmap) screenshot.invoke(null, width, height);
        } catch (Exception e) {
        }
        return map;
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        int rawBitmapWidth = bitmap.getWidth();
        int rawBitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are computed separately, so any source size maps to exactly
        // 1920x1080; 3840x2160 gives 0.5 and 0.5. On 4K2K panels the filter flag is true, so the
        // downscale is filtered.
        float x = ((float) 1920) / rawBitmapWidth;
        float y = ((float) 1080) / rawBitmapHeight;
        matrix.postScale(x, y);
        Bitmap resizeBitmap;
        if (SDKPictureHelper.I.is4k2kResolution()) {
            resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawBitmapWidth, rawBitmapHeight,
                matrix, true);
        } else {
            resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawBitmapWidth, rawBitmapHeight,
                matrix, false);
        }
        return resizeBitmap;
    }

    private static Bitmap resizeBitmap(Bitmap bitmap) {
        RectF rectF = new RectF();
        // The margin is (1920 - 1440) / 2 = 240, so the target rectangle spans x 240 to 1680 and y
        // 0 to 1080: 1440x1080, a 4:3 area with black bars on both sides.
        final float margin = (float) (1920 - 1440) / 2;
        rectF.left = margin;
        rectF.top = (float) 0;
        rectF.right = 1920 - margin;
        rectF.bottom = 1080;
        Bitmap result = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        // A null source rect draws the whole bitmap stretched into rectF, whatever its original
        // aspect ratio.
        canvas.drawBitmap(bitmap, null, rectF, null);
        // This detaches the canvas from result before result is returned.
        canvas.setBitmap(null);
        return result;
    }

    /**
     * All four conditions must hold. The checks short-circuit in order, so the HISI board test
     * runs last.
     */
    private static boolean isNeedResize() {
        return SDKSourceHelper.I.getCurrentSource() != ISDKSourceHelper.SDKSourceItem.ANDROID
            && SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource()
            && SDKPictureHelper.I.getSolution() == ISDKPictureHelper.SDKSolution.SOLUTION_4_3
            && BoardTypeUtils.isHISIMachine();
    }
}
