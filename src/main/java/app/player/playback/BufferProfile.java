/*
 * Carries no fields, so every instance equals every other and its hash and text come only from
 * constants.
 */
package app.player.playback;

public final class BufferProfile {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferProfile)) {
            return false;
        }
        ((BufferProfile) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // Combines the five constants shown in toString through addIntHash, so every instance gets
        // the same hash, as equals requires.
        return Integer.hashCode(33554432) + app.fonts.DataStringUtils.addIntHash(5000, app.fonts.DataStringUtils.addIntHash(2500, app.fonts.DataStringUtils.addIntHash(30000, Integer.hashCode(15000) * 31, 31), 31), 31);
    }

    public final String toString() {
        return "ExoPlayerBufferProfile(minBufferMs=15000, maxBufferMs=30000, bufferForPlaybackMs=2500, bufferForPlaybackAfterRebufferMs=5000, targetBufferBytes=33554432)";
    }
}
