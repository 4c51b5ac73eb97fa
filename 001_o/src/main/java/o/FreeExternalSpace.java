package o;

import android.os.Environment;
import android.os.StatFs;

/**
 * Reads free space once, at construction; later changes in storage are not reflected.
 */
public final class FreeExternalSpace extends DeviceProperty {
    public FreeExternalSpace() {
        super("freeExternalSpace", new StringValue(freeExternalSpaceBytes()));
    }

    // Formatted free space of the external storage, or null when it is not mounted.
    private static String freeExternalSpaceBytes() {
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return null;
        }
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(path);
        // Free bytes are block size times available blocks, both as longs, so large volumes do not
        // overflow int.
        return DeviceUtil.formatBytes(statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong());
    }
}
