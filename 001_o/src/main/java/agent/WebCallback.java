package agent;

import java.net.MalformedURLException;

/** Told the outcome of a {@link WebCall}, on OkHttp's dispatcher thread. */
public interface WebCallback {

    void onFailure();

    void onResponse(WebResponse response) throws MalformedURLException;
}
