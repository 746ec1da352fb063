package app.net;

import okhttp3.OkHttpClient;

/** Every client of the app starts from one base client, so they share its connection pool and threads. */
public final class HttpClients {
    private static final OkHttpClient base = new OkHttpClient();

    private HttpClients() {
    }

    public static OkHttpClient.Builder builder() {
        return base.newBuilder();
    }
}
