/*
 * Runs one job chosen by kind on a payload object and returns its result. Each branch casts the
 * payload to the type it needs, so a payload that does not match its kind fails with a
 * ClassCastException. Jobs that only act return the shared constant O4.A.a. The jobs are: sizing
 * an in-memory image cache from the heap class, decoding bitmaps with EXIF orientation, sampling
 * and scaling, decoding GIFs through Movie, rendering SVG documents, listing class-loader resource
 * roots, building a media player, and a server-socket accept loop. Both fields are final, so one
 * instance always runs the same branch.
 */
package app.image.loader;

// Left out of the build: the kinds of DispatchTask that repeat library code (Coil's memory cache
// and decoders, Compose, lifecycle and okio internals) or twin a project class that does the job
// itself (DeviceReporter, SubtitleManager.createPlayer, LocalHttpServer.acceptLoop); kept here
// as they stood in DispatchTask.

import api.BoundApi;
import api.DeviceReportRunner;
import api.DeviceReporter;
import app.theme.Catalog;
import org.daldano.androidtv.ui.preference.PreferencesActivity;
import U.Q_2;
import V.h0_2;
import app.catalog.MultiLambda;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.lifecycle.V_2;
import androidx.lifecycle.g0_2;
import app.sink.I_2;
import d2.C0_2;
import d2.D0_2;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import app.holder.N0_2;
import app.holder.r0_2;
import o3.K_2;
import org.daldano.androidtv.ui.preference.PreferencesActivity;
import p.d1_2;
import v4.H0_2;
import v4.S_2;
import v4.d0_2;
import v5.l0_2;
import x.k0_2;
import x.v0_2;
import app.quicksilver.SessionManager;
import app.quicksilver.DiagnosticsSession;
import app.session.Session;
import app.player.playback.SubtitleManager;
import app.player.playback.PlaybackEventHandler;
import app.player.playback.BufferProfile;
import z.P_2;

final class DispatchTaskLibraryCases {

    /**
     * Chooses the branch that a() runs; it is fixed at construction.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and works on; its runtime type must match what that
     * kind's branch expects.
     */
    public final Object payload;

    /**
     * Used by kind 23. Looks up a value for the node with k0_2.a and stores it in node.J. It then
     * stores in node.K a new object built from that value's four fields a to d, or null when the
     * lookup gave null.
     */
    private final Object loadSelection() {
        v0_2 node = (v0_2) this.payload;
        x.u_2 config = (x.u_2) G0.j_2.h(node, k0_2.a);
        // J is assigned before K, and both come from the same lookup, so the two fields never hold
        // results of different lookups.
        node.J = config;
        node.K = config != null ? new x.t_2(config.a, config.b, config.c, config.d) : null;
        return O4.A.a;
    }

