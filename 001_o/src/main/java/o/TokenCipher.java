package o;

import android.content.Context;

import app.AesCipher;

/**
 * The device token sent to the server as mdmToken: the stored device identifier (the
 * "OEM-serial" id the requirements step stores), encrypted with AES/CBC under the given key and
 * Base64-encoded.
 */
public class TokenCipher {

    /** The stored device identifier (SafeSharedPreferences AndroidId, else PropertyRegId). */
    public static String getDeviceToken(Context context) {
        String id = PrefsHelper.getString(context, "SafeSharedPreferences", "AndroidId");
        if (id == null || id.isEmpty()) {
            id = PrefsHelper.getString(context, "SafeSharedPreferences", "PropertyRegId");
        }
        return id == null ? "" : id;
    }

    public static String getToken(Context context) {
        return getDeviceToken(context);
    }

    /** data encrypted under key (the key also serves as the IV); empty on failure. */
    public static String encrypt(String data, String key) {
        try {
            return new AesCipher().process(data == null ? "" : data, key, AesCipher.Mode.ENCRYPT, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMdmToken(Context context) {
        return getDeviceToken(context);
    }

    public static String readStoredToken(Context context) {
        return getDeviceToken(context);
    }

    /**
     * The device token joined to a time in seconds (device token, ':', seconds), for calls that
     * must carry the server-corrected time instead of the device clock; encrypt it before sending.
     */
    public static String buildToken(Context context, long timeSeconds) {
        return getDeviceToken(context) + ":" + timeSeconds;
    }

    /** data decrypted under key (the key also serves as the IV); empty on failure. */
    public static String decrypt(String data, String key) {
        try {
            return new AesCipher().process(data == null ? "" : data, key, AesCipher.Mode.DECRYPT, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
