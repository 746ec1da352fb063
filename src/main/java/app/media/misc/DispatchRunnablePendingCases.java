package app.media.misc;

// Left out of the build until the classes they use are written: the kinds of DispatchRunnable
// that serve the browsing destinations (DestinationFragmentView), the queue (QuicksilverHost),
// the preference screens (the custom preferences and their visibility bindings) and the session
// list (SessionPresenter, SessionProviders, UserKey); no built class creates them. Kept as they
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
    public final int kind;
    public final Object primary;
    public final Object secondary;

    final Object invoke() throws Throwable {
            Unit unit = O4.Unit.INSTANCE;
            switch (kind) {
                case 0 -> {
                    Context parent = (Context) primary;
                    DestinationFragmentView stack = (DestinationFragmentView) secondary;
                    int fragmentContainerId = DestinationFragmentView.initMarker;
                    FragmentContainerView fragmentContainerView = new FragmentContainerView(parent);
                    fragmentContainerView.setId(R.id.destination_pane_fragment_container);
                    stack.addView(fragmentContainerView);
                    return fragmentContainerView;
                }
                // Only the session id changes in the copy; a missing item is stored back as null.
                case 13 -> { QuicksilverHost quicksilverHost = (QuicksilverHost) primary; Integer sessionId = (Integer) secondary; QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem2(quicksilverHost); QuicksilverKt.setQuicksilverItem(quicksilverHost, item != null ? QuicksilverQueueItem.copy(item, null, null, null, null, sessionId, null, 0, null, null, 0, null, false, null, 523775) : null); return unit; }
                case 15 -> { Preference preference = (Preference) primary; PreferenceVisibilityBinding visibilityBinding = (PreferenceVisibilityBinding) secondary; preference.v((Boolean) visibilityBinding.visibility.invoke()); return unit; }
                case 16 -> { ColorListPreference preference2 = (ColorListPreference) primary; ColorVisibilityBinding colorVisibilityBinding = (ColorVisibilityBinding) secondary; preference2.v((Boolean) colorVisibilityBinding.visibility.invoke()); return unit; }
                case 17 -> { TwoStatePreference twoStatePreference = (TwoStatePreference) primary; TwoStateVisibilityBinding twoStateVisibilityBinding = (TwoStateVisibilityBinding) secondary; twoStatePreference.v((Boolean) twoStateVisibilityBinding.visibility.invoke()); return unit; }
                case 18 -> { RichListPreference richListPreference = (RichListPreference) primary; RichListVisibilityBinding richListVisibilityBinding = (RichListVisibilityBinding) secondary; richListPreference.v((Boolean) richListVisibilityBinding.visibility.invoke()); return unit; }
                case 19 -> { ListPreference listPreference = (ListPreference) primary; ListVisibilityBinding listVisibilityBinding = (ListVisibilityBinding) secondary; listPreference.v((Boolean) listVisibilityBinding.visibility.invoke()); return unit; }
                case 20 -> { DurationSeekBarPreference durationSeekBarPreference = (DurationSeekBarPreference) primary; SeekBarVisibilityBinding seekBarVisibilityBinding = (SeekBarVisibilityBinding) secondary; durationSeekBarPreference.v((Boolean) seekBarVisibilityBinding.visibility.invoke()); return unit; }
                case 21 -> { ButtonRemapPreference buttonRemapPreference = (ButtonRemapPreference) primary; RemapVisibilityBinding remapVisibilityBinding = (RemapVisibilityBinding) secondary; buttonRemapPreference.v((Boolean) remapVisibilityBinding.visibility.invoke()); return unit; }
                case 22 -> { RichListPreference richListPreference = (RichListPreference) primary; RichListVisibilityBindingAlt richListVisibilityBindingAlt = (RichListVisibilityBindingAlt) secondary; richListPreference.v((Boolean) richListVisibilityBindingAlt.visibility.invoke()); return unit; }
                case 23 -> { Preference preference = (Preference) primary; GenericVisibilityBinding genericVisibilityBinding = (GenericVisibilityBinding) secondary; preference.v((Boolean) genericVisibilityBinding.visibility.invoke()); return unit; }
                // Revocation runs only when both a stored token and its server exist. The stored
                // user is rewritten either way, and the live session is destroyed only when both
                // its server and user ids match. dispose runs last.
                case 28 -> { SessionPresenter presenter = (SessionPresenter) primary; UserKey userKey = (UserKey) secondary; SessionProviders providers = (SessionProviders) ((O4.h) presenter.onTouchEnabled).getValue(); SessionManager sessionManager = providers.api; AuthenticationStore store = providers.preferences; UUID serverId = userKey.serverId, userId = userKey.userId; StoredSession stored = store.getUser(serverId, userId); StoredServer stored2 = store.getServer(serverId); if ((stored != null ? stored.accessToken : null) != null && stored2 != null) { androidx.lifecycle.s_2 scope = androidx.lifecycle.V_2.h(androidx.lifecycle.I_2.s); D5.e_2 dispatcher = v5.J_2.a; v5.y_2.y(scope, D5.d_2.m, null, new DelayedRevokeCoroutine(providers, stored2, stored, null), 2); } StoredSession newStored = stored == null ? null : StoredSession.copy$default(stored, null, 0L, null, 7); if (newStored != null) { store.putUser(serverId, userId, newStored); } Session session = (Session) sessionManager.sessionStateView.state.getValue(); if (Intrinsics.areEqual(session != null ? session.serverId : null, serverId) && Intrinsics.areEqual(session.userId, userId)) { sessionManager.destroySession(); providers.session.update(null, null, null); } providers.logger.log(userKey); presenter.dispose(); return unit; }
            }
            throw new IllegalStateException("DispatchRunnable " + kind);
    }

}
