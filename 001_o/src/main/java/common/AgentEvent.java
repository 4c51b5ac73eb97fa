package common;

import o.ApiRequest;
import o.RequestListener;

/** An event the agent sends to its server: a request like any other, through {@link ApiRequest}. */
public class AgentEvent extends ApiRequest {

    public AgentEvent(int requestId, String tag, String url, RequestListener listener) {
        super(requestId, tag, url, listener);
    }
}
