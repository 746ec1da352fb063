/*
 * Coroutine body that fetches and decodes the update manifest through ApkUpdater's
 * redirect-following connection. f creates a fresh instance bound to the given scope, and invoke
 * runs it at once. invokeSuspend then does the blocking HTTP work: a status check, size checks on
 * both the declared length and the bytes read, UTF-8 decoding, and JSON parsing into
 * UpdateManifest. The connection is disconnected on every path. Every failure except a JSON
 * decoding IllegalArgumentException propagates to the caller.
 */
package app.quicksilver;

import app.fonts.DataUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Downloads the Android TV update feed (at most 64 KiB) and parses it. Returns null when the feed
 * is missing (HTTP 404) or cannot be parsed.
 */
public final class UpdateFeedFetcher extends SuspendLambda implements Function2 {
    /**
     * Receives the scope passed to f.
     */
    public Object scope;
    public final ApkUpdater fetcher;

    public UpdateFeedFetcher(ApkUpdater fetcher, Continuation continuation) {
        super(2, continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        // A new instance per call keeps each run's scope apart from the object it was created
        // from.
        UpdateFeedFetcher updateFetcher = new UpdateFeedFetcher(this.fetcher, continuation);
        updateFetcher.scope = obj;
        return updateFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments come as (scope, continuation) and are handed to f in the reverse order.
        return ((UpdateFeedFetcher) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // Rethrows if the coroutine was resumed with a failure before starting.
            ResultKt.throwOnFailure(obj);
            HttpURLConnection openFollowingRedirects = ApkUpdater.openFollowingRedirects(this.fetcher, "https://update.example/androidtv/release/latest.json", 5000, 10000);
            try {
                int responseCode = openFollowingRedirects.getResponseCode();
                // 404 returns null without reading the body; any other status outside 200 to 299
                // throws, e.g. 500 gives "Update feed returned HTTP 500".
                if (responseCode == 404) {
                    return null;
                }
                if (200 > responseCode || responseCode >= 300) {
                    throw new IllegalStateException(("Update feed returned HTTP " + responseCode).toString());
                }
                // An unknown length is reported as -1 and passes this check, so the read loop
                // below enforces the limit too.
                if (openFollowingRedirects.getContentLengthLong() > 65536L) {
                    throw new IllegalStateException("Update feed is too large");
                }
                String str;
                InputStream inputStream = openFollowingRedirects.getInputStream();
                try {
                    Intrinsics.checkNotNull(inputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[8192];
                    // Reads one byte past the limit so an oversized feed can be detected.
                    while (byteArrayOutputStream.size() < 65537) {
                        // Each read asks only for what is still needed to reach 65537 bytes; e.g.
                        // with 65000 buffered, the request shrinks to 537, so the buffer never
                        // exceeds 65537.
                        int min = Math.min(8192, 65537 - byteArrayOutputStream.size());
                        int read = inputStream.read(bArr, 0, min);
                        // End of stream stops early, so a short feed leaves the loop with fewer
                        // bytes.
                        if (read < 0) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                    // Exactly 65536 bytes is accepted; only the extra probe byte makes this throw.
                    if (byteArray.length > 65536) {
                        throw new IllegalStateException("Update feed exceeds the size limit");
                    }
                    str = new String(byteArray, Charsets.UTF_8);
                } catch (Throwable th) {
                    // The stream is closed through DataUtils.closeFinally before the read failure
                    // is rethrown.
                    DataUtils.closeFinally(inputStream, th);
                    throw th;
                }
                // On success the stream is closed only after the whole body is buffered.
                inputStream.close();
                UpdateManifest updateManifest = null;
                try {
                    Json jsonCodec = UpdateChecker.json;
                    jsonCodec.getClass();
                    // Only IllegalArgumentException is caught. kotlinx.serialization's
                    // SerializationException extends it, so malformed or mismatched JSON yields
                    // null instead of throwing.
                    updateManifest = (UpdateManifest) jsonCodec.decodeFromString(UpdateManifest.Companion.serializer(), str);
                } catch (IllegalArgumentException unused) {
                }
                if (updateManifest == null) {
                    U7.b_2.a.k("Ignoring unparseable Quicksilver Android TV update feed");
                }
                return updateManifest;
            } finally {
                // Runs for the 404 return, the normal return and every thrown error alike.
                openFollowingRedirects.disconnect();
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, checked or not, so callers see its real type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
