package o;

import android.os.Build;

/**
 * Reports spaceType from StorageInfo on Android 8.0 and later, and a null value on older versions.
 */
public final class SpaceTypeItem extends ReportItem {
    public SpaceTypeItem() {
        super("spaceType", new IntValue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? StorageInfo.getSpaceType()
                : null));
    }
}
