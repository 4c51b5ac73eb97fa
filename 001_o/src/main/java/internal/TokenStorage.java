package internal;

import android.content.Context;

/**
 * {@link o.TokenCipher} under the names these callers use: the stored device token, and the
 * cipher that turns it into the mdmToken the server expects.
 */
public class TokenStorage extends o.TokenCipher {

    /** The stored device identifier ({@link o.TokenCipher#getDeviceToken}). */
    public static String loadToken(Context context) {
        return getDeviceToken(context);
    }

    /** token under key, as every other request sends mdmToken ({@link o.TokenCipher#encrypt}). */
    public static String decode(String token, String key) {
        return encrypt(token, key);
    }
}
