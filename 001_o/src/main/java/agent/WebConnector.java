package agent;

import okhttp3.OkHttpClient;

/** The HTTP client (OkHttp's {@link OkHttpClient}) built from a {@link Builder}. */
public final class WebConnector {
    final OkHttpClient client;

    public WebConnector(Builder builder) {
        this.client = new OkHttpClient.Builder()
                .followRedirects(builder.followRedirects)
                .followSslRedirects(builder.followSslRedirects)
                .build();
    }

    /** The client settings; redirects are followed unless turned off. */
    public static final class Builder {
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;
    }
}
