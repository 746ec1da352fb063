package app.streaming;

import okhttp3.OkHttpClient;

/** The HTTP client of media streams: no response cache and no read, write or call timeout. */
public final class HttpService {
    public final OkHttpClient client;

    public HttpService(OkHttpClient client) {
        this.client = client;
    }
}
