package agent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** One request sent by a {@link WebConnector} (OkHttp's {@link Call}); no web socket calls. */
public final class WebCall {
    private final Call call;

    public WebCall(WebConnector connector, Request request, boolean forWebSocket) {
        this.call = connector.client.newCall(request);
    }

    /** Sends the request in the background and tells the callback how it went. */
    public void enqueue(WebCallback callback) {
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onResponse(new WebResponse(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
