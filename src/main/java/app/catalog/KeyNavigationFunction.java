/*
 * Three-argument key callback bound to a BrowseRepository receiver. On key-down it sets showEmpty
 * and clears loading in the navigation flags. It then sends D-pad up to the Compose header, and
 * D-pad down to the next row or, failing that, to the grid. It returns true only when one of those
 * focus moves succeeded.
 */
package app.catalog;

import android.view.KeyEvent;
import android.view.View;

public final class KeyNavigationFunction extends f5.h implements e5.f_2 {
    public KeyNavigationFunction(int arity, Object receiver, Class owner, String name, String signature, int kind, int flags) {
        super(arity, receiver, owner, name, signature, kind, flags);
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        View view = (View) object;
        int keyCode = ((Number) object2).intValue();
        KeyEvent keyEvent = (KeyEvent) object3;
        f5.j_2.e(view, "p0");
        f5.j_2.e(keyEvent, "p2");
        // The bound receiver is cast to BrowseRepository, so binding this function to any other
        // type fails here.
        BrowseRepository browseRepository = (BrowseRepository) this.l_2;
        browseRepository.getClass();
        boolean bl = false;
        if (keyEvent.getAction() == 0) {
            SearchUiFlags flags = browseRepository.navigationState;
            flags.showEmpty = true;
            flags.loading = false;
            // Only 19 (up) and 20 (down) can return true; the flags above are still changed for
            // every other key-down. The 33 passed to requestFocus is View.FOCUS_UP.
            if (keyCode != 19) {
                // Because of short-circuit evaluation, focusGrid runs only when focusNextRow
                // returns false.
                if (keyCode == 20 && (browseRepository.focusNextRow() || browseRepository.focusGrid())) {
                    bl = true;
                }
            } else {
                View header = browseRepository.composeHeader;
                if (header != null && header.requestFocus(33)) {
                    bl = true;
                }
            }
        }
        return bl;
    }
}
