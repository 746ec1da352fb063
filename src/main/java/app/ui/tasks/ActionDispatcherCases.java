// Left out of the build: the kinds of ActionDispatcher that no built class creates, moved here unchanged
// from ActionDispatcher.java (kinds 22 and 24 stay there, and 13 and 14 went back with the delay and
// storage screens, 25 with the user screen, 12 with the users screen, 15 with the library details screen; kind 6, whose only creator is the
// left-out live-TV track screen, came later). Most repeat library internals (Compose
// drawing, saveable-state and effect lambdas, a Coil memory-cache update, preference and font loading);
// the rest wait for the screens that create them (detail, tonight row); the IPTV program
// insert (the default kind, built as kind 29) went back with the Live TV store.
package app.ui.tasks;
import E0.X_2;
import E0.Y_2;

import V.s0_2;
import V.t0_2;
import V.z0_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.leanback.widget.b0_2;
import androidx.leanback.widget.o0_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;


import account.UserScreen;

import actions.StorageAction;
import actions.UserAction;

import api.DefaultLocalProvider;
import api.ItemKind;
import api.MediaFile;
import api.MediaServerClient;
import api.MovieDetail;
import api.ResultSink;

import app.catalog.HeaderView;
import app.catalog.ItemDetailFragment;
import app.catalog.Option;
import app.catalog.Options;
import app.catalog.SelectionState;

import app.home.TonightItemKey;
import app.home.TonightRow;
import app.home.TonightSection;

import app.iptv.ChannelViewModel;
import app.iptv.IptvProgram;
import app.iptv.LiveTvState;

import app.guide.StateObserver;

import auth.Server;
import auth.ServerRecord;
import auth.User;

import app.notification.MediaNotificationProvider;
import notification.NotificationOptions;


import plugin.PluginBuilder;

import preference.ActionPreference;
import preference.Binding;
import preference.BindingBuilder;
import preference.ListPreference;
import preference.PreferenceCategory;
import preference.PreferenceLink;

import screen.DurationScreen;
import screen.ScreenGetter;
import screen.ScreenSetter;
import screen.StorageScreen;

import app.quicksilver.SessionState;

import app.player.playback.SubtitleManager;
import subtitle.SubtitleOptions;

import util.Dimensions;

