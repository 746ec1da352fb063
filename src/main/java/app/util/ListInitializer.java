package app.util;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy provider of a list serializer for a data class's child serializers. Selector 23: the
 * List<String> of IptvAccount.formats.
 */
public final class ListInitializer implements Function0<Object> {
    private final int kind;

    public ListInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                throw new IllegalStateException("Unknown initializer " + kind);
        }
    }
}
