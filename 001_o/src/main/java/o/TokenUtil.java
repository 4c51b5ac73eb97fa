package o;

import android.content.Context;

/** Another name the callers use for {@link TokenCipher}. */
public class TokenUtil extends TokenCipher {

    /** The device's token ({@link TokenCipher#getToken}). */
    public static String loadKey(Context context) {
        return getToken(context);
    }

    /** The token encrypted for the server ({@link TokenCipher#encrypt}). */
    public static String createToken(String token, String key) {
        return encrypt(token, key);
    }
}
