package o;

import android.content.Context;

/** Another name the callers use for {@link TokenCipher}. */
public class TokenCrypto extends TokenCipher {

    public static String getDeviceSecret(Context context) {
        return getDeviceToken(context);
    }
}
