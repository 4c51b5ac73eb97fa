package common;

import android.content.Context;

/** Another name the callers use for {@link o.TokenCrypto}. */
public class TokenCrypto extends o.TokenCrypto {

    /** The device token sent (encrypted) as mdmToken. */
    public static String getMdmToken(Context context) {
        return getDeviceToken(context);
    }
}
