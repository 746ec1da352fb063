/*
 * One action class that picks among eight behaviours by the kind code passed at construction,
 * casting its single receiver to the type that kind expects. Kinds 0 and 1 only have side effects
 * and return O4.A.a. Kinds 2, 3 and 6 fetch SharedService or ConfigService through I3.a_2.Y, and
 * kind 4 groups entries by key. Kind 5 delegates to SessionScreen.provide, and any other value
 * reads from the AsyncImageView's Koin container. A receiver of the wrong type for its kind throws
 * ClassCastException only when a() runs.
 */
package app.guide;

import java.util.ArrayList;

import org.daldano.androidtv.ui.AsyncImageView;

import app.config.ConfigService;
import app.host.ServiceClient;
import app.host.ServiceHost;
import app.service.SharedService;
import app.session.SessionHost;
import app.session.SessionScreen;

public final class LazyAction implements e5.a_2 {
    public final int kind;
    public final Object receiver;

    /**
     * The receiver must match the type its kind expects; for example, kind 2 needs a ServiceHost
     * and kind 4 a V.l0_2.
     */
    public LazyAction(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        O4.A unit = O4.A.a;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((e5.c_2) receiver).b("categories");
                return unit;
            case 1:
                m0.r_2.b((m0.r_2) receiver);
                return unit;
            case 2:
                return I3.a_2.Y((ServiceHost) receiver).a(null, null, f5.u_2.a(SharedService.class));
            case 3:
                return I3.a_2.Y((ServiceClient) receiver).a(null, null, f5.u_2.a(SharedService.class));
            case 4: {
                // groups the entries by their key, joining the second key in when one is present
                ArrayList entries = ((V.l0_2) receiver).a;
                int size = entries.size();
                // Sized from the number of entries; since each entry adds at most one key, that
                // count bounds the number of keys.
                s.H_2 groups = new s.H_2(size);
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    V.Q_2 entry = (V.Q_2) entries.get(i);
                    Object value = entry;
                    Object secondKey = entry.b;
                    int firstKey = entry.a;
                    Object key;
                    // An entry with a non-null b gets a V.P_2 key made from a and b, so entries
                    // with the same a but different b go into separate groups. Otherwise the boxed
                    // int a alone is the key.
                    if (secondKey != null) {
                        key = new V.P_2(firstKey, entry.b);
                    } else {
                        key = firstKey;
                    }
                    // A negative result means the key is absent, and its bitwise complement is
                    // then the slot to fill; for example, -4 gives slot 3.
                    int index = groups.f(key);
                    boolean absent = index < 0;
                    Object existing;
                    if (absent) {
                        existing = null;
                    } else {
                        existing = groups.c[index];
                    }
                    // The first entry for a key is stored as it is. A second entry replaces it
                    // with an s.D_2 built with argument 2 that holds both entries, and each later
                    // entry is appended to that s.D_2.
                    if (existing != null) {
                        if (existing instanceof s.D_2) {
                            s.D_2 group = (s.D_2) existing;
                            group.a(value);
                            value = group;
                        } else {
                            Object[] emptyArray = s.M_2.a;
                            s.D_2 group = new s.D_2(2);
                            group.a(existing);
                            group.a(value);
                            value = group;
                        }
                    }
                    // A new key writes both the key array and the value array at the free slot. An
                    // existing key only replaces its value, which may now be the group.
                    if (absent) {
                        int slot = ~index;
                        groups.b[slot] = key;
                        groups.c[slot] = value;
                    } else {
                        groups.c[index] = value;
                    }
                }
                return new X.a_2(groups);
            }
            case 5:
                return ((SessionScreen) receiver).provide();
            case 6:
                return I3.a_2.Y((SessionHost) receiver).a(null, null, f5.u_2.a(ConfigService.class));
            default:
                // Reached for every kind outside 0 to 6, negative values included.
                return ((AsyncImageView) receiver).getKoin().c.d.a(null, null, f5.u_2.a(X3.o_2.class));
        }
    }
}
