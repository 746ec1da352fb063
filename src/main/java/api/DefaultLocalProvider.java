package api;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.IntSerializer;
import android.os.Build;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import java.util.ArrayList;

/**
 * Each instance hands out one fixed default, chosen by the index given at construction.
 */
public final class DefaultLocalProvider implements Function0 {
    public final int index;

    public DefaultLocalProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1, 3, 4 and 11–13 build a new object on every call. The other cases return
        // values read from static fields, or constants.
        switch (this.index) {
            case 0: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(serializer, serializer);
            }
            case 1:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 2: {
                // Reading the static field makes sure its class is initialized
                V.Z0_2 local = J.l.a;
                // Reading the static field is the only effect here; the provider itself supplies
                // null.
                return null;
            }
            case 3:
                return Platform_commonKt.compactArray(new ArrayList<>(0));
            case 4: {
                L5.x_2 state = new L5.x_2(5);
                // The size passed is 4194304 (4 × 1024 × 1024). The same state object also goes to
                // i4.c_2, so both share it.
                B0.e_2 cache = new B0.e_2(4194304L, state);
                return new i4.c_2(cache, state);
            }
            case 5:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 7:
                return K5.v_2.b;
            case 8:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 9:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 10: {
                V.B_2 local = Q.g_2.a;
                return null;
            }
            case 11:
                return new R6.d_2();
            case 12:
                return new R6.e_2();
            case 13:
                return new R6.r_2();
            case 14:
                return Boolean.TRUE;
            case 15: {
                // As in case 2, this field is read but not used; only the returned value matters.
                KProperty[] properties = T6.g_2.w0;
                return new S6.t_2(x6.h.LAST_USER, null, null);
            }
            case 16: {
                KProperty[] properties = T6.j_2.s0;
                return String.valueOf(((Number) w6.c_2.K.b).longValue());
            }
            case 17: {
                KProperty[] properties = T6.j_2.s0;
                return String.valueOf(((Number) w6.c_2.L.b).intValue());
            }
            case 18: {
                KProperty[] properties = T6.s_2.s0;
                // True on API level 28 and above.
                return 28 <= Build.VERSION.SDK_INT;
            }
            case 19: {
                KProperty[] properties = T6.s_2.s0;
                // The long is narrowed to int, so values outside the int range lose their high
                // bits.
                return (int) ((Number) w6.c_2.N.b).longValue();
            }
            case 20: {
                KProperty[] properties = T6.A.t0;
                // The value is scaled by 100 before D, e.g. 0.25 becomes 25.0.
                return h5.a_2.D(((Number) w6.c_2.I.b).floatValue() * 100.0f);
            }
            case 21: {
                KProperty[] properties = T6.A.t0;
                return h5.a_2.D(((Number) w6.c_2.H.b).floatValue() * 100.0f);
            }
            case 22: {
                KProperty[] properties = T6.A.t0;
                return Boolean.FALSE;
            }
            case 23: {
                KProperty[] properties = T6.A.t0;
                return h5.a_2.D(o0.r_2.c(o0.n_2.d(((Number) w6.c_2.D.b).longValue())) * 100.0f);
            }
            case 24: {
                D5.e_2 value = v5.J_2.a;
                return D5.d_2.m;
            }
            case 25: {
                V.B_2 local = U.O_2.a;
                return null;
            }
            case 26:
                return U.n0_2.b;
            case 27:
                // This index has no default; every call throws.
                V.t_2.d("Unexpected call to default provider");
                throw new D3.c_2();
            case 28:
                return V.b_2.v(new W0.u_2(7, 0L, null));
            // Reached for any negative index or one above 28.
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }

    /**
     * The descriptor is ignored; this provider always behaves as index 3.
     */
    public DefaultLocalProvider(PluginGeneratedSerialDescriptor descriptor) {
        this.index = 3;
    }
}
