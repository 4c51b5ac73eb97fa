package app;

import android.content.Context;

/** Another name the zero-touch screens use for {@link o.TokenCipher}. */
public class Crypto extends o.TokenCrypto {

    public static String getDeviceGuid(Context context) {
        return getDeviceToken(context);
    }
}
