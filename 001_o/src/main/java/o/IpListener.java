package o;

/** Callback of the public-IP lookup ({@link androidx.media.R}); ip is null when it failed. */
public interface IpListener {

    void onIpObtained(String ip);
}