import view.ViewUtils;

    /**
     * Case 4 of invoke casts owner back to the presenter and argument to the row, so both must be
     * stored in this order.
     */
    public ActionDispatcher(TonightSection section, o0_2 presenter, TonightRow row) {
        this.kind = 4;
        this.owner = presenter;
        this.argument = row;
    }

    /**
     * Called from case 20 with the response. The owner supplies both the lock (l_2) and the s.t_2
     * (m_2) that each change goes through, so callers sharing that owner are serialised here.
     */
    private final Object updateCache(Object responseObj) {
        T3.e_2 cache = (T3.e_2) this.owner;
        V0.A request = (V0.A) this.argument;
        V0.D_2 response = (V0.D_2) responseObj;
        synchronized ((Z0.k_2) cache.l_2) {
            // The response's b() decides whether m_2's j receives the request and the response, or
            // m_2's k receives the request alone. Both calls are made while the lock is held.
            if (response.b()) {
                V0.D_2 previous = (V0.D_2) ((s.t_2) cache.m_2).j(request, response);
            } else {
                V0.D_2 removed = (V0.D_2) ((s.t_2) cache.m_2).k(request);
            }
        }
        return O4.A.a;
    }

            /**
             * Cases 0 and 1 differ only in the node type and the flag they read (A for F_2, C for
             * G_2). The flag picks X_2.k over X_2.i, and both calls get the canvas plus the node's
             * y and z, each first passed through the draw scope's N.
             */
            case 0:
                {
                    F_2 node = (F_2) this.owner;
                    Y_2 canvas = (Y_2) this.argument;
                    X_2 drawScope = (X_2) responseObj;
                    if (node.A) {
                        X_2.k(drawScope, canvas, drawScope.N(node.y), drawScope.N(node.z));
                    } else {
                        X_2.i(drawScope, canvas, drawScope.N(node.y), drawScope.N(node.z));
                    }
                    return O4.A.a;
                }
            case 1:
                {
                    G_2 node = (G_2) this.owner;
                    Y_2 canvas2 = (Y_2) this.argument;
                    X_2 drawScope2 = (X_2) responseObj;
                    if (node.C) {
                        X_2.k(drawScope2, canvas2, drawScope2.N(node.y), drawScope2.N(node.z));
                    } else {
                        X_2.i(drawScope2, canvas2, drawScope2.N(node.y), drawScope2.N(node.z));
                    }
                    return O4.A.a;
                }
            case 2:
                {
                    G.T_2 holder = (G.T_2) this.owner;
                    Object source = this.argument;
                    V.H_2 disposableEffect = (V.H_2) responseObj;
                    // The holder's m gets the source as soon as the lambda runs, before the G.S_2
                    // is built; the effect scope argument is only cast.
                    holder.m.i(source);
                    return new G.S_2(holder, source, 0);
                }
            case 3:
                {
                    e0.g_2 registry = (e0.g_2) this.owner;
                    e0.e_2 timeline = (e0.e_2) this.argument;
                    Map restored = (Map) responseObj;
                    // Builds the G.T_2 that case 2 expects as its owner, from the registry, the
                    // map given to the lambda and the timeline.
                    return new G.T_2(registry, restored, timeline);
                }
            /**
             * Sends the chosen target, together with the row fixed at construction, to the
             * presenter's listener x through i. With no listener set, the target is dropped and
             * O4.A.a is still returned.
             */
            case 4:
                {
                    o0_2 presenter = (o0_2) this.owner;
                    TonightRow row = (TonightRow) this.argument;
                    TonightItemKey target = (TonightItemKey) responseObj;
                    f5.j_2.e(target, "target");
                    b0_2 listener = presenter.x;
                    if (listener == null) {
                        listener = null;
                    }
                    if (listener != null) {
                        listener.i(target, row);
                    }
                    return O4.A.a;
                }
            case 5:
                {
                    V.Z_2 composeState = (V.Z_2) this.owner;
                    B.i_2 lifecycleOwner = (B.i_2) this.argument;
                    V.H_2 disposableEffect2 = (V.H_2) responseObj;
                    // Like case 2 this builds a G.S_2, here over the state and the lifecycle owner
                    // with tag 3, and does nothing else when run.
                    return new G.S_2(composeState, lifecycleOwner, 3);
                }
            case 7:
                {
                    V.Z_2 currentPage = (V.Z_2) this.owner;
                    V.Z_2 feature = (V.Z_2) this.argument;
                    String page = (String) responseObj;
                    f5.j_2.e(page, "value");
                    // Every page reaches currentPage, but "toolbar" never reaches feature, so
                    // feature keeps the last other page. For example, "guide" then "toolbar"
                    // leaves currentPage at "toolbar" and feature at "guide".
                    currentPage.setValue(page);
                    if (!page.equals("toolbar")) {
                        feature.setValue(page);
                    }
                    return O4.A.a;
                }
            case 8:
                {
                    e5.c_2 loadData = (e5.c_2) this.owner;
                    V.Z_2 focused = (V.Z_2) this.argument;
                    m0.x_2 focusState = (m0.x_2) responseObj;
                    f5.j_2.e(focusState, "it");
                    // focused mirrors the focus state's b() on every change. loadData's b gets
                    // "hero" only on changes where b() is true, so losing focus loads nothing.
                    focused.setValue(Boolean.valueOf(focusState.b()));
                    if (focusState.b()) {
                        loadData.b("hero");
                    }
                    return O4.A.a;
                }
            /**
             * Same shape as case 8, but the action on gaining focus is feature3's a, called with
             * no argument.
             */
            case 10:
                {
                    e5.a_2 feature3 = (e5.a_2) this.owner;
                    V.Z_2 focused2 = (V.Z_2) this.argument;
                    m0.x_2 focusState2 = (m0.x_2) responseObj;
                    f5.j_2.e(focusState2, "it");
                    focused2.setValue(Boolean.valueOf(focusState2.b()));
                    if (focusState2.b()) {
                        feature3.a();
                    }
                    return O4.A.a;
                }
            case 11:
                {
                    f5.r_2 previousPosition = (f5.r_2) this.owner;
                    f5.r_2 newPosition = (f5.r_2) this.argument;
                    n5.h result = (n5.h) responseObj;
                    // A k of -1 is treated as unset, so previousPosition takes only the first
                    // result's b().k, while newPosition.k is overwritten each time with b().l plus
                    // one. Results with (k, l) of (3, 5) and then (8, 10) leave 3 and 11.
                    if (previousPosition.k == -1) {
                        previousPosition.k = result.b().k;
                    }
                    newPosition.k = result.b().l + 1;
                    return "";
                }
            case 16:
                {
                    e5.a_2 onDismiss = (e5.a_2) this.owner;
                    e5.a_2 shouldClose = (e5.a_2) this.argument;
                    M.g_2 sheet = (M.g_2) responseObj;
                    // onDismiss runs every time. The sheet then closes unless shouldClose is given
                    // and returns false, so a null shouldClose always closes it.
                    onDismiss.a();
                    if (shouldClose != null ? ((Boolean) shouldClose.a()).booleanValue() : true) {
                        sheet.close();
                    }
                    return O4.A.a;
                }
            case 17:
                {
                    V.y_2 compositionScope = (V.y_2) this.owner;
                    s.I_2 onList = (s.I_2) this.argument;
                    // The scope's A always gets the value first; onList's a gets it afterwards,
                    // and only when onList is not null.
                    compositionScope.A(responseObj);
                    if (onList != null) {
                        onList.a(responseObj);
                    }
                    return O4.A.a;
                }
            case 18:
                {
                    z0_2 recomposer = (z0_2) this.owner;
                    Throwable cause = (Throwable) this.argument;
                    Throwable error = (Throwable) responseObj;
                    // The writes to d and t below both happen while the recomposer's b lock is
                    // held.
                    synchronized (recomposer.b) {
                        // With both a cause and an error, the error goes to O4.a_2.a with the
                        // cause unless it is a CancellationException. With a null cause, any error
                        // is dropped and d becomes null.
                        if (cause != null) {
                            if (error != null) {
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    O4.a_2.a(cause, error);
                                }
                            }
                        } else {
                            cause = null;
                        }
                        recomposer.d = cause;
                        // After d takes the cause, t is given null and t0_2.ShutDown through k.
                        y5.S_2 stateFlow = recomposer.t;
                        t0_2 shutDown = t0_2.ShutDown;
                        stateFlow.k(null, shutDown);
                    }
                    return O4.A.a;
                }
            case 19:
                {
                    // Resolves a typeface for the request. A V0.l family has its fonts narrowed to
                    // one weight, and the first of those is taken from the cache or the platform
                    // loader, falling back to fallback. Other families go to the system loader
                    // further down.
                    V0.j_2 resolver = (V0.j_2) this.owner;
                    V0.A request = (V0.A) this.argument;
                    e5.c_2 onAsyncLoaded = (e5.c_2) responseObj;
                    V0.o_2 asyncLoader = resolver.d;
                    H1.o_2 platformLoader = resolver.a;
                    s0_2 fallback = resolver.f;
                    V0.i_2 family = request.a;
                    Object result;
                    if (!(family instanceof V0.l)) {
                        result = null;
                    } else {
                        List fonts = ((V0.l) family).l;
                        V0.t_2 weight = request.b;
                        int style = request.c;
                        ArrayList matching = new ArrayList<>(fonts.size());
                        int count = fonts.size();
                        for (int i = 0; i < count; i++) {
                            Object font = fonts.get(i);
                            // The style test reads only request.c and not the font. With c at 0,
                            // this keeps each font whose b equals the weight by f5.j_2.a; with any
                            // other c, it keeps none.
                            if (f5.j_2.a(((V0.y_2) font).b, weight) && style == 0) {
                                matching.add(font);
                            }
                        }
                        if (matching.isEmpty()) {
                            // sameStyle also depends only on c: it holds every font when c is 0
                            // and none otherwise. An empty sameStyle leaves fonts as the family's
                            // full list.
                            ArrayList sameStyle = new ArrayList<>(fonts.size());
                            int count2 = fonts.size();
                            for (int i = 0; i < count2; i++) {
                                Object font = fonts.get(i);
                                if (style == 0) {
                                    sameStyle.add(font);
                                }
                            }
                            if (!sameStyle.isEmpty()) {
                                fonts = sameStyle;
                            }
                            // When no font has exactly that weight, one of three searches narrows
                            // the fonts. The choice depends on weight.a against V0.t_2.l_2
                            // (negative takes this branch) and against medium (V0.t_2.m).
                            int order = weight.a(V0.t_2.l_2);
                            int targetWeight = weight.k;
                            if (order < 0) {
                                int count3 = fonts.size();
                                V0.t_2 lighter = null;
                                V0.t_2 heavier = null;
                                // Each search keeps two bests, judged by the sign of f5.j_2.f on
                                // the k values. lighter is the largest candidate below the target
                                // and heavier the smallest above it; a candidate equal to the
                                // target sets both and stops the loop.
                                for (int i = 0; i < count3; i++) {
                                    V0.t_2 candidate = ((V0.y_2) fonts.get(i)).b;
                                    int candidateWeight = candidate.k;
                                    if (f5.j_2.f(candidateWeight, targetWeight) < 0) {
                                        if (lighter == null || f5.j_2.f(candidateWeight, lighter.k) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (f5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || f5.j_2.f(candidateWeight, heavier.k) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // In this branch the lighter side wins, and heavier is used only
                                // when nothing lies below the target.
                                if (lighter == null) {
                                    lighter = heavier;
                                }
                                // matching is rebuilt from every font whose b equals the chosen
                                // weight, so several fonts can survive, and the first of them is
                                // loaded later.
                                matching = new ArrayList<>(fonts.size());
                                int count4 = fonts.size();
                                for (int i = 0; i < count4; i++) {
                                    Object font = fonts.get(i);
                                    if (f5.j_2.a(((V0.y_2) font).b, lighter)) {
                                        matching.add(font);
                                    }
                                }
                            } else {
                                V0.t_2 medium = V0.t_2.m;
                                // Above medium the preference flips: heavier wins whenever one was
                                // found, and lighter is kept only when nothing lies above the
                                // target.
                                if (weight.a(medium) > 0) {
                                    int count3 = fonts.size();
                                    V0.t_2 lighter = null;
                                    V0.t_2 heavier = null;
                                    for (int i = 0; i < count3; i++) {
                                        V0.t_2 candidate = ((V0.y_2) fonts.get(i)).b;
                                        int candidateWeight = candidate.k;
                                        if (f5.j_2.f(candidateWeight, targetWeight) < 0) {
                                            if (lighter == null || f5.j_2.f(candidateWeight, lighter.k) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (f5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || f5.j_2.f(candidateWeight, heavier.k) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matching = new ArrayList<>(fonts.size());
                                    int count4 = fonts.size();
                                    for (int i = 0; i < count4; i++) {
                                        Object font = fonts.get(i);
                                        if (f5.j_2.a(((V0.y_2) font).b, lighter)) {
                                            matching.add(font);
                                        }
                                    }
                                } else {
                                    // Between the two bounds, the first search looks only at fonts
                                    // whose k is at most medium's, again preferring the heavier
                                    // side.
                                    int count3 = fonts.size();
                                    V0.t_2 lighter = null;
                                    V0.t_2 heavier = null;
                                    for (int i = 0; i < count3; i++) {
                                        V0.t_2 candidate = ((V0.y_2) fonts.get(i)).b;
                                        if (f5.j_2.f(candidate.k, medium.k) <= 0) {
                                            int candidateWeight = candidate.k;
                                            if (f5.j_2.f(candidateWeight, targetWeight) < 0) {
                                                if (lighter == null || f5.j_2.f(candidateWeight, lighter.k) > 0) {
                                                    lighter = candidate;
                                                }
                                            } else {
                                                if (f5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                                    lighter = candidate;
                                                    heavier = lighter;
                                                    break;
                                                }
                                                if (heavier == null || f5.j_2.f(candidateWeight, heavier.k) < 0) {
                                                    heavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    matching = new ArrayList<>(fonts.size());
                                    int count4 = fonts.size();
                                    for (int i = 0; i < count4; i++) {
                                        Object font = fonts.get(i);
                                        if (f5.j_2.a(((V0.y_2) font).b, lighter)) {
                                            matching.add(font);
                                        }
                                    }
                                    // If that search keeps nothing, a second search over fonts
                                    // whose k is at least medium's runs with the same preference.
                                    // A font outside the first range can still be chosen this way.
                                    if (matching.isEmpty()) {
                                        V0.t_2 lowerBound = V0.t_2.m;
                                        int count5 = fonts.size();
                                        V0.t_2 lighter2 = null;
                                        V0.t_2 heavier2 = null;
                                        for (int i = 0; i < count5; i++) {
                                            V0.t_2 candidate = ((V0.y_2) fonts.get(i)).b;
                                            if (lowerBound == null || f5.j_2.f(candidate.k, lowerBound.k) >= 0) {
                                                int candidateWeight = candidate.k;
                                                if (f5.j_2.f(candidateWeight, targetWeight) < 0) {
                                                    if (lighter2 == null || f5.j_2.f(candidateWeight, lighter2.k) > 0) {
                                                        lighter2 = candidate;
                                                    }
                                                } else {
                                                    if (f5.j_2.f(candidateWeight, targetWeight) <= 0) {
                                                        lighter2 = candidate;
                                                        heavier2 = lighter2;
                                                        break;
                                                    }
                                                    if (heavier2 == null || f5.j_2.f(candidateWeight, heavier2.k) < 0) {
                                                        heavier2 = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        if (heavier2 != null) {
                                            lighter2 = heavier2;
                                        }
                                        matching = new ArrayList<>(fonts.size());
                                        int count6 = fonts.size();
                                        for (int i = 0; i < count6; i++) {
                                            Object font = fonts.get(i);
                                            if (f5.j_2.a(((V0.y_2) font).b, lighter2)) {
                                                matching.add(font);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        T3.l fontCache = asyncLoader.a;
                        O4.k_2 pendingAndInitial;
                        if (matching.size() > 0) {
                            V0.y_2 chosen = (V0.y_2) matching.get(0);
                            Z0.k_2 lock = (Z0.k_2) fontCache.m;
                            Object loaded;
                            lookup: {
                                // The chosen font's key is looked up first in k through f and then
                                // in l_2 through g, both under the lock held in m.
                                synchronized (lock) {
                                    V0.e_2 key = new V0.e_2(chosen);
                                    V0.d_2 cached = (V0.d_2) ((s.t_2) fontCache.k).f(key);
                                    if (cached == null) {
                                        cached = (V0.d_2) ((s.H_2) fontCache.l_2).g(key);
                                    }
                                    // A cached entry ends the lookup even when its a is null. A
                                    // load that gave null before is then not retried, and the
                                    // fallback is used below.
                                    if (cached != null) {
                                        loaded = cached.a;
                                        break lookup;
                                    }
                                }
                                // The platform load runs outside the lock. If it throws, the
                                // fallback's result takes its place and is what gets cached.
                                try {
                                    loaded = platformLoader.b(chosen);
                                } catch (Exception e) {
                                    loaded = fallback.b(request);
                                }
                                V0.e_2 key = new V0.e_2(chosen);
                                synchronized ((Z0.k_2) fontCache.m) {
                                    // A null load is recorded through l_2's m, and any other load
                                    // through k's j, each under the same lock.
                                    if (loaded == null) {
                                        ((s.H_2) fontCache.l_2).m(key, new V0.d_2(null));
                                    } else {
                                        ((s.t_2) fontCache.k).j(key, new V0.d_2(loaded));
                                    }
                                }
                            }
                            // A null typeface is replaced by the fallback here. e7.a_2.D then
                            // combines it with the chosen font and the request's d, b and c.
                            Object typeface = loaded == null ? fallback.b(request) : loaded;
                            Object styled = e7.a_2.D(request.d, typeface, chosen, request.b, request.c);
                            pendingAndInitial = new O4.k_2(null, styled);
                        } else {
                            // No font survived the narrowing, for example because the family's
                            // list was empty, so only the fallback's typeface is used.
                            Object typeface = fallback.b(request);
                            pendingAndInitial = new O4.k_2(null, typeface);
                        }
                        List pending = (List) pendingAndInitial.k;
                        Object initial = pendingAndInitial.l;
                        // Without a pending list the typeface is final. With one, a V0.c_2 is
                        // launched on asyncLoader.b through v5.y_2.y with UNDISPATCHED start, and
                        // the caller gets a V0.B_2 over it that reports through onAsyncLoaded.
                        if (pending == null) {
                            result = new V0.C_2(initial, true);
                        } else {
                            T3.l asyncCache = asyncLoader.a;
                            V0.c_2 deferred = new V0.c_2(pending, initial, request, asyncCache, onAsyncLoaded, platformLoader);
                            v5.y_2.y(asyncLoader.b, null, v5.x_2.UNDISPATCHED, new V0.m(deferred, null), 1);
                            result = new V0.B_2(deferred);
                        }
                    }
                    // result is null only when the family is not a V0.l. The system loader then
                    // answers for a null family or a V0.f_2, through its l_2's a with the
                    // request's c and b.
                    if (result == null) {
                        S.u_2 systemLoader = resolver.e;
                        V0.i_2 requestedFamily = request.a;
                        V0.C_2 systemResult;
                        if (requestedFamily != null && !(requestedFamily instanceof V0.f_2)) {
                            systemResult = null;
                        } else {
                            V0.x_2 typefaces = (V0.x_2) systemLoader.l_2;
                            V0.t_2 requestedWeight = request.b;
                            Typeface typeface = typefaces.a(request.c, requestedWeight);
                            systemResult = new V0.C_2(typeface, true);
                        }
                        if (systemResult == null) {
                            // Any other family reaches this point with nothing to return, so the
                            // call throws instead of returning null.
                            throw new IllegalStateException("Could not load font");
                        }
                        result = systemResult;
                    }
                    return result;
                }
            case 20:
                return updateCache(responseObj);
            case 21:
                {
                    ResultSink onResult = (ResultSink) this.owner;
                    SelectionState target2 = (SelectionState) this.argument;
                    int index = (Integer) responseObj;
                    // The picked index selects an Options entry, and its value becomes the first
                    // field of the target's copy. Mask 30, binary 11110, tells copy$default to
                    // keep the other four fields from the target, so index 2 sets only
                    // Options.entries[2].value.
                    onResult.accept(SelectionState.copy$default(target2, ((Option) Options.entries.get(index)).value, null, null, null, false, 30));
                    return O4.A.a;
                }
            case 23:
                {
                    ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.owner;
                    MovieDetail movie = (MovieDetail) this.argument;
                    int position = (Integer) responseObj;
                    Long fileId = null;
                    // Position 0 gives a null fileId. Any other position n looks up movie.files at
                    // n - 1 through P4.n_2.y0, so position 2 uses files[1], and a null entry also
                    // leaves null.
                    if (position != 0) {
                        MediaFile file = (MediaFile) P4.n_2.y0(position - 1, movie.files);
                        if (file != null) {
                            fileId = file.id;
                        }
                    }
                    // Nothing happens when f5.j_2.a finds the pick equal to selectedEpisodeId.
                    // Otherwise the id is stored first, even with no session or no movie, so
                    // repeating the same pick then does nothing. When both a session and a movie
                    // are present, the movie is rebound and playback is reported with the new id.
                    if (!f5.j_2.a(itemDetailFragment.selectedEpisodeId, fileId)) {
                        itemDetailFragment.selectedEpisodeId = fileId;
                        SessionState session = (SessionState) itemDetailFragment.getApiSession().state.current.getValue();
                        if (session != null) {
                            MediaServerClient client = session.client;
                            MovieDetail current = itemDetailFragment.movie;
                            if (current != null) {
                                itemDetailFragment.bindMovie(client, current);
                                itemDetailFragment.reportPlayback(client, ItemKind.Movie, current.id, fileId);
                            }
                        }
                    }
                    return O4.A.a;
                }
            case 26:
                {
                    UUID serverId2 = (UUID) this.owner;
                    ServerRecord record = (ServerRecord) this.argument;
                    Map store = (Map) responseObj;
                    f5.j_2.e(store, "store");
                    ServerRecord updated = ServerRecord.copy$default(record, null, null, null, null, 0L, 0L, P4.A.L(record.extras), 511);
                    Map result;
                    // store itself is not changed. An empty store gives a singleton map holding
                    // the server's entry. Any other store is copied into a LinkedHashMap, which
                    // keeps its order and takes the entry, replacing an older one under the same
                    // id.
                    if (store.isEmpty()) {
                        result = Collections.singletonMap(serverId2, updated);
                        f5.j_2.d(result, "singletonMap(...)");
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(store);
                        copy.put(serverId2, updated);
                        result = copy;
                    }
                    return result;
                }
            case 27:
                {
                    Context context4 = (Context) this.owner;
                    SubtitleOptions options = (SubtitleOptions) this.argument;
                    PluginBuilder playbackPlugin = (PluginBuilder) responseObj;
                    f5.j_2.e(playbackPlugin, "$this$playbackPlugin");
                    // Each run adds a new SubtitleManager, built from the context and options, to
                    // the builder's managers; nothing checks whether one is already there.
                    SubtitleManager manager = new SubtitleManager(context4, options);
                    playbackPlugin.managers.add(manager);
                    return O4.A.a;
                }
            case 28:
                {
                    Context context5 = (Context) this.owner;
                    NotificationOptions provider = (NotificationOptions) this.argument;
                    PluginBuilder playbackPlugin2 = (PluginBuilder) responseObj;
                    f5.j_2.e(playbackPlugin2, "$this$playbackPlugin");
                    // Same shape as case 27, adding a new MediaNotificationProvider to the
                    // builder's providers on each run.
                    MediaNotificationProvider tracks = new MediaNotificationProvider(context5, provider);
                    playbackPlugin2.providers.add(tracks);
                    return O4.A.a;
                }
