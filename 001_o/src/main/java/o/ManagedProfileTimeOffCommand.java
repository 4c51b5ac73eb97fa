/*
 * Wraps a device-policy command that sets the managed profile's maximum time off, and holds static
 * helpers that shrink an image file in place to about the device's screen size. fitImage drives
 * the helpers: it reads the image bounds and the default display size, and stops early when either
 * is unknown or the image is within 1.5 times the screen in both dimensions. Otherwise it decodes
 * a scaled bitmap and overwrites the file. The command half applies timeOffMillis through
 * DevicePolicyManager and then calls runCommand, with undo passing revert as true.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ManagedProfileTimeOffCommand implements PolicyCommand {
    private Long timeOffMillis;

    /**
     * Only the header is read, so no pixels are allocated; a file that can't be decoded leaves
     * non-positive sizes, which isValidSize rejects.
     */
    private static int[] imageSize(String path) {
        int[] imageSize = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            imageSize[0] = options.outWidth;
            imageSize[1] = options.outHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageSize;
    }

    private static int[] screenSize(Context context) {
        int[] screenSize = new int[2];
        try {
            // If the window service or display can't be reached, the exception is swallowed and
            // the array stays {0, 0}, which fitImage treats as failure.
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            screenSize[0] = point.x;
            screenSize[1] = point.y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenSize;
    }

    private static boolean resizeImage(String path, int[] imageSize, int[] screenSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds are decoded a second time only to learn the mime type, which picks the
            // output format below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String mimeType = options.outMimeType;
            options = new BitmapFactory.Options();
            options.inScaled = true;
            // Example: a 4000x3000 image on a 1080x1920 screen gives min(4000/1080, 3000/1920) =
            // min(3, 1) = 1, so nothing is subsampled; inSampleSize is set only when both integer
            // quotients exceed 1.
            int calculateSampleSize = calculateSampleSize(imageSize, screenSize);
            if (calculateSampleSize > 1) {
                options.inSampleSize = calculateSampleSize;
            }
            int i;
            // The image counts as wider when its width ratio beats its height ratio; heights are
            // then paired, so the decoder scales by screen height over image height. In the
            // example 3.70 > 1.56, so the scale is 1920/3000 = 0.64 and the result is 2560x1920.
            if (isImageWiderThanScreen(imageSize, screenSize)) {
                i = 1;
            } else {
                i = 0;
            }
            options.inDensity = imageSize[i];
            options.inTargetDensity = screenSize[i];
            // With no known mime type the result is written as PNG; JPEG input stays JPEG and
            // every other type becomes PNG.
            if (mimeType == null || mimeType.isEmpty()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                return writeImage(bitmap, Bitmap.CompressFormat.PNG, path);
            }
            Bitmap.CompressFormat compressFormat;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (mimeType.equals("image/jpeg") || mimeType.equals("image/jpg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            return writeImage(bitmap, compressFormat, path);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Encodes into memory first, so the file at path is replaced only once a decoded bitmap has
     * compressed; otherwise it stays as it was and false is returned.
     */
    private static boolean writeImage(Bitmap bitmap, Bitmap.CompressFormat compressFormat, String path) throws IOException {
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Quality is fixed at 100, and PNG output ignores the quality value.
        if (!bitmap.compress(compressFormat, 100, buffer)) {
            return false;
        }
        OutputStream outputStream = new FileOutputStream(path);
        try {
            buffer.writeTo(outputStream);
        } finally {
            outputStream.close();
        }
        return true;
    }

    private static int calculateSampleSize(int[] imageSize, int[] screenSize) {
        try {
            // Integer division truncates; a zero screen dimension throws ArithmeticException,
            // which is caught and gives -1, and resizeImage then treats that as no subsampling.
            return Math.min(imageSize[0] / screenSize[0], imageSize[1] / screenSize[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static boolean isImageWiderThanScreen(int[] imageSize, int[] screenSize) {
        try {
            if (((float) imageSize[0]) / ((float) screenSize[0]) > ((float) imageSize[1]) / ((float) screenSize[1])) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isValidSize(int[] size) {
        try {
            // A null or short array throws and counts as invalid, as does any zero or negative
            // dimension.
            if (size[0] > 0 && size[1] > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean fitsScreen(int[] imageSize, int[] screenSize) {
        try {
            // Returns true when neither dimension exceeds the screen by more than half; for
            // example 1600x2880 on 1080x1920 gives ratios 1.48 and 1.5 and still fits.
            if (((float) imageSize[0]) / ((float) screenSize[0]) > 1.5f || ((float) imageSize[1]) / ((float) screenSize[1]) > 1.5f) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 0: already fits the screen, 1: image was downscaled in place, -1: failed
    public static int fitImage(String path) {
        int[] imageSize = imageSize(path);
        int[] screenSize = screenSize(AppContext.get());
        if (!isValidSize(imageSize) || !isValidSize(screenSize)) {
            return -1;
        }
        if (fitsScreen(imageSize, screenSize)) {
            return 0;
        }
        if (resizeImage(path, imageSize, screenSize)) {
            return 1;
        }
        return -1;
    }

    public ManagedProfileTimeOffCommand(Long timeOffMillis) {
        this.timeOffMillis = timeOffMillis;
    }

    @Override
    public final void execute(Context context) {
        // From API level 30 the work goes to R.RemoteActionCompatParcelizer; below that runCommand
        // is called directly with revert false.
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.activity.R.RemoteActionCompatParcelizer(this, context);
        } else {
            runCommand(context, false, null);
        }
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // timeOffMillis must be non-null here; unboxing the null left by the no-argument
        // constructor throws NullPointerException.
        devicePolicyManager.setManagedProfileMaximumTimeOff(componentName, this.timeOffMillis.longValue());
        runCommand(context, false, null);
    }

    @Override
    public final void runCommand(Context context, boolean revert, String detail) {
        androidx.activity.R.write(this, context, revert, detail);
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final void undo(Context context) {
        // undo is the only method that passes revert as true; execute, apply and cancel all pass
        // false.
        runCommand(context, true, null);
    }

    @Override
    public final void cancel(Context context) {
        runCommand(context, false, null);
    }

    @Override
    public final String getName() {
        return "setManagedProfileMaxTimeOff";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final boolean needsRestart() {
        return false;
    }

    @Override
    public final boolean isDangerous() {
        return false;
    }

    @Override
    public final boolean requiresNetwork() {
        return false;
    }

    public ManagedProfileTimeOffCommand() {
    }
}
