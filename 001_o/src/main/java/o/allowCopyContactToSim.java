package o;

import org.json.JSONObject;

/** The original (obfuscated) name of a JSON object report value, written as its text. */
public class allowCopyContactToSim extends JsonValueNode {

    public allowCopyContactToSim(JSONObject value) {
        super(value);
    }

    /** The device's token, which the error reports carry (as ReportErrorCommand's). */
    public static String IconCompatParcelizer(android.content.Context context) {
        return TokenCipher.getToken(context);
    }

    /** The token encrypted with the key. */
    public static String MediaBrowserCompat$CustomActionResultReceiver(String token, String key) {
        return TokenCipher.encrypt(token, key);
    }
}