    /**
     * Declared to throw Throwable because the decode branches rethrow exceptions that read
     * wrappers recorded, checked ones included. Kinds that no case names fall through to the
     * default branch.
     */
    final Object a() throws Throwable {
            switch (this.kind) {
                // Kind 0 builds a memory cache whose byte limit is a fraction of this app's heap
                // class. The counter object is shared between the cache and the returned wrapper.
                case 0: {
                    Context context = (Context) ((d1_2) this.payload).a;
                    // The default fraction is 0.2, and low-RAM devices get 0.15. If the
                    // ActivityManager lookup throws, the exception is swallowed and 0.2 is kept.
                    double percent = 0.2;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        f5.j_2.b(systemService);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e) {
                    }
                    // Checks that the fraction lies in [0.0, 1.0]. Both values assigned above pass
                    // this check.
                    if (!(0.0 <= percent) || !(percent <= 1.0)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    L5.x_2 counter = new L5.x_2(5);
                    // Fallback of 256 MB, used when the memory class cannot be read because the
                    // lookup threw.
                    int memoryClass = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        f5.j_2.b(systemService);
                        ActivityManager activityManager = (ActivityManager) systemService;
                        // When this application-info flag bit is set, the large memory class is
                        // read; otherwise the normal one.
                        memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0
                                ? activityManager.getLargeMemoryClass()
                                : activityManager.getMemoryClass();
                    } catch (Exception e) {
                    }
                    // The multiplication is done in long, so a large memory class cannot overflow
                    // int. Example: 256 MB at 0.2 gives 268435456 × 0.2 = 53687091.2, truncated to
                    // 53687091 bytes. A low-RAM device with 128 MB gives 134217728 × 0.15,
                    // truncated to 20132659.
                    B0.e_2 strongCache = new B0.e_2((long) (percent * (memoryClass * 1048576L)), counter);
                    return new i4.c_2(strongCache, counter);
                }
                // Kind 1 runs m's callback when state.k is an f7.f_2 instance, and l_2's callback
                // otherwise.
                case 1: {
                    T3.l state = (T3.l) this.payload;
                    if ((f7.j_2) state.k instanceof f7.f_2) {
                        ((e5.a_2) state.m).a();
                    } else {
                        ((e5.a_2) state.l_2).a();
                    }
                    return O4.A.a;
                }
                // Kind 3 decodes a bitmap in two passes over one buffered source. The first pass
                // reads only bounds and MIME type, then EXIF is read, and the second pass decodes
                // the pixels with the sample and density derived from those.
                case 3: {
                    a4.d_2 decoder = (a4.d_2) this.payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    n4.q_2 requestOptions = decoder.b;
                    b6.j_2 rawSource = ((a4.r_2) decoder.d).I();
                    // The raw source is wrapped so that a read error is stored in
                    // exceptionCatcher.m instead of being lost inside BitmapFactory. That field is
                    // checked and rethrown after the bounds pass, after the EXIF read and after
                    // the full decode.
                    N5.c_2 exceptionCatcher = new N5.c_2(rawSource);
                    app.sink.A bufferedSource = e7.a_2.h(exceptionCatcher);
                    // The bounds pass and the EXIF read each go through their own wrapper built
                    // over bufferedSource. The final decode reads bufferedSource directly.
                    options.inJustDecodeBounds = true;
                    app.sink.A boundsSource = e7.a_2.h(new b6.y_2(bufferedSource));
                    BitmapFactory.decodeStream(new b6.g_2(boundsSource, 1), null, options);
                    Exception boundsError = (Exception) exceptionCatcher.m;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Reset so that the second decodeStream call returns pixels instead of only
                    // filling the out fields.
                    options.inJustDecodeBounds = false;
                    Paint paint = a4.p_2.a;
                    String outMimeType = options.outMimeType;
                    a4.m exifData;
                    // Only JPEG, WebP, HEIC and HEIF are probed for EXIF. Any other or unknown
                    // type gets the preset a4.m.c.
                    if (outMimeType != null && (outMimeType.equals("image/jpeg")
                            || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                            || outMimeType.equals("image/heif"))) {
                        boolean exifFlag = K1.g_2.m;
                        app.sink.A exifSource = e7.a_2.h(new b6.y_2(bufferedSource));
                        b6.g_2 exifStream = new b6.g_2(exifSource, 1);
                        a4.n_2 exifInput = new a4.n_2(exifStream);
                        K1.g_2 exif = new K1.g_2(exifInput);
                        // The Orientation tag is read once for the mirror flag and again for the
                        // rotation. A missing tag or a NumberFormatException counts as 1.
                        K1.c_2 flipAttribute = exif.c("Orientation");
                        int flipOrientation;
                        if (flipAttribute != null) {
                            try {
                                flipOrientation = flipAttribute.e(exif.f);
                            } catch (NumberFormatException e) {
                                flipOrientation = 1;
                            }
                        } else {
                            flipOrientation = 1;
                        }
                        // Values 2, 4, 5 and 7 are the mirrored orientations of the EXIF standard.
                        // For example 7 gives flipped plus 90 degrees, 5 gives flipped plus 270, 4
                        // gives flipped plus 180, and 2 gives a flip with no rotation.
                        boolean flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4
                                || flipOrientation == 5;
                        K1.c_2 rotationAttribute = exif.c("Orientation");
                        int rotationOrientation;
                        if (rotationAttribute != null) {
                            try {
                                rotationOrientation = rotationAttribute.e(exif.f);
                            } catch (NumberFormatException e) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int rotation;
                        // Maps 3 and 4 to 180, 5 and 8 to 270, and 6 and 7 to 90. Every other
                        // value, 1 included, maps to no rotation.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                rotation = 180;
                                break;
                            case 5:
                            case 8:
                                rotation = 270;
                                break;
                            case 6:
                            case 7:
                                rotation = 90;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }
                        exifData = new a4.m(rotation, flipped);
                    } else {
                        exifData = a4.m.c;
                    }
                    int rotationDegrees = exifData.b;
                    boolean isFlipped = exifData.a;
                    // A read error raised while EXIF was parsed stops the decode here, before any
                    // options for the pixel pass are set.
                    Exception exifError = (Exception) exceptionCatcher.m;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // A requested color space is applied only on API 26 and up, and only when the
                    // request carries one.
                    if (sdkInt >= 26 && n4.k_2.c(requestOptions) != null) {
                        Q_2.s(options, (ColorSpace) p_2.f(requestOptions, n4.k_2.c));
                    }
                    boolean premultiplied = (Boolean) p_2.f(requestOptions, n4.k_2.d);
                    Context context = requestOptions.a;
                    options.inPremultiplied = premultiplied;
                    Bitmap.Config config = (Bitmap.Config) p_2.f(requestOptions, n4.k_2.b);
                    // A flip or rotation redraws the bitmap later, so ARGB_8888 replaces a null
                    // config or one that q4.a_2.z accepts.
                    if ((isFlipped || rotationDegrees > 0) && (config == null || q4.a_2.z(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // Drops to RGB_565 only when the request flag under n4.k_2.g is set, the
                    // config is ARGB_8888 and the image is JPEG. JPEG has no alpha channel to
                    // lose.
                    if ((Boolean) p_2.f(requestOptions, n4.k_2.g) && config == Bitmap.Config.ARGB_8888
                            && f5.j_2.a(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source whose decoded config is RGBA_F16 keeps F16 unless HARDWARE was
                    // requested.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // If the bounds pass gave no positive size, the else branch decodes at full
                    // size with no sampling or density scaling.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        int srcWidth;
                        // At 90 or 270 degrees the source sides swap, so the target is computed
                        // for the image as it will be shown. For example, 4000x3000 rotated by 90
                        // is treated as 3000x4000.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            srcWidth = outWidth;
                        } else {
                            srcWidth = outHeight;
                        }
                        int srcHeight = outWidth;
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            srcHeight = outHeight;
                        }
                        o4.i_2 size = requestOptions.b;
                        o4.g_2 scale = requestOptions.c;
                        // The packed result holds the target width in the high 32 bits and the
                        // height in the low 32 bits.
                        long dstSize = a.a_2.f(srcWidth, srcHeight, size, scale,
                                (o4.i_2) p_2.f(requestOptions, n4.j_2.b));
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int ordinal = scale.ordinal();
                        int sampleSize;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new D3.c_2();
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        double sample = sampleSize;
                        // This is the scale still needed after sampling. With sample 2, 4000
                        // becomes 2000 and 3000 becomes 1500, so against 1000x1000 the scales are
                        // 0.5 and about 0.667. Ordinal 0 takes the larger, so both sides cover the
                        // target. Ordinal 1 takes the smaller, so both sides fit inside it.
                        double widthScale = dstWidth / (srcWidth / sample);
                        double heightScale = dstHeight / (srcHeight / sample);
                        int scaleOrdinal = scale.ordinal();
                        double scaleFactor;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new D3.c_2();
                            }
                            scaleFactor = Math.min(widthScale, heightScale);
                        } else {
                            scaleFactor = Math.max(widthScale, heightScale);
                        }
                        // An INEXACT request never upscales; a factor above 1 is capped at 1.
                        if (requestOptions.d == o4.d_2.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        // Density scaling is turned on for any factor that is not exactly 1.0.
                        boolean unscaled = scaleFactor == 1.0;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            // BitmapFactory scales by inTargetDensity / inDensity.
                            // Integer.MAX_VALUE is used as the large term to keep the ratio
                            // precise. For 0.5, inDensity is MAX_VALUE and the target is about
                            // 1073741823. For 2.0, inDensity is about MAX_VALUE / 2 and the target
                            // is MAX_VALUE.
                            if (scaleFactor > 1.0) {
                                options.inDensity = h5.a_2.C(Integer.MAX_VALUE / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = h5.a_2.C(Integer.MAX_VALUE * scaleFactor);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        // If decoding throws, g2.a_2.f receives the source and the throwable
                        // before the throwable is rethrown. On success the source is closed
                        // directly.
                        bitmap = BitmapFactory.decodeStream(new b6.g_2(bufferedSource, 1), null, options);
                    } catch (Throwable t) {
                        g2.a_2.f(bufferedSource, t);
                        throw t;
                    }
                    bufferedSource.close();
                    // Read errors recorded during the full decode take precedence over the
                    // null-bitmap check below.
                    Exception decodeError = (Exception) exceptionCatcher.m;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // Gives the bitmap the display's density, so a BitmapDrawable built on it is
                    // not rescaled again when drawn.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (isFlipped || rotationDegrees > 0) {
                        // The flip is applied first and the rotation second, both about the
                        // center. The mapped bounds are then shifted back to the origin. For
                        // 400x300 rotated by 90, the bounds become left 50, top -50, so the matrix
                        // translates by (-50, 50) onto a 300x400 bitmap.
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2.0F;
                        float centerY = bitmap.getHeight() / 2.0F;
                        if (isFlipped) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, centerX, centerY);
                        }
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        RectF rectF = new RectF(0.0F, 0.0F, width, height);
                        matrix.mapRect(rectF);
                        float left = rectF.left;
                        if (left != 0.0F || rectF.top != 0.0F) {
                            matrix.postTranslate(-left, -rectF.top);
                        }
                        Bitmap transformed;
                        // Flips and 180 degrees keep the width and height; 90 and 270 swap them. A
                        // null config from the bitmap falls back to ARGB_8888.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int bitmapHeight = bitmap.getHeight();
                            int bitmapWidth = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapHeight, bitmapWidth,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, matrix, a4.p_2.a);
                        // The source bitmap is recycled once it has been drawn, so only the
                        // transformed copy is kept and returned.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    k_2 image = p_2.c(new BitmapDrawable(resources, bitmap));
                    // Reports whether the pixels differ in size from the source, either through
                    // sampling above 1 or through density scaling.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new a4.j_2(image, sampled);
                }
                case 4:
                    return V_2.i((g0_2) this.payload);
                // Kind 5 returns null when the size value equals that constant or when n0.e_2.d
                // accepts it. Otherwise it returns node.k.A applied to that value.
                case 5: {
                    b1.b_2 node = (b1.b_2) this.payload;
                    h0_2 size = node.m;
                    return ((n0.e_2) size.getValue()).a == 9205357640488583168L
                            || n0.e_2.d(((n0.e_2) size.getValue()).a) ? null
                                    : node.k.A(((n0.e_2) size.getValue()).a);
                }
                // Kind 6 collects roots from the class loader: directories behind "" resources
                // with the file protocol, then the jars behind each META-INF/MANIFEST.MF. Both
                // lists go to P4.n_2.H0, file roots first.
                case 6: {
                    c6.e_2 fileSystem = (c6.e_2) this.payload;
                    ClassLoader classLoader = fileSystem.m;
                    b6.n_2 systemFileSystem = fileSystem.n;
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList<URL> resourceUrls = Collections.list(resources);
                    ArrayList<O4.k_2> fileRoots = new ArrayList<>();
                    int size = resourceUrls.size();
                    int index = 0;
                    while (index < size) {
                        URL url = resourceUrls.get(index);
                        index++;
                        f5.j_2.b(url);
                        O4.k_2 root;
                        // Resources whose protocol is not "file" give no root and are skipped.
                        if (!f5.j_2.a(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = b6.x_2.l;
                            URI uri = url.toURI();
                            b6.x_2 path = Z5.a_2.J(new File(uri));
                            root = new O4.k_2(systemFileSystem, path);
                        }
                        if (root != null) {
                            fileRoots.add(root);
                        }
                    }
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList<URL> manifestUrls = Collections.list(manifests);
                    ArrayList<O4.k_2> jarRoots = new ArrayList<>();
                    int manifestCount = manifestUrls.size();
                    int manifestIndex = 0;
                    while (manifestIndex < manifestCount) {
                        URL url = manifestUrls.get(manifestIndex);
                        manifestIndex++;
                        f5.j_2.b(url);
                        String urlString = url.toString();
                        int separatorIndex;
                        O4.k_2 root;
                        // Only URLs that start with "jar:file:" and contain "!" are kept.
                        // substring(4, separatorIndex) strips "jar:", so
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                        if (n5.r_2.V(urlString, "jar:file:", false)
                                && (separatorIndex = n5.k_2.k0(6, urlString, "!")) != -1) {
                            String separator = b6.x_2.l;
                            String jarPath = urlString.substring(4, separatorIndex);
                            URI uri = URI.create(jarPath);
                            // The jar file is opened as a zip-backed file system over the system
                            // one, and its root is c6.e_2.p.
                            I_2 zipFileSystem = c6.b_2.e(Z5.a_2.J(new File(uri)), systemFileSystem,
                                    new MultiLambda(7));
                            b6.x_2 rootPath = c6.e_2.p;
                            root = new O4.k_2(zipFileSystem, rootPath);
                        } else {
                            root = null;
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }
                    return P4.n_2.H0(fileRoots, jarRoots);
                }
                // Kind 7 returns whether holder.d has been set.
                case 7: {
                    j6.m holder = (j6.m) this.payload;
                    l5.d_2[] properties = c7.b_2.u0;
                    return holder.d != null;
                }
                // Kind 8 decodes a GIF with android.graphics.Movie from a buffered copy of the
                // source. j4.g_2.f receives the source with null on success, or with the throwable
                // before it is rethrown.
                case 8: {
                    d4.h request = (d4.h) this.payload;
                    a4.r_2 imageSource = request.a;
                    n4.q_2 requestOptions = request.b;
                    a4.r_2 bufferedImageSource = j4.g_2.u(imageSource, true);
                    Movie movie;
                    try {
                        movie = Movie.decodeStream(bufferedImageSource.I().U());
                    } catch (Throwable t) {
                        j4.g_2.f(bufferedImageSource, t);
                        throw t;
                    }
                    j4.g_2.f(bufferedImageSource, null);
                    // A null movie or one with no positive width and height is rejected.
                    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                        throw new IllegalStateException("Failed to decode GIF.");
                    }
                    // An opaque movie with the request flag under n4.k_2.g set uses RGB_565.
                    // Otherwise a config that q4.a_2.z accepts becomes ARGB_8888, and any other
                    // config is used as given.
                    Bitmap.Config config = movie.isOpaque()
                            && ((Boolean) p_2.f(requestOptions, n4.k_2.g)).booleanValue()
                                    ? Bitmap.Config.RGB_565
                                    : q4.a_2.z(n4.k_2.b(requestOptions)) ? Bitmap.Config.ARGB_8888
                                            : (Bitmap.Config) p_2.f(requestOptions, n4.k_2.b);
                    o4.g_2 scale = requestOptions.c;
                    d4.j_2 drawable = new d4.j_2(movie, config, scale);
                    B1.h repeatCountKey = d4.i_2.a;
                    // A repeat count of -2 leaves the drawable's default. Values of -1 and above
                    // are stored in drawable.A. Lower values are rejected; for example -3 gives
                    // "Invalid repeatCount: -3".
                    if (((Number) p_2.f(requestOptions, repeatCountKey)).intValue() != -2) {
                        int intValue = ((Number) p_2.f(requestOptions, repeatCountKey)).intValue();
                        if (intValue < -1) {
                            String message = g2.e_2.i("Invalid repeatCount: ", intValue).toString();
                            throw new IllegalArgumentException(message);
                        }
                        drawable.A = intValue;
                    }
                    e5.a_2 onStart = (e5.a_2) p_2.f(requestOptions, d4.i_2.c);
                    e5.a_2 onEnd = (e5.a_2) p_2.f(requestOptions, d4.i_2.d);
                    // A single callback carries the start and end hooks, and it is added only when
                    // at least one of them is present.
                    if (onStart != null || onEnd != null) {
                        e4.d_2 callback = new e4.d_2(onStart, onEnd);
                        drawable.o.add(callback);
                    }
                    if (p_2.f(requestOptions, d4.i_2.b) != null) {
                        throw new ClassCastException();
                    }
                    drawable.B = null;
                    drawable.C = d4.k_2.UNCHANGED;
                    drawable.D = false;
                    drawable.invalidateSelf();
                    k_2 image = p_2.c(drawable);
                    // A GIF result is never reported as sampled.
                    return new a4.j_2(image, false);
                }
                // Kind 9 requires request.n to be set before the factory builds from it; null is
                // rejected.
                case 9: {
                    e0.b_2 request = (e0.b_2) this.payload;
                    e0.k_2 factory = request.k;
                    Object value = request.n;
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return factory.a(request, value);
                }
                // Kind 10 lets request.l write into a new empty bundle. It returns null when
                // nothing was written, so callers never get an empty bundle.
                case 10: {
                    e0.j_2 request = (e0.j_2) this.payload;
                    Bundle bundle = j4.g_2.c(Arrays.copyOf(new O4.k_2[0], 0));
                    request.l.o(bundle);
                    return bundle.isEmpty() ? null : bundle;
                }
                // Kind 11 delivers, under registry.g, every element of each entry's set to that
                // entry's callback, then clears the set. Flag c stops nested runs. It is reset in
                // finally, so a throwing callback does not leave it set. The loop repeats while
                // registry.b() returns true, checked outside the lock.
                case 11: {
                    f0.r_2 registry = (f0.r_2) this.payload;
                    while (true) {
                        synchronized (registry.g) {
                            if (!registry.c) {
                                registry.c = true;
                                try {
                                    X.e_2 entries = registry.f;
                                    Object[] items = entries.k;
                                    int count = entries.m;
                                    for (int index = 0; index < count; index++) {
                                        f0.q_2 entry = (f0.q_2) items[index];
                                        s.I_2 scatterSet = entry.g;
                                        e5.c_2 callback = entry.a;
                                        Object[] elements = scatterSet.b;
                                        long[] metadata = scatterSet.a;
                                        // Metadata is scanned one 64-bit word at a time, each
                                        // holding 8 slot bytes. lastIndex is the index of the
                                        // final word scanned.
                                        int lastIndex = metadata.length - 2;
                                        if (lastIndex >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // Skip groups that hold no full slots.
                                                if ((~word << 7 & word & 0x8080808080808080L)
                                                        != -9187201950435737472L) {
                                                    // Before the last group, group - lastIndex is
                                                    // negative, its complement is not negative, and the
                                                    // shift gives 0, so 8 slots are read. At the last
                                                    // group, ~0 is -1 and the shift gives 1, so 7 slots
                                                    // are read.
                                                    int slots = 8 - (~(group - lastIndex) >>> 31);
                                                    for (int slot = 0; slot < slots; slot++) {
                                                        // A slot byte below 128, high bit clear, marks an
                                                        // occupied slot. Its element sits at group × 8 +
                                                        // slot.
                                                        if ((word & 0xffL) < 128L) {
                                                            callback.b(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // A group read with fewer than 8 slots is the last
                                                    // one, so the scan stops.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // The set is cleared only after all of its elements have
                                        // gone to the callback.
                                        scatterSet.b();
                                    }
                                } finally {
                                    registry.c = false;
                                }
                            }
                        }
                        if (!registry.b()) {
                            return O4.A.a;
                        }
                    }
                }
                // Kind 12 returns the current value of the holder in payload.a.e.
                case 12:
                    return (b4.g_2) ((O4.h) ((x_2) this.payload).a.e).getValue();
                // Kind 15 parses an SVG and sizes it against the request. It returns either the
                // vector image or a bitmap rendered from it. If parsing fails, a close is still
                // attempted and any close error is passed with the parse error to O4.a_2.a before
                // the parse error is thrown. If parsing succeeds, a close error is thrown instead.
                case 15: {
                    p4.f_2 decoder = (p4.f_2) this.payload;
                    a4.r_2 imageSource = decoder.a;
                    boolean rasterize = decoder.f;
                    n4.q_2 requestOptions = decoder.b;
                    b6.j_2 source = imageSource.I();
                    p4.c_2 parser = decoder.c;
                    T3.r_2 svg = null;
                    Throwable error = null;
                    try {
                        svg = parser.b(source);
                    } catch (Throwable t) {
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            O4.a_2.a(t, closeError);
                        }
                        error = t;
                    }
                    if (error == null) {
                        try {
                            source.close();
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    if (error != null) {
                        throw error;
                    }
                    // A document without a root element is rejected as empty. The same check is
                    // repeated before each later read of the root.
                    N0_2 document = (N0_2) svg.k;
                    d0_2 root = (S_2) document.l_2;
                    if (root == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    n0.a_2 viewBox = root.o;
                    RectF viewBoxRect;
                    if (viewBox == null) {
                        viewBoxRect = null;
                    } else {
                        float left = viewBox.b;
                        float top = viewBox.c;
                        float right = viewBox.c();
                        float bottom = viewBox.d();
                        viewBoxRect = new RectF(left, top, right, bottom);
                    }
                    p4.d_2 bounds;
                    if (viewBoxRect != null) {
                        float left = viewBoxRect.left;
                        float top = viewBoxRect.top;
                        float right = viewBoxRect.right;
                        float bottom = viewBoxRect.bottom;
                        bounds = new p4.d_2(left, top, right, bottom);
                    } else {
                        bounds = null;
                    }
                    float svgWidth;
                    float svgHeight;
                    // When decoder.e is set and the SVG has a viewBox, the viewBox size is used.
                    // Otherwise the document's own width and height are read.
                    if (decoder.e && bounds != null) {
                        svgWidth = bounds.c - bounds.a;
                        svgHeight = bounds.d - bounds.b;
                    } else {
                        if ((S_2) document.l_2 == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svgWidth = document.m().d;
                        if ((S_2) document.l_2 == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svgHeight = document.m().e;
                    }
                    o4.i_2 size = requestOptions.b;
                    o4.g_2 scale = requestOptions.c;
                    // When the requested size equals o4.i_2.c, positive dimensions are multiplied
                    // by the density from decoder.d. For example, 24x24 at density 2 becomes
                    // 48x48.
                    if (f5.j_2.a(size, o4.i_2.c)) {
                        float density = ((Number) decoder.d.b(requestOptions.a)).floatValue();
                        if (svgWidth > 0.0F) {
                            svgWidth *= density;
                        }
                        if (svgHeight > 0.0F) {
                            svgHeight *= density;
                        }
                    }
                    // A side with no positive size falls back to 512 pixels for the target
                    // computation.
                    long dstSize = a.a_2.f(svgWidth > 0.0F ? h5.a_2.D(svgWidth) : 512,
                            svgHeight > 0.0F ? h5.a_2.D(svgHeight) : 512, requestOptions.b, scale,
                            (o4.i_2) p_2.f(requestOptions, n4.j_2.b));
                    int bitmapWidth = (int) (dstSize >> 32);
                    int bitmapHeight = (int) (dstSize & 0xffffffffL);
                    // One multiplier is applied to both sides to keep the aspect ratio. For a
                    // 48x48 SVG and a 100x50 target the ratios are about 2.083 and 1.042. Ordinal
                    // 0 gives 100x100 and ordinal 1 gives 50x50.
                    if (svgWidth > 0.0F && svgHeight > 0.0F) {
                        float widthRatio = bitmapWidth / svgWidth;
                        float heightRatio = bitmapHeight / svgHeight;
                        int ordinal = scale.ordinal();
                        float multiplier;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new D3.c_2();
                            }
                            multiplier = Math.min(widthRatio, heightRatio);
                        } else {
                            multiplier = Math.max(widthRatio, heightRatio);
                        }
                        bitmapWidth = (int) (multiplier * svgWidth);
                        bitmapHeight = (int) (multiplier * svgHeight);
                        // An SVG without a viewBox gets one from its intrinsic size, so its
                        // content scales to the bitmap size.
                        if (bounds == null) {
                            float viewBoxWidth = svgWidth - 0.0F;
                            float viewBoxHeight = svgHeight - 0.0F;
                            d0_2 rootElement = (S_2) document.l_2;
                            if (rootElement == null) {
                                throw new IllegalArgumentException("SVG document is empty");
                            }
                            rootElement.o = new n0.a_2(0.0F, 0.0F, viewBoxWidth, viewBoxHeight);
                        }
                    }
                    S_2 widthRoot = (S_2) document.l_2;
                    if (widthRoot == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    // The root width and height are set to 100%, so the document fills whatever
                    // size it is rendered at.
                    widthRoot.r = H0_2.s("100%");
                    S_2 heightRoot = (S_2) document.l_2;
                    if (heightRoot == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    heightRoot.s = H0_2.s("100%");
                    // CSS from the request is parsed into new render options on svg.l_2, replacing
                    // any options already there.
                    String css = (String) p_2.f(requestOptions, p4.b_2.a);
                    if (css != null) {
                        K_2 renderOptions = new K_2(14);
                        e2.a_2 cssParser = new e2.a_2(2);
                        v4.c_2 cssInput = new v4.c_2(css);
                        cssInput.Y();
                        renderOptions.k = cssParser.h(cssInput);
                        svg.l_2 = renderOptions;
                    }
                    K_2 svgRenderOptions = (K_2) svg.l_2;
                    p4.g_2 svgImage = new p4.g_2(document, svgRenderOptions, bitmapWidth, bitmapHeight);
                    k_2 image = svgImage;
                    // When rasterizing, the SVG is drawn once into an ARGB_8888 bitmap of the
                    // computed size. The sampled flag is true only in this case.
                    if (rasterize) {
                        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        svgImage.d(new Canvas(bitmap));
                        image = new a_2(bitmap);
                    }
                    return new a4.j_2(image, rasterize);
                }
                // Kind 17 holds reporter.lock while it calls d(null) on any existing job and
                // starts a new one for the pending request. The lock keeps another caller from
                // interleaving between these two steps. With no pending request, no job is
                // started.
                case 17: {
                    DeviceReporter reporter = (DeviceReporter) this.payload;
                    synchronized (reporter.lock) {
                        l0_2 job = reporter.reportJob;
                        if (job != null) {
                            job.d(null);
                        }
                        BoundApi pendingRequest = reporter.pendingRequest;
                        if (pendingRequest != null) {
                            reporter.reportJob = v5.y_2.y(reporter.scope, null, null,
                                    new DeviceReportRunner(reporter, pendingRequest, null), 3);
                        }
                    }
                    return O4.A.a;
                }
                // Kind 19 builds and returns a configured player. A low-RAM device selects 338400
                // as the extractor value and 112800 otherwise, and also selects the custom buffer
                // setup below.
                case 19: {
                    SubtitleManager manager = (SubtitleManager) this.payload;
                    ActivityManager activityManager = manager.context.getSystemService(ActivityManager.class);
                    int lowRam;
                    if (activityManager != null && activityManager.isLowRamDevice()) {
                        lowRam = 1;
                    } else {
                        lowRam = 0;
                    }
                    Context context = manager.context;
                    i2.g_2 httpClient = manager.callbacks.fetcher;
                    i2.n_2 dataSourceFactory = new i2.n_2(context, httpClient);
                    D2.o_2 extractorsFactory = new D2.o_2();
                    int targetSize;
                    if (lowRam == 1) {
                        targetSize = 338400;
                    } else {
                        if (lowRam != 0) {
                            throw new D3.c_2();
                        }
                        targetSize = 112800;
                    }
                    // Each extractor setting is written under the factory's own monitor, one lock
                    // acquisition per field.
                    synchronized (extractorsFactory) {
                        extractorsFactory.n = targetSize;
                    }
                    synchronized (extractorsFactory) {
                        extractorsFactory.k = true;
                    }
                    synchronized (extractorsFactory) {
                        extractorsFactory.l_2 = true;
                    }
                    v2.r_2 mediaSourceFactory = new v2.r_2(dataSourceFactory, extractorsFactory);
                    Context rendererContext = manager.context;
                    l2.l renderersFactory = new l2.l(rendererContext);
                    renderersFactory.d = true;
                    boolean lowLatency = manager.callbacks.lowLatency;
                    int extensionMode;
                    // Low-latency callbacks select extension mode 2, and all others select 1.
                    if (lowLatency) {
                        extensionMode = 2;
                    } else {
                        if (lowLatency) {
                            throw new D3.c_2();
                        }
                        extensionMode = 1;
                    }
                    renderersFactory.c = extensionMode;
                    Context builderContext = manager.context;
                    l2.d_2 renderersSupplier = new l2.d_2(builderContext, 5);
                    l2.d_2 mediaSourceSupplier = new l2.d_2(builderContext, 1);
                    l2.o_2 builder = new l2.o_2(builderContext, renderersSupplier, mediaSourceSupplier);
                    // The BufferProfile exists only on low-RAM devices, so only they get this load
                    // control. The five l2.k_2.a calls check each pair of values before
                    // loadControl is built with the same numbers.
                    if ((lowRam != 0 ? new BufferProfile() : null) != null) {
                        l2.k_2.a(2500, 0, "bufferForPlaybackMs", "0");
                        l2.k_2.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                        l2.k_2.a(15000, 2500, "minBufferMs", "bufferForPlaybackMs");
                        l2.k_2.a(15000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                        l2.k_2.a(30000, 15000, "maxBufferMs", "minBufferMs");
                        z2.d_2 allocator = new z2.d_2();
                        l2.k_2 loadControl = new l2.k_2(allocator, 15000, 30000, 2500, 5000, 33554432);
                        // Each builder setter is guarded by !builder.z, and z is set true last at
                        // 918. Any setting added after that point would trip the guard.
                        W5.l.F(!builder.z);
                        builder.f = new d2.g0_2(1, loadControl);
                    }
                    W5.l.F(!builder.z);
                    builder.c = new d2.g0_2(2, renderersFactory);
                    Context selectorContext = manager.context;
                    y2.q_2 trackSelector = new y2.q_2(selectorContext);
                    y2.k_2 parameters = trackSelector.e();
                    y2.j_2 parametersBuilder = new y2.j_2(parameters);
                    D0_2 defaultAttributes = D0_2.d;
                    C0_2 attributesBuilder = new C0_2();
                    attributesBuilder.b = defaultAttributes.b;
                    attributesBuilder.c = defaultAttributes.c;
                    // Starts from the default attributes and overrides only field a with 1 before
                    // the track-selection parameters are rebuilt.
                    attributesBuilder.a = 1;
                    parametersBuilder.u = new D0_2(attributesBuilder);
                    parametersBuilder.M = true;
                    trackSelector.j(new y2.k_2(parametersBuilder));
                    W5.l.F(!builder.z);
                    builder.e = new d2.g0_2(3, trackSelector);
                    W5.l.F(!builder.z);
                    builder.d = new d2.g0_2(4, mediaSourceFactory);
                    d2.c_2 audioAttributes = new d2.c_2(0, 0, 1, 1, 0, false);
                    W5.l.F(!builder.z);
                    builder.k = audioAttributes;
                    builder.l = true;
                    W5.l.F(!builder.z);
                    builder.x = true;
                    W5.l.F(!builder.z);
                    builder.z = true;
                    // The player is built from the sealed builder. The event handler is attached
                    // first, then each listener from the callbacks, then a logger only when
                    // logging is enabled.
                    l2.C_2 player = new l2.C_2(builder);
                    PlaybackEventHandler eventHandler = new PlaybackEventHandler(manager);
                    player.w.a(eventHandler);
                    for (m2.b_2 listener : (List<m2.b_2>) manager.callbacks.listeners) {
                        m2.q_2 analyticsCollector = player.C;
                        analyticsCollector.p.a(listener);
                    }
                    if (manager.callbacks.logging) {
                        A2.a_2 logger = new A2.a_2();
                        m2.q_2 analyticsCollector = player.C;
                        analyticsCollector.p.a(logger);
                    }
                    return player;
                }
                case 20:
                    return v.d_2.h(((v5.w_2) this.payload).n());
                // Kind 21 accepts clients until the server socket is closed or accept throws
                // IOException. Each socket is added to the client set before being handed to the
                // executor. If the executor rejects it, the socket is removed and closed, so no
                // untracked socket stays open.
                case 21: {
                    v6.g0_2 server = (v6.g0_2) this.payload;
                    ServerSocket serverSocket = server.n;
                    while (true) {
                        ConcurrentHashMap.KeySetView clients = server.o;
                        if (serverSocket.isClosed()) {
                            break;
                        }
                        Socket socket;
                        try {
                            socket = serverSocket.accept();
                        } catch (IOException e) {
                            break;
                        }
                        clients.add(socket);
                        try {
                            server.q.execute(new r0_2(socket, server, 11));
                        } catch (RejectedExecutionException e) {
                            clients.remove(socket);
                            socket.close();
                        }
                    }
                    return O4.A.a;
                }
                case 22: {
                    // Kind 22 wraps the payload in a new w4.a_2.
                    w4.b_2 args = (w4.b_2) this.payload;
                    return new w4.a_2(args);
                }
                // Kind 23 delegates to loadSelection.
                case 23:
                    return loadSelection();
                case 24: {
                    // Kind 24 adds an x3.b_2 built with the owner to owner.g().
                    androidx.lifecycle.y_2 owner = (x3.e_2) this.payload;
                    owner.g().a(new x3.b_2(0, owner));
                    return O4.A.a;
                }
                default:
                    // Every kind not named above, including any unused number, casts the payload
                    // to x5.i_2.
                    return (P_2) x5.l.a(((x5.i_2) this.payload).o());
            }
    }
}
