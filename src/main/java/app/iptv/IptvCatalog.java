/*
 * Holds a catalog's category and channel lists as final references, plus two channel maps that
 * ChannelMapFactory builds lazily. One constructor takes a field-presence bitmask and fails with a
 * missing-field error unless both fields are present. Equality, hash code and text use only the
 * two lists, so the lazy maps never affect comparison.
 */
package app.iptv;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;


import initializers.LazyInitializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import app.dispatch.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IptvCatalog {

    public final List categories;
    public final List channels;
    public final Lazy channelsById;
    public final Lazy channelsByProvider;
    public static final IptvCatalogCompanion Companion = new IptvCatalogCompanion();

    /**
     * Both entries use publication-mode lazies, so concurrent first reads may each run an
     * initializer, but all readers see one published value.
     */
    public static final Lazy[] childSerializers;

    static {
        LazyInitializer categoriesInitializer = new LazyInitializer(24);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(mode, categoriesInitializer), LazyKt.lazy(mode, new LazyInitializer(25))};
    }

    public IptvCatalog(int seen, List list, List channelArrays) {
        // Both low bits must be set. For example, seen = 1 or seen = 2 fails, while seen = 3 or 7
        // passes.
        if (3 == (seen & 3)) {
            this.categories = list;
            this.channels = channelArrays;
            this.channelsById = LazyKt.lazy(new ChannelMapFactory(this, 2));
            this.channelsByProvider = LazyKt.lazy(new ChannelMapFactory(this, 3));
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, IptvCatalogSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws. The throw null only satisfies Java's
            // definite-assignment rule for the final fields.
            throw null;
        }
    }

    public IptvCatalog(List list, List listOfValues) {
        this.categories = list;
        this.channels = listOfValues;
        this.channelsById = LazyKt.lazy(new ChannelMapFactory(this, 0));
        this.channelsByProvider = LazyKt.lazy(new ChannelMapFactory(this, 1));
    }

    /** The provider's categories, which the Live TV filters call providers. */
    public final List<IptvCategory> getProviders() {
        return this.categories;
    }

    /**
     * Reuses the source catalog's categories list with the given channels. The new instance gets
     * fresh lazy maps, so nothing cached from the old channel list carries over.
     */
    public static IptvCatalog withChannels(IptvCatalog iptvCatalog, List list) {
        List categories = iptvCatalog.categories;
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(list, "channels");
        return new IptvCatalog(categories, list);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IptvCatalog)) {
            return false;
        }
        IptvCatalog iptvCatalog = (IptvCatalog) object;
        return Intrinsics.areEqual(this.categories, iptvCatalog.categories) && Intrinsics.areEqual(this.channels, iptvCatalog.channels);
    }

    @Override
    public int hashCode() {
        return (this.categories.hashCode() * 31) + this.channels.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("IptvCatalog(categories=");
        sb2.append((Object) this.categories);
        sb2.append(", channels=");
        return StringBuilderHelper.appendWithSuffix(sb2, this.channels, ')');
    }
}
