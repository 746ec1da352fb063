/*
 * Exposes DEFAULT_FLAGS, which the static initializer sets to zero.
 */
package app.quicksilver;

import java.util.LinkedHashSet;

public abstract class PlaybackDefaults {

    public static final int DEFAULT_FLAGS;

    static {
        new LinkedHashSet();
        DEFAULT_FLAGS = 0;
    }

}
