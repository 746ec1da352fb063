/*
 * Dispatches on kind to one of several actions. Each action reads the two untyped operands,
 * primary and secondary, casts them to the types its case expects and returns that case's result.
 * Cases run only for their effect return the Unit instance fetched at the top of invoke. Case 1
 * and case 8 share the map fetched there as their empty value. The constructor fixes kind at 24,
 * and exceptions from any case propagate out of invoke, which declares Throwable.
 */
package app.media.misc;

// Left out of the build: the kinds of DispatchRunnable that repeat library code (Compose's lazy
// layout saveable state, text field value sync, text selection handle position and text context
// menu, androidx.collection's scatter set walk, kotlinx.serialization's JSON names map, Coil's
// ImageDecoder decoder), kept here as they stood in DispatchRunnable. Only library copies create
// them (ContinuationLambda's text context menu: 11, 12, 24; SwitchLambda's text selection: 25).

import app.auth.model.StoredServer;
import app.auth.model.StoredSession;
import app.auth.model.UserKey;

import app.auth.AuthenticationStore;

import app.home.CardBrowseFragment;

import app.iptv.ChannelSyncTask;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;

import app.playback.PlaybackController;
import app.playback.PlaybackHost;
import app.playback3.PlaybackState;
import app.player.playback.SubtitleManager;

import app.preference.ColorVisibilityBinding;
import app.preference.GenericVisibilityBinding;
import app.preference.ListVisibilityBinding;
import app.preference.PreferenceVisibilityBinding;
import app.preference.RemapVisibilityBinding;
import app.preference.RichListVisibilityBinding;
import app.preference.RichListVisibilityBindingAlt;
import app.preference.SeekBarVisibilityBinding;
import app.preference.TwoStateVisibilityBinding;

import app.queue.QuicksilverHost;

import app.quicksilver.DelayedRevokeCoroutine;
import app.quicksilver.QuicksilverKt;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.SessionManager;
import app.session.SessionProviders;
import app.session.Session;
import app.session.presenter.SessionPresenter;

import app.timeshift.TimeShiftDiagnostics;

import O4.Pair;
import O4.Unit;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.fragment.app.FragmentContainerView;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import e5.Function0;

import f5.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.daldano.androidtv.R;
import org.daldano.androidtv.ui.browsing.DestinationFragmentView;
import org.daldano.androidtv.ui.preference.custom.ButtonRemapPreference;
import org.daldano.androidtv.ui.preference.custom.ColorListPreference;
import org.daldano.androidtv.ui.preference.custom.DurationSeekBarPreference;
import org.daldano.androidtv.ui.preference.custom.RichListPreference;

import v5.CoroutineStart;


final class DispatchRunnableLibraryCases {
    public final int kind;
    /**
     * Both operands are set once, and what they hold depends on kind; a wrong pairing surfaces
     * only as a ClassCastException when invoke casts them.
     */
    public final Object primary;
    public final Object secondary;

