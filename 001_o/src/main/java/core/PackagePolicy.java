package core;

import android.content.Context;

/** Policy the admin applies to a package (see {@link o.DeviceHelper#grantRuntimePermissions}). */
public class PackagePolicy {

    /** Grants the package its dangerous permissions, so it asks the user for none. */
    public static boolean apply(Context context, String packageName) {
        return o.DeviceHelper.grantRuntimePermissions(context, packageName);
    }
}
