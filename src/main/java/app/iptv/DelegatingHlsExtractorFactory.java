/*
 * Passes every call through to one delegate built in the constructor. Methods b and d return this
 * wrapper instead of the delegate's return value. Method c hands the delegate's result, together
 * with the constant 3, to a new u0.B_2 and returns that. Method e returns the delegate's result
 * after an f5.j_2.d call on it.
 */
package app.iptv;

import android.net.Uri;
import java.util.List;
import java.util.Map;

// Wraps every extractor created by the default HLS extractor factory.
public final class DelegatingHlsExtractorFactory implements p2.j_2 {
    public final p2.j_2 delegate;

    public DelegatingHlsExtractorFactory() {
        p2.c_2 defaultHlsExtractorFactory = new p2.c_2();
        this.delegate = defaultHlsExtractorFactory;
    }

    @Override
    public final p2.j_2 b(boolean z) {
        this.delegate.b(z);
        // Returning this rather than the delegate keeps chained calls on the wrapper, so the
        // extractors that c later makes are still wrapped.
        return this;
    }

    @Override
    public final p2.m c(Uri uri, d2.p_2 format, List muxedCaptionFormats, app.fonts.A timestampAdjuster, Map responseHeaders, D2.n_2 extractorOutput, m2.x_2 playerId) {
        f5.j_2.e(uri, "uri");
        f5.j_2.e(format, "format");
        f5.j_2.e(timestampAdjuster, "timestampAdjuster");
        f5.j_2.e(responseHeaders, "responseHeaders");
        f5.j_2.e(playerId, "playerId");
        return new u0.B_2(3, this.delegate.c(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, extractorOutput, playerId));
    }

    @Override
    public final p2.j_2 d(a3.k_2 subtitleParserFactory) {
        f5.j_2.e(subtitleParserFactory, "subtitleParserFactory");
        this.delegate.d(subtitleParserFactory);
        return this;
    }

    @Override
    public final d2.p_2 e(d2.p_2 sourceFormat) {
        f5.j_2.e(sourceFormat, "sourceFormat");
        d2.p_2 outputTextFormat = this.delegate.e(sourceFormat);
        f5.j_2.d(outputTextFormat, "getOutputTextFormat(...)");
        return outputTextFormat;
    }
}
