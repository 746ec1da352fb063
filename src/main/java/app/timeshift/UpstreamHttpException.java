/*
 * IOException carrying the HTTP status code and URL of a failed upstream request; its message is
 * fixed and contains neither.
 */
package app.timeshift;

import java.io.IOException;
import okhttp3.HttpUrl;

public final class UpstreamHttpException extends IOException {
    public final int statusCode;
    public final HttpUrl url;

    public UpstreamHttpException(int statusCode, HttpUrl url) {
        super("Upstream HTTP request failed.");
        this.statusCode = statusCode;
        this.url = url;
    }
}
