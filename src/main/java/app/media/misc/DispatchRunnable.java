/*
 * Packs many small callbacks into one Function0 object. The constructor stores two untyped
 * operands and an integer kind; invoke switches on kind, casts the operands to the types that case
 * expects and runs it. Cases return Unit unless they compute a value, such as a Boolean or an
 * index Pair. An operand of the wrong type fails with ClassCastException and an unknown kind with
 * IllegalStateException, and any throwable leaves invoke unchanged through rethrow.
 */
package app.media.misc;


import app.auth.AuthenticationStore;

import app.home.CardBrowseFragment;

import app.iptv.ChannelSyncTask;
import app.iptv.ChannelViewModel;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;

import app.player.control.PlayerState;
import app.playback3.PlaybackState;
import app.player.playback.SubtitleManager;



import app.quicksilver.QuicksilverKt;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.SessionManager;
import app.guide.NavigationClickHandler;
import app.quicksilver.CrashReportConfig;
import app.quicksilver.DelayedRevokeCoroutine;
import app.server.ServerRecord;
import app.server.StoredSession;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.session.Session;

import app.timeshift.TimeShiftDiagnostics;

import kotlin.Pair;
import kotlin.Unit;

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

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.daldano.androidtv.R;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/** Groups small callbacks of unrelated owners into one {@link Function0}; {@code kind} selects the callback. */
public final class DispatchRunnable implements Function0 {
    /**
     * Selects the case in invoke, so it must agree with the runtime types of primary and
     * secondary.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchRunnable(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                // Returns whether the given view is this fragment's root view, compared by
                // identity.
                case 2 -> { CardBrowseFragment fragment = (CardBrowseFragment) primary; View v = (View) secondary; return fragment.getView() == v ? true : false; }
                // Widens the visible rows by four on each side and snaps them to blocks of eight,
                // capped at the list size. For visible indices 10 to 20 in 50 views: start is
                // max(6,0)/8*8 = 0 and end is min((24/8+1)*8, 50) = 32, giving (0, 32). With
                // nothing visible both indices are 0, so the pair is (0, min(8, size)).
                case 4 -> { LazyListState column = (LazyListState) primary; List views = (List) secondary; List items = (List) column.getLayoutInfo().getVisibleItemsInfo(); Integer startObj = 0, endObj = 0; LazyListItemInfo first = (LazyListItemInfo) CollectionsKt.firstOrNull(items); if (first != null) { startObj = first.getIndex(); } LazyListItemInfo last = (LazyListItemInfo) CollectionsKt.lastOrNull(items); if (last != null) { endObj = last.getIndex(); } int start = startObj, end = endObj; return new Pair((Integer) ((Math.max(start - 4, 0) / 8) * 8), (Integer) Math.min(((end + 4) / 8 + 1) * 8, views.size())); }
                // Clears both flags together, always to false.
                case 5 -> { MutableState s1 = (MutableState) primary; MutableState s2 = (MutableState) secondary; Boolean bool = Boolean.FALSE; s1.setValue(bool); s2.setValue(bool); return unit; }
                // Starts a sync for the current channel's id in the view model's scope; with no
                // channel nothing happens.
                case 6 -> { LivePlaybackState playbackState = (LivePlaybackState) primary; ChannelViewModel viewModel = (ChannelViewModel) secondary; IptvChannel channel = playbackState.channel; if (channel != null) { String id = channel.id; Intrinsics.checkNotNullParameter(id, "id"); viewModel.launchInScope(DispatchBlocks.channelSync(viewModel, id, 0)); } return unit; }
                // Shows nothing when there are no time-shift diagnostics. Millisecond fields are
                // divided by 1000 to show seconds, and byte counts by 1,000,000 to show MB. The
                // Close button has no listener, so it only dismisses the dialog.
                case 7 -> { Context context = (Context) primary; LivePlaybackState liveState = (LivePlaybackState) secondary; TimeShiftDiagnostics info = liveState.timeShift; if (info != null) { new AlertDialog.Builder(context).setTitle("Buffer info").setMessage("Session: " + info.state + "\nSource: " + info.upstreamHealth + "\nPlayable reserve: " + (info.playableReserveMs/1000) + " / " + (info.targetReserveMs/1000) + "s\nPublished ahead: " + (info.publishedLookaheadMs/1000) + "s\nStorage: " + (info.usedBytes/1000000) + " / " + (info.quotaBytes/1000000) + " MB\nUnresolved gap: " + (info.earliestUnresolvedGap != null ? info.earliestUnresolvedGap : "None") + "\nContent cuts: " + info.gapCount + "\nPlaylist advanced: " + formatAgo(info.lastPlaylistAdvanceAgoMs) + "\nSegment completed: " + formatAgo(info.lastSegmentCompletedAgoMs) + "\nContiguous reserve advanced: " + formatAgo(info.lastContiguousAdvanceAgoMs)).setPositiveButton("Close", null).show(); } return unit; }
                // Evaluates the wrapped function and stores its result in the shared reference,
                // where the caller reads it from element afterwards.
                case 9 -> { Ref.ObjectRef valueHolder = (Ref.ObjectRef) primary; valueHolder.element = ((Function0) secondary).invoke(); return unit; }
                // Ordinals 0, 2 and 3 resume subtitle playback and ordinal 1 pauses the subtitle
                // player. A missing subtitle manager makes each branch do nothing, and any other
                // ordinal throws NoWhenBranchMatchedException.
                case 14 -> { PlaybackState state = (PlaybackState) primary; PlayerState playerState = (PlayerState) secondary; SubtitleManager controller = playerState.handles.subtitles.subtitleManager; switch (state.ordinal()) { case 0: case 3: { SubtitleManager subtitle = controller; if (subtitle != null) { subtitle.play(); } return unit; } case 1: { if (controller != null) { controller.getPlayer().pause(); } return unit; } case 2: { SubtitleManager subtitle = controller; if (subtitle != null) { subtitle.play(); } return unit; } default: throw new NoWhenBranchMatchedException(); } }
                // Revocation runs only when both a stored token and its server exist. The stored
                // user is rewritten (its token cleared) either way, and the live session is destroyed only when both
                // its server and user ids match. dispose runs last.
                case 28 -> { NavigationClickHandler presenter = (NavigationClickHandler) primary; Session userKey = (Session) secondary; CrashReportConfig providers = (CrashReportConfig) ((Lazy) presenter.onTouchEnabled).getValue(); SessionManager sessionManager = providers.api; AuthenticationStore store = providers.preferences; UUID serverId = userKey.serverId, userId = userKey.userId; StoredSession stored = store.getUser(serverId, userId); ServerRecord stored2 = store.getServer(serverId); if ((stored != null ? stored.accessToken : null) != null && stored2 != null) { LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()); CoroutineDispatcher dispatcher = Dispatchers.getIO(); BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new DelayedRevokeCoroutine(providers, stored2, stored)); } StoredSession newStored = stored == null ? null : new StoredSession(stored.name, null, stored.avatar, stored.lastUsed); if (newStored != null) { store.putUser(serverId, userId, newStored); } Session session = (Session) sessionManager.getCurrentSession().getValue(); if (Intrinsics.areEqual(session != null ? session.serverId : null, serverId) && Intrinsics.areEqual(session.userId, userId)) { sessionManager.destroySession(); providers.session.setSession(null, null, null); } providers.logger.onSessionRejected(userKey); presenter.dispose(); return unit; }
                // The other kinds stand in DispatchRunnableLibraryCases and DispatchRunnablePendingCases (left out).
                default -> throw new IllegalStateException("DispatchRunnable has no kind " + kind);
            }
        } catch (Throwable undeclared) {
            // Throws the caught throwable as it is, whether a ClassCastException from a wrong
            // operand or a checked exception from a callee, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /** How long ago a buffer event was, for the buffer info dialog ("never" when it hasn't happened). */
    private static String formatAgo(Long agoMs) {
        // Long division truncates, so 1999 ms reads as "1s ago"; null means the event has not
        // happened yet.
        return agoMs == null ? "never" : (agoMs / 1000) + "s ago";
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets Java treat a checked throwable as undeclared, so callers
        // need no throws clause; the RuntimeException return type lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
