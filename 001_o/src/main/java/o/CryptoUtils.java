package o;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import eu.ixlabex.mdmagentoem.R;

/**
 * {@link TokenCipher} under the names these callers use, plus the check of the server's signed
 * answers: signedContent is accepted only with a valid signature by the server's key.
 */
public class CryptoUtils extends TokenCipher {

    /** The device token sent (encrypted) as mdmToken. */
    public static String getTokenPayload(Context context) {
        return getDeviceToken(context);
    }

    /** The server's signing key (R.string.server_signing_key, X.509 in Base64), or null. */
    public static PublicKey getPublicKey(Context context) {
        try {
            byte[] der = Base64.decode(context.getString(R.string.server_signing_key), Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Whether signature is content's signature (UTF-8 bytes, algorithm e.g. SHA1withRSA) by key. */
    public static boolean verifySignature(String content, String algorithm, byte[] signature, PublicKey key) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify(key);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signature);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
