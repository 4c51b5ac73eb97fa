package androidx.media;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not androidx's resource class: the listener of the public-IP lookup (".../utilities/wan?json=1")
 * that ProfileMerger starts. It hands the "ip" of the answer, or null when the lookup failed, to
 * the {@link o.IpListener}.
 */
public class R implements o.RequestListener {
    /** The tag of the lookup request. */
    public static final String IconCompatParcelizer = "WanIpRequest";

    private final o.IpListener listener;

    public R(o.IpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int requestId, String body) {
        String ip;
        try {
            ip = new JSONObject(body).optString("ip", null);
        } catch (JSONException e) {
            ip = body == null || body.trim().isEmpty() ? null : body.trim();
        }
        listener.onIpObtained(ip);
    }

    @Override
    public void onError(int requestId, String message, String statusText, Integer statusCode, String error, String body) {
        listener.onIpObtained(null);
    }
}
