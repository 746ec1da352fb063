/*
 * Carries one deferred action as a kind code plus two untyped operands, and runs it when invoke is
 * called. invoke switches on the kind and casts the operands to the types that kind expects. Kind
 * 0 builds and returns the container view of a browsing destination, kind 13 stores a copy of the
 * current queue item, and kinds 15 to 23 pass a binding's visibility result to its preference and
 * return Unit. A kind outside the switch throws.
 */
package app.media.misc;

// Left out of the build until the classes they use are written: the kinds of DispatchRunnable
// that serve the browsing destinations (DestinationFragmentView), the queue (QuicksilverHost),
// and the preference screens (the custom preferences and their visibility bindings); no built
// class creates them (kind 28, the sign-out, went back with the navigation bar's user button). Kept as they
// stood in DispatchRunnable; move each back into its switch when its classes come in.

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


final class DispatchRunnablePendingCases {
    /**
     * Picks the branch in invoke; only 0, 13 and 15 to 23 have one.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Context for kind 0, a QuicksilverHost for 13, and the preference
     * for 15 to 23.
     */
    public final Object primary;
    /**
     * The second operand: the DestinationFragmentView for kind 0, the new session id as an Integer
     * for 13, and the visibility binding for 15 to 23.
     */
    public final Object secondary;

    /**
     * Every branch casts both operands before it does anything else, so an operand of the wrong
     * type for the kind throws ClassCastException before any view, item or preference is touched.
     */
    final Object invoke() throws Throwable {
            // The return value of every branch except kind 0, which returns the view it creates.
            Unit unit = O4.Unit.INSTANCE;
            switch (kind) {
                case 0 -> {
                    Context parent = (Context) primary;
                    DestinationFragmentView stack = (DestinationFragmentView) secondary;
                    int fragmentContainerId = DestinationFragmentView.initMarker;
                    // The container is created in parent's context and is given its id before it
                    // is attached, so the view that is returned is already a child of stack.
                    FragmentContainerView fragmentContainerView = new FragmentContainerView(parent);
                    // A FragmentManager needs an id to place fragments in a container; every
                    // container built by kind 0 gets this same fixed resource id.
                    fragmentContainerView.setId(R.id.destination_pane_fragment_container);
                    stack.addView(fragmentContainerView);
                    return fragmentContainerView;
                }
                // Only the session id changes in the copy; a missing item is stored back as null.
                case 13 -> { QuicksilverHost quicksilverHost = (QuicksilverHost) primary; Integer sessionId = (Integer) secondary; QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem2(quicksilverHost); QuicksilverKt.setQuicksilverItem(quicksilverHost, item != null ? QuicksilverQueueItem.copy(item, null, null, null, null, sessionId, null, 0, null, null, 0, null, false, null, 523775) : null); return unit; }
                // The binding's visibility function is called each time invoke runs, not when the
                // action is built, so each run reads it afresh; its result is cast to Boolean and
                // handed to the preference's v.
                case 15 -> { Preference preference = (Preference) primary; PreferenceVisibilityBinding visibilityBinding = (PreferenceVisibilityBinding) secondary; preference.v((Boolean) visibilityBinding.visibility.invoke()); return unit; }
                case 16 -> { ColorListPreference preference2 = (ColorListPreference) primary; ColorVisibilityBinding colorVisibilityBinding = (ColorVisibilityBinding) secondary; preference2.v((Boolean) colorVisibilityBinding.visibility.invoke()); return unit; }
                // This branch has the same body as kind 15; each preference and binding pair has
                // its own kind because the casts differ.
                case 17 -> { TwoStatePreference twoStatePreference = (TwoStatePreference) primary; TwoStateVisibilityBinding twoStateVisibilityBinding = (TwoStateVisibilityBinding) secondary; twoStatePreference.v((Boolean) twoStateVisibilityBinding.visibility.invoke()); return unit; }
                case 18 -> { RichListPreference richListPreference = (RichListPreference) primary; RichListVisibilityBinding richListVisibilityBinding = (RichListVisibilityBinding) secondary; richListPreference.v((Boolean) richListVisibilityBinding.visibility.invoke()); return unit; }
                case 19 -> { ListPreference listPreference = (ListPreference) primary; ListVisibilityBinding listVisibilityBinding = (ListVisibilityBinding) secondary; listPreference.v((Boolean) listVisibilityBinding.visibility.invoke()); return unit; }
                case 20 -> { DurationSeekBarPreference durationSeekBarPreference = (DurationSeekBarPreference) primary; SeekBarVisibilityBinding seekBarVisibilityBinding = (SeekBarVisibilityBinding) secondary; durationSeekBarPreference.v((Boolean) seekBarVisibilityBinding.visibility.invoke()); return unit; }
                case 21 -> { ButtonRemapPreference buttonRemapPreference = (ButtonRemapPreference) primary; RemapVisibilityBinding remapVisibilityBinding = (RemapVisibilityBinding) secondary; buttonRemapPreference.v((Boolean) remapVisibilityBinding.visibility.invoke()); return unit; }
                // Same preference type as kind 18, but with RichListVisibilityBindingAlt; a
                // RichListVisibilityBinding passed here, or the Alt binding passed to kind 18,
                // fails the cast.
                case 22 -> { RichListPreference richListPreference = (RichListPreference) primary; RichListVisibilityBindingAlt richListVisibilityBindingAlt = (RichListVisibilityBindingAlt) secondary; richListPreference.v((Boolean) richListVisibilityBindingAlt.visibility.invoke()); return unit; }
                // Takes a plain Preference like kind 15, and is told apart from it only by its
                // GenericVisibilityBinding operand.
                case 23 -> { Preference preference = (Preference) primary; GenericVisibilityBinding genericVisibilityBinding = (GenericVisibilityBinding) secondary; preference.v((Boolean) genericVisibilityBinding.visibility.invoke()); return unit; }
            }
            // Reached only by a kind with no branch, since every branch returns; the message names
            // that kind, for example "DispatchRunnable 14".
            throw new IllegalStateException("DispatchRunnable " + kind);
    }

}
