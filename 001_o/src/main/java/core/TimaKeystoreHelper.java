package core;

import android.content.Context;

/**
 * Set-up of the vendor keystore when the admin is enabled. The vendor SDK that provides it is not
 * part of this build, so there is nothing to set up.
 */
public final class TimaKeystoreHelper {

    public static void initTimaKeystore(Context context) {
    }
}
