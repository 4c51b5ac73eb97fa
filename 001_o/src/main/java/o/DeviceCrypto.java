package o;

import android.content.Context;

/** Another name the callers use for {@link TokenCipher}. */
public class DeviceCrypto extends TokenCipher {

    public static String getDeviceIdentifier(Context context) {
        return getDeviceToken(context);
    }
}
