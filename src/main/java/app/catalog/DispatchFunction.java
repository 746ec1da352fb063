/*
 * Single-argument callback whose behaviour is picked by kind, each form acting on one
 * BrowseRepository. Kind 0 turns a key code into a focus move. Kind 1 tests whether the adapter
 * entry at an index is a CatalogCard. Any other kind applies a FilterChip to the repository's
 * filter state.
 */
package app.catalog;

public final class DispatchFunction implements e5.c_2 {
    public final int kind;
    public final BrowseRepository owner;

    public DispatchFunction(final int kind, final BrowseRepository owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(final Object p0) {
        switch (this.kind) {
            case 0: {
                final int i = (Integer) p0;
                final BrowseRepository step = this.owner;
                // Key code 19 is KEYCODE_DPAD_UP and sends focus to the header; any other code,
                // for example 20 for down, sends it to the grid, and the result of that call is
                // returned.
                return (i == 19) ? step.focusHeader() : step.focusGrid();
            }
            case 1: {
                return P4.n_2.y0((Integer) p0, this.owner.getAdapter().m) instanceof CatalogCard;
            }
            default: {
                final FilterChip chip = (FilterChip) p0;
                f5.j_2.e(chip, "chip");
                final BrowseRepository owner = this.owner;
                final BrowseFilterState current = owner.filters;
                current.getClass();
                final BrowseFilterState updated;
                // Ordinal 0 clears the Boolean slot and the trailing flag, 1 and 2 set the Boolean
                // to false or true with the flag off, and 3 clears the Boolean and sets the flag;
                // every case passes the same mask 7.
                switch (chip.ordinal()) {
                    case 0: {
                        updated = BrowseFilterState.copy(current, null, null, null, null, false, 7);
                        break;
                    }
                    case 1: {
                        updated = BrowseFilterState.copy(current, null, null, null, Boolean.FALSE, false, 7);
                        break;
                    }
                    case 2: {
                        updated = BrowseFilterState.copy(current, null, null, null, Boolean.TRUE, false, 7);
                        break;
                    }
                    case 3: {
                        updated = BrowseFilterState.copy(current, null, null, null, null, true, 7);
                        break;
                    }
                    default: {
                        // Any ordinal above 3 ends in an exception, so a new chip value needs its
                        // own case here.
                        throw new D3.c_2();
                    }
                }
                // setFilters receives a new state object built by copy; current itself is not
                // modified here.
                owner.setFilters(updated);
                return O4.A.a;
            }
        }
    }
}
