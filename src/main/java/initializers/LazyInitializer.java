package initializers;

import app.iptv.IptvCategorySerializer;
import app.iptv.IptvChannelSerializer;
import app.iptv.IptvFavoriteChannelSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy providers of child serializers, picked by selector: 24 and 25 the category and channel
 * lists of IptvCatalog; 26 and 27 the favourite ids and numbered channels of IptvFavoriteIndex.
 */
public final class LazyInitializer implements Function0<Object> {
    private final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                return BuiltinSerializersKt.ListSerializer(IptvCategorySerializer.INSTANCE);
            case 25:
                return BuiltinSerializersKt.ListSerializer(IptvChannelSerializer.INSTANCE);
            case 26:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 27:
                return BuiltinSerializersKt.ListSerializer(IptvFavoriteChannelSerializer.INSTANCE);
            default:
                throw new IllegalStateException("Unknown initializer " + kind);
        }
    }
}
