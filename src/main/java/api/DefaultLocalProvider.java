/*
 * Returns a value chosen by an index fixed at construction, acting as a zero-argument function:
 * serializers for string-keyed maps, descriptors of the JSON element serializers, an empty compact
 * array, a constant true, a stored duration default as text, or an empty text field state. Indexes
 * without a case throw IllegalStateException when invoked.
 */
package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.IntSerializer;
import android.os.Build;
import app.prefs.UserSettings;
import screen.DurationScreen;
import app.ui.compose.TextFieldStates;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import java.util.ArrayList;

public final class DefaultLocalProvider implements Function0 {
    public final int index;

    public DefaultLocalProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(serializer, serializer);
            }
            case 1:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 3:
                return Platform_commonKt.compactArray(new ArrayList<>(0));
            case 5:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 8:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 9:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 14:
                return Boolean.TRUE;
            // Converts the default value of primaryDurationMs to a long and then to its decimal
            // string, for example 30000 becomes "30000".
            case 16: {
                KProperty[] properties = DurationScreen.delegatedProperties;
                return String.valueOf(((Number) UserSettings.primaryDurationMs.defaultValue).longValue());
            }
            case 28:
                return TextFieldStates.empty();
            // Every unlisted index, such as 2, 4 or 7, reaches this branch, so a caller must
            // construct with one of the handled values.
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }

    /**
     * The descriptor argument is not stored; this constructor always produces the index-3
     * provider, which returns an empty compact array.
     */
    public DefaultLocalProvider(PluginGeneratedSerialDescriptor descriptor) {
        this.index = 3;
    }
}
