/*
 * Immutable value that pairs a catalog version number with a favorites list and a channels list.
 * equals, hashCode and toString all cover these three fields, so two indexes are equal exactly
 * when the version and both lists are equal. The serializer builds it through the mask
 * constructor, which rejects input that lacks any field.
 */
package app.iptv;

import initializers.LazyInitializer;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.ArrayList;
import java.util.List;

public final class IptvFavoriteIndex {
    public static final IptvFavoriteIndexCompanion Companion = new IptvFavoriteIndexCompanion();

    /**
     * Index i holds the serializer for field i: none for the long, and lazily built ones for the
     * two lists. PUBLICATION mode may run an initializer more than once under contention, but
     * every reader sees the first published value.
     */
    public static final Lazy[] $childSerializers;

    public final long catalogVersion;

    public final List favorites;

    public final List channels;

    static {
        LazyInitializer favoritesSerializer = new LazyInitializer(26);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, LazyKt.lazy(mode, favoritesSerializer), LazyKt.lazy(mode, new LazyInitializer(27))};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IptvFavoriteIndex)) {
            return false;
        }
        IptvFavoriteIndex that = (IptvFavoriteIndex) other;
        if (this.catalogVersion != that.catalogVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, that.favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channels, that.channels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = DataStringUtils.hashStep(
                Long.hashCode(this.catalogVersion) * 31, 31, this.favorites);
        return this.channels.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendList(
                new StringBuilder("IptvFavoriteIndex(catalogVersion=").append(this.catalogVersion).append(", favorites=").append(this.favorites).append(", channels="),
                this.channels, ')');
    }

    // Deserialization constructor: all three fields must be present.
    public /* synthetic */ IptvFavoriteIndex(int seen, long catalogVersion, List favorites, List
    channels) {
        // The low three bits must all be set. For example, seen 3 gives 3 & 7 = 3, so the check
        // fails. The branch ends in a throw either way, through throw null if the call returns, so
        // no object is built with a field unset.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, IptvFavoriteIndexSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.catalogVersion = catalogVersion;
        this.favorites = favorites;
        this.channels = channels;
    }

    /**
     * Stores the given lists as they are, without copying, so later changes to those lists show
     * through this object.
     */
    public IptvFavoriteIndex(long catalogVersion, List favorites, ArrayList channels) {
        this.catalogVersion = catalogVersion;
        this.favorites = favorites;
        this.channels = channels;
    }
}
