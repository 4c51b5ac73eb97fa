package agent;

import android.content.Context;

/** Another name the callers use for {@link o.TokenCipher}: the mdmToken sent with requests. */
public class TokenHash extends o.TokenCipher {

    public static String deviceKey(Context context) {
        return getDeviceToken(context);
    }

    public static String hash(String data, String key) {
        return encrypt(data, key);
    }
}
