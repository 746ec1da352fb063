package app.timeshift;

import java.io.IOException;

/**
 * Status code and URL are kept in fields. The fixed message text never includes them.
 */
public final class UpstreamHttpException extends IOException {
    public final int statusCode;
    public final N5.x_2 url;

    public UpstreamHttpException(int statusCode, N5.x_2 url) {
        super("Upstream HTTP request failed.");
        this.statusCode = statusCode;
        this.url = url;
    }
}
