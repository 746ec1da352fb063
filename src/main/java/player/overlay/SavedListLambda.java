/*
 * Two function adapters chosen by kind. Kind 0 guards composable content behind a skip check. Any
 * other kind acts as a list saver that validates the items and returns a copy of the list.
 */
package player.overlay;

import O4.A;

import V.s_2;

import java.util.ArrayList;
import java.util.List;

public final class SavedListLambda implements e5.e_2 {
    public final int kind;
    public final e5.e_2 content;

    public SavedListLambda(int kind, e5.e_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object g(Object first, Object second) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) first;
                int changed = (Integer) second;
                // Bit 0 of changed is passed as is. The second argument is false only when the low
                // two bits equal 2: changed 2 gives false, while changed 3 gives true. When R
                // returns false, U is called instead of the content.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    this.content.g(composer, (Integer) 0);
                } else {
                    composer.U();
                }
                return A.a;
            default:
                e0.b_2 saverScope = (e0.b_2) first;
                List list = (List) this.content.g(saverScope, second);
                int size = list.size();
                // Every non-null item has to be savable by the registry, if there is one.
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null) {
                        e0.g_2 registry = saverScope.l_2;
                        if (registry != null && !registry.c(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                // A non-empty list is copied into a new ArrayList, and an empty list saves as
                // null. Example: for [a, null, b] where the registry refuses b, the loop throws
                // for index 2 before any copy is made.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
        }
    }
}
