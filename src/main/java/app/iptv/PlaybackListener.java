/*
 * Reacts to ExoPlayer events for a TimeShiftManager. Events are ignored after release or when they
 * no longer match the player's current state or error. Without a session, state changes update the
 * state flow and cancel or re-arm the stall, release and reconnect timers on the main handler.
 * With an active session, buffering, ready and ended states are sent as events to the session's
 * connection. Errors go either to decoder recovery or to interruption handling, and a position
 * discontinuity clears the manager's pending queue.
 */
package app.iptv;

import android.os.Handler;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.stream.LiveStream;
import app.timeshift.PlayerBufferingEvent;
import app.timeshift.PlayerReadyEvent;
import app.timeshift.PlayerStoppedEvent;
import app.timeshift.TimeShiftConnection;
import app.timeshift.TimeShiftSession;

public final class PlaybackListener implements Player.Listener {
	public final TimeShiftManager player;

	public PlaybackListener(TimeShiftManager player) {
		this.player = player;
	}

	@Override
	public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
		TimeShiftManager p = player;
		if (p.released) return;
		if (!playWhenReady) {
			p.bufferState.resumePending = false;
			p.mainHandler.removeCallbacks(p.releaseRunnable);
			// Reason 1 is a user request and stops quietly. Any other reason, such as audio focus
			// loss, fails playback with the retry message.
			if (reason != 1) {
				p.failPlayback("Playback stopped because another app or audio output took over. Retry to watch live.");
			}
		}
	}

	@Override
	public final void onPlaybackStateChanged(int state) {
		TimeShiftManager manager = player;
		// Drops stale callbacks whose state no longer equals the player's current state.
		if (manager.released || state != manager.player.getPlaybackState()) return;
		TimeShiftManager p = manager;
		LiveStream session = p.session;
		if (session == null) {
			if (!p.bufferState.suppressed) {
				// State 2 is buffering, so buffering in the snapshot tracks exactly that state.
				boolean usable = state == 2;
				MutableStateFlow flow = p.stateFlow;
				while (true) {
					Object current = flow.getValue();
					// Mask 253 replaces only buffering. The loop retries until the compare-and-set
					// wins against any concurrent update.
					if (flow.compareAndSet(current, LivePlaybackState.copy((LivePlaybackState) current, usable, false, null, false, null, null, null, 253))) {
						break;
					}
				}
				// Both timers are cancelled on every state change, so at most one of each is
				// queued. The stall timer then fires only after 20000 ms of unbroken buffering.
				p.mainHandler.removeCallbacks(p.stallRunnable);
				p.mainHandler.removeCallbacks(p.releaseRunnable);
				if (state == 2) {
					p.mainHandler.postDelayed(p.stallRunnable, 20000L);
					PlaybackFlags flags = p.bufferState;
					if (flags.resumePending && !flags.stalled && !flags.suppressed) {
						// The release timer is armed only when a resume is pending and playback is
						// neither stalled nor suppressed.
						p.mainHandler.postDelayed(p.releaseRunnable, 2000L);
					}
				}
				// State 4 is ended; for this live player it is handled as an interruption.
				if (state == 4) p.onStreamInterrupted();
			}
			return;
		}
		if (session.isActive() && state == session.player.getPlaybackState()) {
			if (state == 2) {
				session.markBuffering();
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					Channel events = connection.events;
					if (events != null) {
						// trySendBlocking blocks the calling thread until the event is delivered
						// or the channel fails.
						ChannelsKt.trySendBlocking(events, new PlayerBufferingEvent(session.sessionId));
					}
				}
			}
			else if (state == 3) {
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					Channel events = connection.events;
					if (events != null) {
						ChannelsKt.trySendBlocking(events, new PlayerReadyEvent(session.sessionId));
					}
				}
			}
			else if (state == 4) {
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					Channel events = connection.events;
					if (events != null) {
						// Normal end is reported with both flags false; the error path below sends
						// true, false.
						ChannelsKt.trySendBlocking(events, new PlayerStoppedEvent(session.sessionId, false, false));
					}
				}
			}
		}
		// Runs for every session, active or not, using the diagnostics from the current snapshot.
		p.updateBufferedState(p.stateHolder.getValue().timeShift);
	}

	@Override
	public final void onIsPlayingChanged(boolean isPlaying) {
		TimeShiftManager manager = player;
		Handler handler = manager.mainHandler;
		PlaybackCallback callback = manager.reconnectRunnable;
		if (manager.released) return;
		// Ignores stale callbacks that disagree with the player's current isPlaying.
		if (isPlaying != manager.player.isPlaying()) return;
		TimeShiftManager p = manager;
		MutableStateFlow flow = p.stateFlow;
		while (true) {
			Object current = flow.getValue();
			// Mask 251 replaces only playing in the snapshot.
			if (flow.compareAndSet(current, LivePlaybackState.copy((LivePlaybackState) current, false, isPlaying, null, false, null, null, null, 251))) {
				break;
			}
		}
		// The reconnect timer is cancelled on every change and re-armed for 30000 ms only while
		// playing.
		handler.removeCallbacks(callback);
		if (isPlaying) {
			PlaybackFlags flags = p.bufferState;
			if (!flags.suppressed) flags.resumePending = true;
			handler.postDelayed(callback, 30000L);
			// The callback runs with the channel id only on the first playing transition while
			// pendingRetry is false; nothing here resets the flag.
			if (!p.pendingRetry) {
				p.pendingRetry = true;
				IptvChannel channel = p.stateHolder.getValue().channel;
				if (channel != null) p.getCallback().invoke(channel.id);
			}
		}
	}

	@Override
	public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
		Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
		Intrinsics.checkNotNullParameter(newPosition, "newPosition");
		player.pendingQueue.lock.clear();
	}

	@Override
	public final void onPlayerError(PlaybackException error) {
		Intrinsics.checkNotNullParameter(error, "error");
		TimeShiftManager manager = player;
		if (manager.released) return;
		ExoPlayer p = manager.player;
		if (p.getPlayerError() != error) return;
		TimeShiftManager p2 = manager;
		int code = error.errorCode;
		Throwable cause = error.getCause();
		// Listed error codes go straight to recovery; others only when the cause chain holds the recoverable exception.
		if (!ErrorCodes.ignoredErrorCodes.contains(code)) {
			// Walks the cause chain. Reaching a MediaCodecDecoderException leads to recovery, and
			// reaching the end without one leads to the branches below.
			while (true) {
				if (cause == null) {
					// While suppressed, the error is only reported as a stopped event to an active
					// session whose own player holds this same error.
					if (p2.bufferState.suppressed) {
						LiveStream session = p2.session;
						if (session == null || !session.isActive()) return;
						ExoPlayer sessionPlayer = session.player;
						if (sessionPlayer.getPlayerError() != error) return;
						TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
						if (connection != null) {
							Channel events = connection.events;
							if (events != null) {
								ChannelsKt.trySendBlocking(events, new PlayerStoppedEvent(session.sessionId, true, false));
							}
						}
						return;
					}
					// Outside suppression, non-decoder errors are handled as a stream
					// interruption.
					p2.onStreamInterrupted();
					return;
				}
				if (cause instanceof MediaCodecDecoderException) {
					break;
				}
				cause = cause.getCause();
			}
		}
		// For example, an error named ERROR_CODE_DECODING_FAILED passes the reason "error
		// ERROR_CODE_DECODING_FAILED".
		p2.recoverDecoder("error ".concat(error.getErrorCodeName()));
	}
}
