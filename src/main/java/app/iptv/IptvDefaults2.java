package app.iptv;

import androidx.media3.common.Timeline;

/**
 * Holds a single Timeline.Window, created at class load and shared by every reader of this static
 * field.
 */
public abstract class IptvDefaults2 {
    public static final Timeline.Window shared = new Timeline.Window();
}
