package app.player.playback;

import app.dispatch.StringBuilderHelper;
import f5.j_2;

import java.util.List;

/**
 * Equality and hash cover all four fields. Two options compare equal only when their factories and
 * listener lists compare equal by their own equals.
 */
public final class ExoPlayerOptions {
    public final List analyticsListeners;
    public final i2.g_2 baseDataSourceFactory;
    public final boolean enableDebugLogging;
    public final boolean preferFfmpeg;

    public ExoPlayerOptions(boolean preferFfmpeg, boolean enableDebugLogging, i2.g_2 baseDataSourceFactory, List analyticsListeners) {
        this.preferFfmpeg = preferFfmpeg;
        this.enableDebugLogging = enableDebugLogging;
        this.baseDataSourceFactory = baseDataSourceFactory;
        this.analyticsListeners = analyticsListeners;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExoPlayerOptions)) {
            return false;
        }
        ExoPlayerOptions exoPlayerOptions = (ExoPlayerOptions) obj;
        return this.preferFfmpeg == exoPlayerOptions.preferFfmpeg && this.enableDebugLogging == exoPlayerOptions.enableDebugLogging && j_2.a(this.baseDataSourceFactory, exoPlayerOptions.baseDataSourceFactory) && j_2.a(this.analyticsListeners, exoPlayerOptions.analyticsListeners);
    }

    public final int hashCode() {
        // Both analyticsListeners and baseDataSourceFactory are dereferenced here, so neither may
        // be null.
        return this.analyticsListeners.hashCode() + ((this.baseDataSourceFactory.hashCode() + g2.e_2.e(Boolean.hashCode(this.preferFfmpeg) * 31, 31, this.enableDebugLogging)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExoPlayerOptions(preferFfmpeg=");
        sb.append(this.preferFfmpeg);
        sb.append(", enableDebugLogging=");
        sb.append(this.enableDebugLogging);
        sb.append(", baseDataSourceFactory=");
        sb.append(this.baseDataSourceFactory);
        sb.append(", analyticsListeners=");
        return StringBuilderHelper.p(sb, this.analyticsListeners, ')');
    }
}
