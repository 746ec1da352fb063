/*
 * OkHttp interceptor that sets a fixed User-Agent on every request passing through it, replacing
 * any value already present, then continues the chain.
 */
package app.iptv;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("User-Agent", "Quicksilver/0.1.0-dev.152");
        return chain.proceed(builder.build());
    }
}
