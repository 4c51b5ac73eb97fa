package o;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * A check-in response. The server signs what it sends, as for the logic profile
 * ({@link LogicProfileUpdater}): "signedContent" is the Base64 of the JSON content and "signature"
 * its SHA1withRSA signature by the server's key. The content carries "resultCode" (0: a payload to
 * apply), "profiles", "actions", "logicVersion" and "crc" (see {@link PayloadProcessor}). A
 * response the server's key did not sign has no content and resultCode -1.
 */
public class PayloadResponse {
    public int resultCode = -1;
    public JSONObject content;

    public PayloadResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("signedContent") && json.has("signature")) {
                String signedContent = new String(Base64.decode(json.getString("signedContent"), 0), StandardCharsets.UTF_8);
                if (CryptoUtils.verifySignature(signedContent, "SHA1withRSA", Base64.decode(json.getString("signature"), 0), CryptoUtils.getPublicKey(ContextProvider.get()))) {
                    content = new JSONObject(signedContent);
                    resultCode = content.optInt("resultCode", -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
