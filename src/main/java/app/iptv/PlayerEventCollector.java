/*
 * Collects one of two flows for a LiveStream, chosen by mode. Mode 0 forwards TimeShiftDiagnostics
 * to the stream's onDiagnostics callback, and any other mode applies PlayerCommands to the
 * stream's ExoPlayer. Both drop events while isCurrent returns false. Prepare, play and stop share
 * session.sessionId and session.prepared. Prepare records the new presentation id, and play or
 * stop act only when their presentation id matches it, so commands meant for an older presentation
 * do nothing.
 */
package app.iptv;

import android.net.Uri;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import app.stream.LiveStream;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.timeshift.PlayPlayerCommand;
import app.timeshift.PlayerCommand;
import app.timeshift.PreparePlayerCommand;
import app.timeshift.StopPlayerCommand;
import app.timeshift.TimeShiftDiagnostics;

public final class PlayerEventCollector implements FlowCollector {
    public final int mode;
    public final LiveStream owner;

    public PlayerEventCollector(LiveStream session, int mode) {
        this.mode = mode;
        this.owner = session;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                TimeShiftDiagnostics p1 = (TimeShiftDiagnostics) obj;
                BufferedLivePlaybackCallbacks bufferedLivePlaybackCallbacks = this.owner.callbacks;
                if ((Boolean) bufferedLivePlaybackCallbacks.isCurrent.invoke()) {
                    bufferedLivePlaybackCallbacks.onDiagnostics.invoke(p1);
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerCommand playerCommand = (PlayerCommand) obj;
                LiveStream session = this.owner;
                // Commands are ignored once these callbacks are no longer current.
                if ((Boolean) session.callbacks.isCurrent.invoke()) {
                    ExoPlayer impl = session.player;
                    if (playerCommand instanceof PreparePlayerCommand) {
                        // prepared stays false from here until the new source is set, so it is
                        // true only while a source for the current sessionId is loaded.
                        session.prepared = false;
                        ExoPlayer player = impl;
                        player.stop();
                        player.clearMediaItems();

                        PreparePlayerCommand command = (PreparePlayerCommand) playerCommand;
                        session.sessionId = command.presentationId;

                        String str = command.url;
                        Uri uriPlay = str == null ? null : Uri.parse(str);
                        String mediaId = session.mediaId + session.sessionId;
                        MediaItem mediaItem = new MediaItem.Builder().setMediaId(mediaId).setUri(uriPlay).setMimeType(MimeTypes.APPLICATION_M3U8)
                                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setMinPlaybackSpeed(1.0f).setMaxPlaybackSpeed(1.0f).build()).build();
                        player.setPlaybackParameters(PlaybackParameters.DEFAULT);

                        // Preparing with playWhenReady false loads the stream without starting it.
                        // Playback begins only on a PlayPlayerCommand for the same presentation
                        // id.
                        player.setPlayWhenReady(false);
                        // HLS comes from the media3 HLS module through the default factory.
                        MediaSource mediaSource = new DefaultMediaSourceFactory(session.dataSourceFactory).createMediaSource(mediaItem);
                        long j = command.startPositionMs;
                        player.setMediaSource(mediaSource, j);
                        session.prepared = true;
                        player.prepare();
                    } else if (playerCommand instanceof PlayPlayerCommand) {
                        // Example: after presentation 7 is prepared, a play command for 6 is
                        // ignored and one for 7 starts playback. After a stop for 7, prepared is
                        // false and a later play for 7 does nothing.
                        if (session.sessionId == ((PlayPlayerCommand) playerCommand).presentationId && session.prepared) {
                            impl.setPlayWhenReady(true);
                        }
                    } else {
                        if (!(playerCommand instanceof StopPlayerCommand)) {
                            // Thrown only for a PlayerCommand that is none of the three handled
                            // types.
                            throw new NoWhenBranchMatchedException();
                        }
                        if (session.sessionId == ((StopPlayerCommand) playerCommand).presentationId) {
                            session.prepared = false;
                            impl.stop();
                            impl.clearMediaItems();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
