package api;

// Left out of the build: the cases of DefaultLocalProvider that repeat library code (Compose
// composition-local defaults, Coil's memory cache, kotlinx.serialization's JSON literal descriptor,
// Koin's and the settings DSL's defaults) or name settings classes that aren't written yet, kept
// here as they stood in DefaultLocalProvider.invoke. The built callers use cases 16 (ActionDispatcher's
// delay list) and 28 (SearchScreen), which stand in DefaultLocalProvider.

import android.os.Build;
import kotlin.reflect.KProperty;

final class DefaultLocalProviderLibraryCases {
    static Object invoke(int index) {
        switch (index) {
            case 2: {
                // Reading the static field makes sure its class is initialized
                V.Z0_2 local = J.l.a;
                // Reading the static field is the only effect here; the provider itself supplies
                // null.
                return null;
            }
            case 4: {
                L5.x_2 state = new L5.x_2(5);
                // The size passed is 4194304 (4 × 1024 × 1024). The same state object also goes to
                // i4.c_2, so both share it.
                B0.e_2 cache = new B0.e_2(4194304L, state);
                return new i4.c_2(cache, state);
            }
            case 7:
                return K5.v_2.b;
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
            case 15: {
                // As in case 2, this field is read but not used; only the returned value matters.
                KProperty[] properties = T6.g_2.w0;
                return new S6.t_2(x6.h.LAST_USER, null, null);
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
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
