/*
 * Translates player events into calls on the SubtitleManager's PlaybackListener, held in
 * subtitleSource, and skips each call while that field is null. Play-when-ready and playback-state
 * changes yield a buffering flag and a PLAYING, PAUSED or STOPPED state. Track changes call the
 * manager's updateAudioTrack and then updateSubtitleTrack, and cues go to its SubtitleView. Errors
 * are classified into a PlaybackErrorInfo, logged and reported.
 */
package app.player.playback;

import app.di.RequestMapper;
import app.events.PlaybackListener;
import app.playback2.PlaybackItem;
import app.playback3.ErrorKind;
import app.playback3.PlaybackErrorInfo;
import app.playback3.PlaybackState;
import app.playback3.TrackType;
import app.subtitle.CodeSets;
import app.subtitle.SourceTypeFilter;

import androidx.media3.ui.SubtitleView;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;


import java.util.Set;


public final class PlaybackEventHandler implements Player.Listener {
    public final SubtitleManager holder;

    public PlaybackEventHandler(SubtitleManager holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener subtitleSource = subtitleManager.subtitleSource;
        if (subtitleSource != null) {
            // State 2 is buffering; it is reported as buffering only while the player also wants
            // to play, so a paused buffer reads as not buffering.
            subtitleSource.onBufferingChanged(subtitleManager.getPlayer().getPlaybackState() == 2 && playWhenReady);
        }
        // Reason 5 is the end of a media item; with a listener present, trackInfo must be set or
        // an IllegalArgumentException is thrown.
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
    public void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        SubtitleManager subtitleManager = this.holder;
        subtitleManager.updateAudioTrack();
        subtitleManager.updateSubtitleTrack();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener subtitleSource = subtitleManager.subtitleSource;
        if (subtitleSource != null) {
            // Same buffering rule as in onPlayWhenReadyChanged, using the new state with the
            // current play-when-ready flag.
            subtitleSource.onBufferingChanged(state == 2 && subtitleManager.getPlayer().getPlayWhenReady());
        }
        // Re-deriving the state here reports a move to idle or ended as STOPPED even when
        // isPlaying did not change and onIsPlayingChanged would not fire.
        onIsPlayingChanged(this.holder.getPlayer().isPlaying());
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Runs after each batch of events, so the ratio is rechecked even when no size change was
        // signalled.
        syncPlaybackSpeed();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlaybackState playbackState;
        SubtitleManager subtitleManager = this.holder;
        if (isPlaying) {
            playbackState = PlaybackState.PLAYING;
        } else {
            int s = subtitleManager.getPlayer().getPlaybackState();
            // Idle (1) or ended (4) gives STOPPED; buffering or ready while not playing gives
            // PAUSED.
            playbackState = (s == 1 || this.holder.getPlayer().getPlaybackState() == 4) ? PlaybackState.STOPPED : PlaybackState.PAUSED;
        }
        PlaybackListener listener = this.holder.subtitleSource;
        if (listener != null) {
            listener.onStateChanged(playbackState);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        // UNKNOWN is skipped so the listener never receives placeholder dimensions and the ratio
        // check is not run.
        if (size.equals(VideoSize.UNKNOWN)) {
            return;
        }
        PlaybackListener listener = this.holder.subtitleSource;
        if (listener != null) {
            listener.onVideoSizeChanged(size.width, size.height);
        }
        syncPlaybackSpeed();
    }

    /**
     * Caches the video format's pixel width-to-height ratio in the manager's subtitleTextSize
     * field and calls onAspectRatioChanged only on a change; no format, or a ratio of zero or
     * less, changes nothing. A cached 1.0 and a new 1.333 store 1.333 and notify once; a repeat
     * call returns early.
     */
    public void syncPlaybackSpeed() {
        ExoPlayer player = this.holder.getPlayer();
        Format format = player.getVideoFormat();
        Float valueOf = null;
        if (format != null && format.pixelWidthHeightRatio > 0.0f) {
            valueOf = Float.valueOf(format.pixelWidthHeightRatio);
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
    public void onCues(CueGroup cueGroup) {
        Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        // While cuesPending is set, incoming cues are dropped rather than queued, so the view
        // keeps whatever it last showed.
        if (this.holder.cuesPending) {
            return;
        }
        SubtitleView subtitleView = this.holder.subtitleView;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Set codes4xxx = CodeSets.codes4xxx;
        ExoPlaybackException rendererError = error instanceof ExoPlaybackException ? (ExoPlaybackException) error : null;
        // Type 1 is a renderer error; only those carry the renderer's format and name, so other
        // errors leave both null.
        if (rendererError == null || rendererError.type != 1) {
            rendererError = null;
        }
        // Mime type of the format the failing renderer was handling, if known.
        Format rendererFormat;
        String mimeType = rendererError != null && (rendererFormat = rendererError.rendererFormat) != null ? rendererFormat.sampleMimeType : null;
        int errorCode = error.errorCode;
        // Checked in order: the codes4xxx set gives DECODER, codes5xxx gives AUDIO_OUTPUT, then
        // 2000 to 2999 gives IO and 3000 to 3999 gives PARSING, else OTHER; for example, 2001 in
        // neither set becomes IO.
        ErrorKind kind = CodeSets.codes4xxx.contains(errorCode) ? ErrorKind.DECODER : CodeSets.codes5xxx.contains(errorCode) ? ErrorKind.AUDIO_OUTPUT : (2000 <= errorCode && errorCode < 3000) ? ErrorKind.IO : (3000 <= errorCode && errorCode < 4000) ? ErrorKind.PARSING : ErrorKind.OTHER;
        int i = error.errorCode;
        String name = error.getErrorCodeName();
        int type = MimeTypes.getTrackType(mimeType);
        // Track types 1, 2 and 3 are audio, video and text; a null or other mime type yields no
        // track type here.
        TrackType trackType = type != 1 ? type != 2 ? type != 3 ? null : TrackType.TEXT : TrackType.VIDEO : TrackType.AUDIO;
        if (trackType == null) {
            trackType = kind == ErrorKind.AUDIO_OUTPUT ? TrackType.AUDIO : null;
        }
        String rendererName = rendererError != null ? rendererError.rendererName : null;
        Throwable cause = error.getCause();
        // Walk the cause chain and take the first HTTP response error, if any.
        RequestMapper causeStep = new RequestMapper(5);
        Sequence causes = cause == null ? SequencesKt.emptySequence() : SequencesKt.generateSequence(cause, causeStep);
        Sequence httpErrors = SequencesKt.filter(causes, SourceTypeFilter.INSTANCE);
        Iterator iterator = httpErrors.iterator();
        // Only the first match is kept, and the cast relies on SourceTypeFilter passing only
        // InvalidResponseCodeException; a chain with none leaves the response code null.
        HttpDataSource.InvalidResponseCodeException httpError = (HttpDataSource.InvalidResponseCodeException) (!iterator.hasNext() ? null : iterator.next());
        Integer responseCode = httpError != null ? Integer.valueOf(httpError.responseCode) : null;
        Object[] objArr = new Object[1];
        PlaybackErrorInfo playbackErrorInfo = new PlaybackErrorInfo(i, name, kind, trackType, mimeType, rendererName, responseCode);
        Timber.Forest logger = Timber.Forest;
        objArr[0] = playbackErrorInfo.describe();
        logger.e(error, "ExoPlayer error: %s", objArr);
        SubtitleManager subtitleManager = this.holder;
        PlaybackListener listener = subtitleManager.subtitleSource;
        if (listener != null) {
            // Buffering is cleared first, then the error details go out, and the ERROR state comes
            // last.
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
