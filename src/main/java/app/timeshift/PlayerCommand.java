package app.timeshift;

/**
 * A command from a time-shift session to the presentation player: prepare, play or stop.
 */
public interface PlayerCommand {
}
