package app.image.loader;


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


import app.quicksilver.SessionManager;
import app.quicksilver.DiagnosticsSession;

import app.session.Session;
import app.ui.helpers.UiUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import androidx.core.os.BundleKt;

import notification.Notifier;

import preference.PrefKeys;

import app.theme.Catalog;
import org.daldano.androidtv.ui.preference.PreferencesActivity;

// Several small lambda bodies, selected by kind.
public final class DispatchTask implements Function0<Object> {

    public final int kind;
    public final Object payload;

    /**
     * kind picks the case run by a(), and obj must have the type that case casts payload to.
     */
    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    private final Object getProcessBindings() {
        return ((SharedPreferences) this.payload).getString("process_bindings", null);
    }

    @Override
    public final Object invoke() {
        try {
            // Each kind casts payload to its own type. A kind paired with the wrong payload fails
            // with ClassCastException.
            switch (this.kind) {
                case 2: {
                    Activity activity = (Activity) this.payload;
                    // With a null activity nothing is started.
                    if (activity != null) {
                        Pair[] extras = new Pair[2];
                        Pair[] noArgs = new Pair[0];
                        Intent intent = new Intent(activity, PreferencesActivity.class);
                        String screen = Reflection.getOrCreateKotlinClass(Catalog.class).getQualifiedName();
                        extras[0] = new Pair("screen", screen);
                        Bundle screenArgs = BundleKt.bundleOf(Arrays.copyOf(noArgs, 0));
                        extras[1] = new Pair("screen_args", screenArgs);
                        intent.putExtras(BundleKt.bundleOf(extras));
                        activity.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }
                case 13:
                    return this.payload;
                case 14:
                    ((Notifier) this.payload).preferences.putPreference(PrefKeys.skippedUpdate, "0.1.0-dev.152");
                    return Unit.INSTANCE;
                case 16:
                    return ((DiagnosticsSession) this.payload).notifier.current();
                case 18: {
                    Session session = (Session) ((SessionManager) this.payload).getCurrentSession().getValue();
                    return session != null ? UiUtils.serverUserKey(session.serverId, session.userId) : null;
                }
                case 25:
                    return getProcessBindings();
                default:
                    throw new IllegalArgumentException("No DispatchTask kind " + this.kind);
            }
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from decoding, closing or toURI, leaves
            // unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
