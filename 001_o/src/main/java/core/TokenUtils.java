package core;

/** Another name the callers use for {@link o.TokenCipher}. */
public class TokenUtils extends o.TokenCipher {

    /** Another name for {@link o.TokenCipher#getDeviceToken}. */
    public static String getDeviceId(android.content.Context context) {
        return getDeviceToken(context);
    }
}
