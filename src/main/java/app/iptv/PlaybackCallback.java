/*
 * One Runnable type for four manager actions, chosen by kind: restart, reset retryCount, schedule
 * a "stalled" retry, or report an interruption if the player wants to play.
 */
package app.iptv;

public final class PlaybackCallback implements Runnable {
	public final TimeShiftManager player;
	public final int kind;

	public PlaybackCallback(TimeShiftManager player, int kind) {
		this.kind = kind;
		this.player = player;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				player.restartStream();
				break;
			case 1:
				player.retryCount = 0;
				break;
			case 2:
				player.scheduleRetry("stalled");
				break;
			default:
				TimeShiftManager manager = player;
				if (manager.player.getPlayWhenReady()) manager.onStreamInterrupted();
				break;
		}
	}
}