    final Object invoke() throws Throwable {
            // Case 1 passes this map on, and case 8 returns it in place of its own map when no
            // names are found.
            Map EMPTY = P4.v_2.k;
            Unit unit = O4.Unit.INSTANCE;
            switch (kind) {
                case 1 -> { e0.g_2 owner = (e0.g_2) primary; e0.e_2 scope = (e0.e_2) secondary; return new G.T_2(owner, EMPTY, scope); }
                case 3 -> {
                    W0.u_2 newValue = (W0.u_2) primary;
                    V.Z_2 composeState = (V.Z_2) secondary;
                    // The new value is written only when its b field fails the R0.L_2.b check
                    // against the current b, or its c field is not equal to the current c; when
                    // both match, setValue is skipped and the state keeps its existing object.
                    if (!R0.L_2.b(newValue.b, ((W0.u_2) composeState.getValue()).b) || !Intrinsics.areEqual(newValue.c, ((W0.u_2) composeState.getValue()).c))
                        composeState.setValue(newValue);
                    return unit;
                }
                // Maps every alternative name of the descriptor's elements to the element's index,
                // after first calling L5.s_2.l with the descriptor and tree. An element counts
                // only when exactly one of its annotations is a K5.w_2. A name seen twice throws
                // F5.f_2 naming both elements: element 0 with names a and b, then element 2 with
                // b, fails at element 2. The message says enum value when descriptor.c() equals
                // H5.j_2.b and property otherwise.
                case 8 -> { H5.g_2 descriptor = (H5.g_2) primary; K5.d_2 tree = (K5.d_2) secondary; Map map = new LinkedHashMap(); K5.k_2 config = tree.a; L5.s_2.l(descriptor, tree); int count = descriptor.d(); for (int i = 0; i < count; i++) { Iterable annotations = descriptor.i(i); ArrayList names = new ArrayList(); for (Object item : annotations) { if (item instanceof K5.w_2) { names.add(item); } } K5.w_2 names2 = (K5.w_2)(names.size() == 1 ? names.get(0) : null); if (names2 != null) { String[] strings = names2.names(); if (strings != null) for (String alias : strings) { String k = Intrinsics.areEqual(descriptor.c(), H5.j_2.b) ? "enum value" : "property"; if (!map.containsKey(alias)) map.put(alias, i); else throw new F5.f_2("The suggested name '" + alias + "' for " + k + " " + descriptor.e(i) + " is already one of the names for " + k + " " + descriptor.e(((Number) P4.A.F(map, alias)).intValue()) + " in " + descriptor); } } } return !map.isEmpty() ? map : EMPTY; }
                case 10 -> { Q.e_2 layoutHost = (Q.e_2) primary; Function0 supplier = (Function0) secondary; return new d1.j_2(K3.F_2.i0(layoutHost.f0((E0.w_2) supplier.invoke()))); }
                // arg goes to field d after a cast to M.d_2, so primary must be an M.d_2 even
                // though it is declared as M.b_2.
                case 11 -> { M.b_2 eventHost = (M.b_2) primary; Q.b_2 arg = (Q.b_2) secondary; ((M.d_2) eventHost).d.b(arg); return unit; }
                // The request code is the classified text's hash, or 0 when the classification has
                // no text. From API 34 the intent is sent with an ActivityOptions bundle and a
                // cancelled intent is only logged; below 34 plain send() is used and its
                // CanceledException leaves invoke.
                case 12 -> { Context context = (Context) primary; TextClassification classification = (TextClassification) secondary; String text = classification.getText(); PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 67108864 | 134217728); if (Build.VERSION.SDK_INT >= 34) { try { pendingIntent.send(A1.G0_2.g(ActivityOptions.makeBasic()).toBundle()); } catch (PendingIntent.CanceledException e) { Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e); } } else { pendingIntent.send(); } return unit; }
                // CoroutineStart.UNDISPATCHED is passed as the start mode, under which a coroutine
                // runs in the calling thread up to its first suspension.
                case 24 -> { v5.w_2 coroutineScope = (v5.w_2) primary; U.j0_2 block = new U.j0_2((e5.c_2) (V4.j_2) secondary, null); v5.y_2.y(coroutineScope, null, CoroutineStart.UNDISPATCHED, block, 1); return unit; }
                case 25 -> {
                    U.f0_2 reloadable = (U.f0_2) primary;
                    // The high 32 bits of packed, read as an int, are the width used in the
                    // distance test below; res keeps its starting value whenever any check on the
                    // way fails.
                    long packed = ((d1.l) ((V.Z_2) secondary).getValue()).a, res = 9205357640488583168L;
                    n0.b_2 computed = reloadable.i();
                    if (computed != null) {
                        long packed2 = computed.a;
                        R0.g_2 annotated = reloadable.l();
                        if (annotated != null && annotated.l.length() != 0) {
                            J.L_2 state = (J.L_2) reloadable.q.getValue();
                            int tag = state == null ? -1 : U.h0_2.$SwitchMap$J$L_2[state.ordinal()];
                            if (tag != -1) {
                                int offset;
                                // Tags 1 and 2 take the high 32 bits of m().b as the offset, and
                                // tag 3 takes the low 32 bits. For m().b of (7L << 32) | 3, tags 1
                                // and 2 give 7 and tag 3 gives 3; any other tag throws.
                                if (tag == 1 || tag == 2) { long value = reloadable.m().b; int i = R0.L_2.c; offset = (int)(value >> 32); }
                                else if (tag == 3) { long value2 = reloadable.m().b; int i = R0.L_2.c; offset = (int)(value2 & 4294967295L); }
                                else { throw new D3.NoWhenBranchMatchedException(); }
                                J.Y_2 controller = reloadable.d;
                                if (controller != null) {
                                    J.C0_2 sc = controller.d();
                                    if (sc != null) {
                                        J.Y_2 state2 = reloadable.d;
                                        if (state2 != null) {
                                            R0.g_2 text = state2.a.a;
                                            if (text != null) {
                                                reloadable.b.b(offset);
                                                int start = h5.a_2.h(offset, 0, text.l.length());
                                                float fil = Float.intBitsToFloat((int)(sc.d(packed2) >> 32));
                                                R0.J_2 layout = sc.a;
                                                R0.o_2 engine = layout.b;
                                                int lineInd = engine.d(start);
                                                float lf = layout.d(lineInd);
                                                float rf = layout.e(lineInd);
                                                float offsX = h5.a_2.g(fil, Math.min(lf, rf), Math.max(lf, rf));
                                                // A position is produced when the packed check
                                                // against 0L passes, or when fil lies within half
                                                // the width of offsX. With width 40, fil 60 and
                                                // offsX 50, the gap of 10 is at most 20, so res is
                                                // set. With fil 80, the gap of 30 exceeds 20 and res
                                                // stays at its starting value.
                                                if (d1.l.a(packed, 0L) || !(Math.abs(fil - offsX) > ((int)(packed >> 32)) / 2)) {
                                                    float offsY = engine.f(lineInd);
                                                    // offsY becomes the midpoint between engine.f and
                                                    // engine.b for the line; 100 and 140 give 120.
                                                    offsY = (engine.b(lineInd) - offsY) / 2 + offsY;
                                                    // The float bits of offsX go in the high half and
                                                    // those of offsY in the low half, masked so that a
                                                    // negative y does not fill the high half with sign
                                                    // bits.
                                                    res = (long) (Float.floatToRawIntBits(offsX)) << 32 | Float.floatToRawIntBits(offsY) & 0xFFFFFFFFL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new n0.b_2(res);
                }
                // Walks meta one word at a time; each word covers eight slots, one per byte from
                // the low byte up, and slot s of word i pairs with keysAr[i * 8 + s]. A key
                // reaches sink.A only when its byte is below 128, and words failing the mask test
                // are skipped whole. b3 is 8 before the last word and 7 at it: for i equal to
                // limit, ~(i - limit) is -1, and the unsigned shift by 31 gives 1. A walked word
                // with fewer than 8 slots ends the loop.
                case 26 -> { s.I_2 constrainedSet = (s.I_2) primary; V.y_2 sink = (V.y_2) secondary; Object[] keysAr = constrainedSet.b; long[] meta = constrainedSet.a; int limit = meta.length - 2; if (limit >= 0) { for (int i = 0; i <= limit; i++) { long b = meta[i]; if ((((~b) << 7) & b & -9187201950435737472L) != -9187201950435737472L) { int b3 = 8 - ((~ (i - limit)) >>> 31); for (int i2 = 0; i2 < b3; i2++) { if ((b & 255) < 128) { sink.A(keysAr[(i << 3) + i2]); } b >>= 8; } if (b3 != 8) { break; } } if (i == limit) { break; } } } return unit; }
                case 27 -> { c4.f_2 provider = (c4.f_2) primary; f5.e_2 arg = (f5.e_2) secondary; return W5.l.W(new Pair(provider, arg)); }
                default -> {
                    d4.e_2 request = (d4.e_2) primary;
                    f5.p_2 options = (f5.p_2) secondary;
                    a4.r_2 imageSource = j4.g_2.u(request.a, request.c);
                    Drawable drawable;
                    try {
                        ImageDecoder.Source ad = e7.a_2.H(imageSource, request.b, true);
                        // When no ImageDecoder.Source comes back, the whole content is read into a
                        // direct ByteBuffer, and flip then sets the limit to the bytes read and
                        // the position to 0 so that createSource covers exactly them.
                        if (ad == null) {
                            b6.j_2 buffer = imageSource.I();
                            ByteBuffer byteBuffer;
                            try {
                                buffer.o(Long.MAX_VALUE);
                                byteBuffer = ByteBuffer.allocateDirect((int) buffer.t().l);
                                while (!buffer.t().d()) { buffer.t().read(byteBuffer); }
                                ((Buffer) byteBuffer).flip();
                            } catch (Throwable th) {
                                // On a read failure, buffer goes to g2.a_2.f with the exception
                                // before it is rethrown; buffer.close() below runs only after a
                                // successful read.
                                g2.a_2.f(buffer, th);
                                throw th;
                            }
                            buffer.close();
                            ad = ImageDecoder.createSource(byteBuffer);
                        }
                        drawable = ImageDecoder.decodeDrawable(ad, new a4.w_2(request, options, 1));
                    } catch (Throwable pending) {
                        try {
                            throw pending;
                        } finally {
                            // Any failure from building the source through decoding reaches
                            // j4.g_2.f with the exception before being rethrown; on success the
                            // call below passes null instead.
                            j4.g_2.f(imageSource, pending);
                        }
                    }
                    j4.g_2.f(imageSource, null);
                    return drawable;
                }
            }
            throw new IllegalStateException("DispatchRunnable " + kind);
    }

    /**
     * Sets kind 24 and stores the scope and block that invoke launches; the cast to V4.j_2 makes a
     * block of another type fail here rather than in invoke.
     */
    DispatchRunnableLibraryCases(v5.w_2 scope, e5.c_2 block) {
        this.kind = 24;
        this.primary = scope;
        this.secondary = (V4.j_2) block;
    }

}
