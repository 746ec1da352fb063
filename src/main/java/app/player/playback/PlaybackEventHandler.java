package app.player.playback;

import app.di.RequestMapper;
import app.events.PlaybackListener;
import app.image.loader.DispatchTask;
import app.media.PlaybackItem;
import app.playback3.ErrorKind;
import app.playback3.PlaybackErrorInfo;
import app.playback3.PlaybackState;
import app.playback3.TrackType;
import app.subtitle.CodeSets;
import app.subtitle.SourceTypeFilter;

import androidx.media3.ui.SubtitleView;

import d2.I0;
import d2.M0_2;
import d2.N_2;
import d2.Q_2;
import d2.V_2;
import d2.W_2;
import d2.Y_2;
import d2.p_2;

import f5.j_2;

import i2.z_2;

import java.util.Set;

import l2.C_2;
import l2.n_2;

/**
 * Forwards player callbacks to the holder's listener. Each step checks subtitleSource for null, so
 * callbacks that arrive with no listener attached are dropped.
 */
public final class PlaybackEventHandler implements W_2 {
    public final SubtitleManager holder;

    public PlaybackEventHandler(SubtitleManager holder) {
        this.holder = holder;
    }

    @Override
    public void A(int reason, boolean playWhenReady) {
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener subtitleSource = subtitleManager.subtitleSource;
        if (subtitleSource != null) {
            // Buffering is reported only when s() is 2 and play is wanted, the same test G applies
            // to its state argument.
            subtitleSource.onBufferingChanged(((C_2) subtitleManager.getPlayer()).s() == 2 && playWhenReady);
        }
        // Reason 5 reports the item as ended. With a listener set, trackInfo must be non-null here
        // or this throws.
        if (reason == 5) {
            SubtitleManager subtitleManager2 = this.holder;
            PlaybackListener subtitleSource2 = subtitleManager2.subtitleSource;
            if (subtitleSource2 != null) {
                PlaybackItem trackInfo = subtitleManager2.trackInfo;
                if (trackInfo == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                subtitleSource2.onItemEnded(trackInfo);
            }
        }
    }

    @Override
    public void F(I0 tracks) {
        j_2.e(tracks, "tracks");
        SubtitleManager subtitleManager = this.holder;
        // Every tracks change refreshes both audio and subtitle selection.
        subtitleManager.updateAudioTrack();
        subtitleManager.updateSubtitleTrack();
    }

    @Override
    public void G(int state) {
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener subtitleSource = subtitleManager.subtitleSource;
        if (subtitleSource != null) {
            subtitleSource.onBufferingChanged(state == 2 && ((C_2) subtitleManager.getPlayer()).q());
        }
        // Re-derives the play state so that STOPPED versus PAUSED follows the new state value.
        V(((A1.h0_2) this.holder.getPlayer()).x());
    }

    @Override
    public void I(Y_2 player, V_2 events) {
        j_2.e(player, "player");
        syncPlaybackSpeed();
    }

    @Override
    public void V(boolean isPlaying) {
        PlaybackState playbackState;
        SubtitleManager subtitleManager = this.holder;
        if (isPlaying) {
            playbackState = PlaybackState.PLAYING;
        } else {
            int s = ((C_2) subtitleManager.getPlayer()).s();
            // When not playing, an s() of 1 or 4 means STOPPED; any other value means PAUSED.
            playbackState = (s == 1 || ((C_2) this.holder.getPlayer()).s() == 4) ? PlaybackState.STOPPED : PlaybackState.PAUSED;
        }
        PlaybackListener listener = this.holder.subtitleSource;
        if (listener != null) {
            listener.onStateChanged(playbackState);
        }
    }

    @Override
    public void d(M0_2 size) {
        j_2.e(size, "size");
        // A size equal to M0_2.d is skipped, so listeners never receive it.
        if (size.equals(M0_2.d)) {
            return;
        }
        PlaybackListener listener = this.holder.subtitleSource;
        if (listener != null) {
            listener.onVideoSizeChanged(size.a, size.b);
        }
        syncPlaybackSpeed();
    }

    /**
     * Sends the current format's y to onAspectRatioChanged, cached in subtitleTextSize so an
     * unchanged value fires nothing. A missing format or y <= 0 leaves the cache as it is.
     */
    public void syncPlaybackSpeed() {
        C_2 player = (C_2) this.holder.getPlayer();
        player.c1();
        p_2 format = player.a0;
        Float valueOf = null;
        if (format != null && format.y > 0.0f) {
            valueOf = Float.valueOf(format.y);
        }
        if (valueOf != null) {
            float floatValue = valueOf.floatValue();
            SubtitleManager subtitleManager = this.holder;
            float f = subtitleManager.subtitleTextSize;
            if (floatValue == f) {
                return;
            }
            subtitleManager.subtitleTextSize = floatValue;
            SubtitleManager subtitleManager2 = this.holder;
            PlaybackListener listener = subtitleManager2.subtitleSource;
            if (listener != null) {
                listener.onAspectRatioChanged(subtitleManager2.subtitleTextSize);
            }
        }
    }

    @Override
    public void k(f2.c_2 cueGroup) {
        j_2.e(cueGroup, "cueGroup");
        // While cuesPending is set, incoming cues are dropped instead of drawn.
        if (this.holder.cuesPending) {
            return;
        }
        SubtitleView subtitleView = this.holder.subtitleView;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.a);
        }
    }

    @Override
    public void o(Q_2 error) {
        j_2.e(error, "error");
        Set codes4xxx = CodeSets.codes4xxx;
        n_2 rendererError = error instanceof n_2 ? (n_2) error : null;
        // Only errors of type n_2 with t == 1 supply a mime type and renderer name. All other
        // errors leave both null.
        if (rendererError == null || rendererError.t != 1) {
            rendererError = null;
        }
        // Mime type of the format the failing renderer was handling, if known.
        p_2 rendererFormat;
        String mimeType = rendererError != null && (rendererFormat = rendererError.w) != null ? rendererFormat.n : null;
        int errorCode = error.k;
        // The code sets are checked before the ranges. For example, 2500 is IO and 3100 is PARSING
        // unless either code is listed in codes4xxx or codes5xxx.
        ErrorKind kind = CodeSets.codes4xxx.contains(errorCode) ? ErrorKind.DECODER : CodeSets.codes5xxx.contains(errorCode) ? ErrorKind.AUDIO_OUTPUT : (2000 <= errorCode && errorCode < 3000) ? ErrorKind.IO : (3000 <= errorCode && errorCode < 4000) ? ErrorKind.PARSING : ErrorKind.OTHER;
        int i = error.k;
        String name = error.b();
        int type = N_2.h(mimeType);
        TrackType trackType = type != 1 ? type != 2 ? type != 3 ? null : TrackType.TEXT : TrackType.VIDEO : TrackType.AUDIO;
        // When the mime type gives no track type, audio-output errors still count as AUDIO.
        if (trackType == null) {
            trackType = kind == ErrorKind.AUDIO_OUTPUT ? TrackType.AUDIO : null;
        }
        String rendererName = rendererError != null ? rendererError.u : null;
        Throwable cause = error.getCause();
        // Walk the cause chain and take the first HTTP response error, if any.
        RequestMapper causeStep = new RequestMapper(5);
        m5.h causes = cause == null ? m5.d_2.a : new a5.g_2(2, causeStep, new DispatchTask(13, cause));
        m5.f_2 httpErrors = new m5.f_2(causes, true, SourceTypeFilter.INSTANCE);
        m5.e_2 iterator = new m5.e_2(httpErrors);
        // Only the first match is used. A null cause gives no response code.
        z_2 httpError = (z_2) (!iterator.hasNext() ? null : iterator.next());
        Integer responseCode = httpError != null ? Integer.valueOf(httpError.n) : null;
        Object[] objArr = new Object[1];
        PlaybackErrorInfo playbackErrorInfo = new PlaybackErrorInfo(i, name, kind, trackType, mimeType, rendererName, responseCode);
        U7.a_2 logger = U7.b_2.a;
        objArr[0] = playbackErrorInfo.describe();
        logger.d(error, "ExoPlayer error: %s", objArr);
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener listener = subtitleManager.subtitleSource;
        // Listeners see buffering cleared first, then the error, then the ERROR state.
        if (listener != null) {
            listener.onBufferingChanged(false);
        }
        SubtitleManager subtitleManager2 = this.holder;
        PlaybackListener listener2 = subtitleManager2.subtitleSource;
        if (listener2 != null) {
            listener2.onError(playbackErrorInfo);
        }
        SubtitleManager subtitleManager3 = this.holder;
        PlaybackListener listener3 = subtitleManager3.subtitleSource;
        if (listener3 != null) {
            listener3.onStateChanged(PlaybackState.ERROR);
        }
    }
}
