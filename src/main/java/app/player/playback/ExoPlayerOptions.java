/*
 * Holds four player settings as an immutable value: two flags, the factory used to open data
 * sources, and a list of analytics listeners. Equality compares all four fields, with the two
 * references compared in a way that tolerates null. toString prints each field in declaration
 * order.
 */
package app.player.playback;

import app.dispatch.StringBuilderHelper;
import androidx.media3.datasource.DataSource;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExoPlayerOptions {
    /**
     * Stored as passed in, so later changes to the caller's list show through here.
     */
    public final List analyticsListeners;
    /**
     * UrlBytesLoader opens each download through a data source made by this factory.
     */
    public final DataSource.Factory baseDataSourceFactory;
    public final boolean enableDebugLogging;
    public final boolean preferFfmpeg;

    public ExoPlayerOptions(boolean preferFfmpeg, boolean enableDebugLogging, DataSource.Factory baseDataSourceFactory, List analyticsListeners) {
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
        return this.preferFfmpeg == exoPlayerOptions.preferFfmpeg && this.enableDebugLogging == exoPlayerOptions.enableDebugLogging && Intrinsics.areEqual(this.baseDataSourceFactory, exoPlayerOptions.baseDataSourceFactory) && Intrinsics.areEqual(this.analyticsListeners, exoPlayerOptions.analyticsListeners);
    }

    public final int hashCode() {
        // Both reference fields are dereferenced here, so hashing needs them non-null even though
        // equals accepts null; the flags are combined first, then the factory, then the list.
        return this.analyticsListeners.hashCode() + ((this.baseDataSourceFactory.hashCode() + DataStringUtils.addBooleanHash(Boolean.hashCode(this.preferFfmpeg) * 31, 31, this.enableDebugLogging)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExoPlayerOptions(preferFfmpeg=");
        sb.append(this.preferFfmpeg);
        sb.append(", enableDebugLogging=");
        sb.append(this.enableDebugLogging);
        sb.append(", baseDataSourceFactory=");
        sb.append(this.baseDataSourceFactory);
        sb.append(", analyticsListeners=");
        return StringBuilderHelper.appendList(sb, this.analyticsListeners, ')');
    }
}
