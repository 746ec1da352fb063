/*
 * Read-only provider that serves images through openFile. Each request URI must carry a valid HMAC
 * signature. The src URL is then loaded with Coil, and a bearer token is added only when the URL
 * matches the session server's origin and path pattern. The result goes into a pipe whose read end
 * is returned at once, while the request fills the write end later. Two synchronized lazies supply
 * the image loader and the session manager.
 */
package org.daldano.androidtv.integration.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.graphics.drawable.DrawableKt;

import api.ApiClient;

import app.catalog.MultiLambda;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.network.ImageRequestsKt;
import coil3.network.NetworkHeaders;
import coil3.request.ImageRequest;
import app.collections.ArrayText;
import app.format.ByteFormatter;
import app.holder.MultiHolder;
import app.logging.Log2;
import app.quicksilver.SessionManager2;
import app.quicksilver.SessionState;
import app.uri.LazyInit;
import app.uri.UriUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ImageProvider extends ContentProvider {
    /**
     * Resolved as the Coil ImageLoader that openFile enqueues requests on.
     */
    public final Object apiClientLazy;
    /**
     * Resolved as the SessionManager2 whose state supplies the API client and token.
     */
    public final Object stateLazy;
    /**
     * limitedParallelism(2) lets at most two tasks on this scope run at once.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault().limitedParallelism(2, null)));

    public ImageProvider() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.apiClientLazy = LazyKt.lazy(lazyMode, new LazyInit(this, 0));
        // Neither lazy is resolved here, so building the provider does no lookups.
        this.stateLazy = LazyKt.lazy(lazyMode, new LazyInit(this, 1));
    }

    // Encodes the drawable as WebP into the pipe; I/O failures on the pipe are ignored
    public static final void writeDrawable(ImageProvider provider, Drawable drawable,
            ParcelFileDescriptor.AutoCloseOutputStream stream) {
        // Before API 30, the plain WEBP format is used instead of WEBP_LOSSY.
        Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY
                : Bitmap.CompressFormat.WEBP;
        try {
            try {
                // The bitmap uses the drawable's intrinsic size and is compressed at quality 95.
                DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null).compress(format, 95, stream);
            } catch (Throwable cause) {
                // closeFinally closes the stream but keeps the first error. An IOException is then
                // swallowed below, while other throwables propagate.
                CloseableKt.closeFinally(stream, cause);
                throw cause;
            }
            // Closing the write end signals end-of-file to whoever reads the returned descriptor.
            stream.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // Any mode other than "r", such as "w" or "rw", is refused.
            if (!mode.equals("r")) {
                throw new IllegalArgumentException("ImageProvider is read-only");
            }
            Context context = this.getContext();
            if (context == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The URI must carry an HMAC-SHA256 signature of its payload made with the app key
            String sig = uri.getQueryParameter("sig");
            boolean valid;
            // A URI with no sig parameter always fails the check.
            if (sig == null) {
                valid = false;
            } else {
                byte[] key = UriUtils.getSigningKey(context);
                String payload = UriUtils.getPayload(uri);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                byte[] digest = mac.doFinal(StringsKt.encodeToByteArray(payload));
                // The digest is turned into text and compared with MessageDigest.isEqual, which
                // does not stop at the first differing byte.
                valid = MessageDigest.isEqual(StringsKt.encodeToByteArray(ArrayText.join(digest, new ByteFormatter(6), 30)), StringsKt.encodeToByteArray(sig));
            }
            if (!valid) {
                throw new IllegalArgumentException("Image URI is missing a valid application signature");
            }
            String srcParam = uri.getQueryParameter("src");
            if (srcParam == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Uri srcUri = Uri.parse(srcParam);
            // Auth is only considered when the URI sets quicksilver=true.
            boolean allowAuth = uri.getBooleanQueryParameter("quicksilver", false);
            // The state is null when there is no session, which leaves the request without a
            // token.
            SessionState state = (SessionState) ((SessionManager2) ((Lazy) this.stateLazy).getValue()).stateHolder.getValue();
            // The token is only sent to URLs on the server's own origin and API paths
            boolean trusted = false;
            if (allowAuth && state != null) {
                ApiClient api = state.api;
                String url = srcUri.toString();
                Object result;
                try {
                    // trustedOrigin supplies the server's base URL and a regex for the allowed
                    // paths.
                    Pair origin = (Pair) api.trustedOrigin.getValue();
                    boolean matches;
                    if (origin != null) {
                        URL base = (URL) origin.getFirst();
                        Regex pathPattern = (Regex) origin.getSecond();
                        URL target = new URL(url);
                        if (Intrinsics.areEqual(base.getProtocol(), target.getProtocol()) && Intrinsics.areEqual(base.getHost(), target.getHost())
                                && (base.getPort() == -1 ? base.getDefaultPort() : base.getPort())
                                == (target.getPort() == -1 ? target.getDefaultPort() : target.getPort())) {
                            String baseUserInfo = base.getUserInfo();
                            // User info on either the base or the target URL rules out a match.
                            if (baseUserInfo == null || StringsKt.isBlank(baseUserInfo)) {
                                String targetUserInfo = target.getUserInfo();
                                if (targetUserInfo == null || StringsKt.isBlank(targetUserInfo)) {
                                    // Regex.matches needs the whole path to match, not just part
                                    // of it.
                                    matches = pathPattern.matches(target.getPath());
                                } else {
                                    matches = false;
                                }
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                    result = matches;
                } catch (Throwable e) {
                    // Any throwable, such as a malformed URL, becomes a failure that counts as
                    // untrusted below.
                    result = ResultKt.createFailure(e);
                }
                trusted = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
            }
            String token;
            if (trusted) {
                token = state.token;
            } else {
                if (allowAuth) {
                    // A warning is logged only when auth was asked for and then refused.
                    Log2.logger.warn("Refusing to attach Quicksilver auth header for untrusted image URL %s", srcUri);
                }
                token = null;
            }
            // Index 0 is the read end handed back to the caller, and index 1 is the write end
            // filled by the request.
            ParcelFileDescriptor[] parcelFileDescriptors = ParcelFileDescriptor.createPipe();
            Intrinsics.checkNotNull(parcelFileDescriptors);
            ParcelFileDescriptor source = parcelFileDescriptors[0];
            ParcelFileDescriptor sink = parcelFileDescriptors[1];
            // AutoCloseOutputStream closes the write descriptor when the stream is closed.
            ParcelFileDescriptor.AutoCloseOutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(sink);
            ImageLoader coilApi = (ImageLoader) ((Lazy) this.apiClientLazy).getValue();
            Context context2 = this.getContext();
            Intrinsics.checkNotNull(context2);
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            requestBuilder.data(srcUri);
            if (token != null) {
                Map map = new LinkedHashMap<>();
                String[] values = {"Bearer ".concat(token)};
                // The header is stored as "authorization" with the value "Bearer <token>".
                String headerName = "Authorization".toLowerCase(Locale.ROOT);
                map.put(headerName, CollectionsKt.listOf(values));
                NetworkHeaders headers = new NetworkHeaders.Builder().set(headerName, (java.util.List) MapsKt.toMap(map).get(headerName)).build();
                requestBuilder.getExtras().set(ImageRequestsKt.getHttpHeaders(Extras.Key.Companion), headers);
            }
            requestBuilder.error((kotlin.jvm.functions.Function1) new MultiLambda(17));
            // The target keeps the provider and the write end open after openFile returns.
            requestBuilder.target(new MultiHolder(this, output, output));
            ImageRequest request = requestBuilder.build();
            // enqueue returns at once, so the caller can start reading while the image loads.
            coilApi.enqueue(request);
            return source;
        } catch (Throwable thrown) {
            // Validation errors and checked crypto or pipe exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries are not supported, so this always returns null.
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception leave without being declared.
        throw (T) thrown;
    }
}
