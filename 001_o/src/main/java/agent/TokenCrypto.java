package agent;

import android.content.Context;

/** Another name the callers use for {@link o.TokenCrypto}. */
public class TokenCrypto extends o.TokenCrypto {

    public static String getDeviceIdentifier(Context context) {
        return getDeviceToken(context);
    }
}
