package app.timeshift;

import java.io.IOException;

/**
 * The HLS source sent a playlist or TS media that the time-shift engine can't use. The message is
 * shown to the user.
 */
public final class PlaylistParseException extends IOException {
    public PlaylistParseException(String message) {
        super(message);
    }
}
