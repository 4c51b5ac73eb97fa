package core;

import android.content.Context;

/** Another name the callers use for {@link o.TokenCipher}. */
public class TokenGenerator extends o.TokenCipher {

    public static String getDeviceId(Context context) {
        return getDeviceToken(context);
    }
}
