package app.iptv;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

import app.session.PlayerSession;
import app.timeshift.PlayerBufferingEvent;
import app.timeshift.PlayerReadyEvent;
import app.timeshift.PlayerStoppedEvent;
import app.timeshift.TimeShiftConnection;
import app.timeshift.TimeShiftSession;

/**
 * Every callback except q returns early once the manager is released, so late player events change
 * nothing.
 */
public final class PlaybackListener implements d2.W_2 {
	public final TimeShiftManager player;

	public PlaybackListener(TimeShiftManager player) {
		this.player = player;
	}

	@Override
	public final void A(int reason, boolean playWhenReady) {
		TimeShiftManager p = player;
		if (p.released) return;
		// Pausing clears resumePending and cancels releaseRunnable. Any reason other than 1 also
		// fails playback with a message shown to the user.
		if (!playWhenReady) {
			p.bufferState.resumePending = false;
			p.mainHandler.removeCallbacks(p.releaseRunnable);
			if (reason != 1) {
				p.failPlayback("Playback stopped because another app or audio output took over. Retry to watch live.");
			}
		}
	}

	@Override
	public final void G(int state) {
		TimeShiftManager manager = player;
		// Ignores a state that no longer matches the player's current one, so a stale event cannot
		// overwrite newer state.
		if (manager.released || state != manager.player.s()) return;
		TimeShiftManager p = manager;
		PlayerSession session = p.session;
		if (session == null) {
			if (!p.bufferState.suppressed) {
				boolean usable = state == 2;
				y5.S_2 flow = p.stateFlow;
				// Compare-and-set loop: it rebuilds the copy from the latest value until no other
				// writer got in between. Mask 253 replaces only buffering.
				while (true) {
					Object current = flow.getValue();
					if (flow.i(current, LivePlaybackState.copy((LivePlaybackState) current, usable, false, null, false, null, null, null, 253))) {
						break;
					}
				}
				// Both timers are cancelled first, so at most one of each is queued.
				p.mainHandler.removeCallbacks(p.stallRunnable);
				p.mainHandler.removeCallbacks(p.releaseRunnable);
				if (state == 2) {
					// State 2 arms a 20-second stall timer. releaseRunnable fires after 2 seconds
					// only when a resume is pending and playback is neither stalled nor
					// suppressed.
					p.mainHandler.postDelayed(p.stallRunnable, 20000L);
					PlaybackFlags flags = p.bufferState;
					if (flags.resumePending && !flags.stalled && !flags.suppressed) {
						p.mainHandler.postDelayed(p.releaseRunnable, 2000L);
					}
				}
				if (state == 4) p.onStreamInterrupted();
			}
			return;
		}
		// With a session, states 2, 3 and 4 are forwarded as buffering, ready and stopped events,
		// but only while the session is active and its own player is in that state.
		if (session.isActive() && state == ((l2.C_2) (ExoPlayer) session.player).s()) {
			if (state == 2) {
				session.markBuffering();
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					x5.u_2 events = connection.events;
					if (events != null) {
						events.p(new PlayerBufferingEvent(session.sessionId));
					}
				}
			}
			else if (state == 3) {
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					x5.u_2 events = connection.events;
					if (events != null) {
						events.p(new PlayerReadyEvent(session.sessionId));
					}
				}
			}
			else if (state == 4) {
				TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
				if (connection != null) {
					x5.u_2 events = connection.events;
					if (events != null) {
						events.p(new PlayerStoppedEvent(session.sessionId, false, false));
					}
				}
			}
		}
		// Runs whether or not an event was forwarded.
		TimeShiftManager.updateReserveStatus(p, ((LivePlaybackState) p.stateHolder.k.getValue()).timeShift);
	}

	@Override
	public final void V(boolean isPlaying) {
		TimeShiftManager manager = player;
		Handler handler = manager.mainHandler;
		PlaybackCallback callback = manager.reconnectRunnable;
		if (manager.released) return;
		if (isPlaying != manager.player.x()) return;
		TimeShiftManager p = manager;
		y5.S_2 flow = p.stateFlow;
		while (true) {
			Object current = flow.getValue();
			// Mask 251 replaces only playing.
			if (flow.i(current, LivePlaybackState.copy((LivePlaybackState) current, false, isPlaying, null, false, null, null, null, 251))) {
				break;
			}
		}
		// Any earlier reconnect timer is cancelled; it is posted again for 30 seconds only while
		// playing.
		handler.removeCallbacks(callback);
		if (isPlaying) {
			PlaybackFlags flags = p.bufferState;
			if (!flags.suppressed) flags.resumePending = true;
			handler.postDelayed(callback, 30000L);
			// The pendingRetry flag limits onChannelStarted to the first playing event while it is
			// false.
			if (!p.pendingRetry) {
				p.pendingRetry = true;
				IptvChannel channel = ((LivePlaybackState) p.stateHolder.k.getValue()).channel;
				if (channel != null) p.scheduler.onChannelStarted(channel.id);
			}
		}
	}

	@Override
	public final void q(d2.X_2 oldPosition, d2.X_2 newPosition, int reason) {
		f5.j_2.e(oldPosition, "oldPosition");
		f5.j_2.e(newPosition, "newPosition");
		// Any position change drops all queued items.
		player.pendingQueue.items.clear();
	}

	@Override
	public final void o(d2.Q_2 error) {
		f5.j_2.e(error, "error");
		TimeShiftManager manager = player;
		if (manager.released) return;
		l2.C_2 p = manager.player;
		p.c1();
		// Acts only on the error the player still holds; older errors are ignored.
		if (p.s0.f != error) return;
		TimeShiftManager p2 = manager;
		int code = error.k;
		Throwable cause = error.getCause();
		// Listed error codes go straight to recovery; others only when the cause chain holds the recoverable exception.
		if (!ErrorCodes.ignoredErrorCodes.contains(code)) {
			while (true) {
				if (cause == null) {
					// When no recoverable cause is found and playback is suppressed, the failure
					// goes to the active session as a stopped event instead of an interruption.
					if (p2.bufferState.suppressed) {
						PlayerSession session = p2.session;
						if (session == null || !session.isActive()) return;
						l2.C_2 sessionPlayer = (l2.C_2) (ExoPlayer) session.player;
						sessionPlayer.c1();
						if (sessionPlayer.s0.f != error) return;
						TimeShiftConnection connection = ((TimeShiftSession) session.owner).connection;
						if (connection != null) {
							x5.u_2 events = connection.events;
							if (events != null) {
								events.p(new PlayerStoppedEvent(session.sessionId, true, false));
							}
						}
						return;
					}
					p2.onStreamInterrupted();
					return;
				}
				if (cause instanceof s2.l) {
					break;
				}
				cause = cause.getCause();
			}
		}
		// Reached for listed error codes, or when the cause chain holds an s2.l.
		TimeShiftManager.recoverDecoder(p2, "error ".concat(((l2.n_2) error).b()));
	}
}
