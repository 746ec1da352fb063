package app.iptv;

public final class UserAgentInterceptor implements N5.y_2 {
    @Override
    public final N5.I_2 a(S5.f_2 chain) {
        M5.d_2 builder = chain.e.a();
        // Every request through this interceptor carries this fixed User-Agent value.
        builder.n("User-Agent", "Quicksilver/0.1.0-dev.152");
        return chain.b(builder.g());
    }
}
