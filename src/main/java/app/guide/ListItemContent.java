/*
 * Renders one row of a Compose list of LiveCategoryEntry items. The captured fields hold the rows,
 * the selected key and the callbacks, and invoke is called per row with a scope, a row index, the
 * composer and change flags. It marks the row selected when its id equals selectedKey and builds
 * remembered click callbacks. It adds the focus requester only to the row whose id matches
 * allItems at the captured index, then delegates drawing to CollectionsKt.ListItem.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import focus.FocusRequester;
import foundation.ListItemScope;
import functions.Action;
import functions.ComposableFunction4;
import functions.Supplier;
import home.ItemAction;
import internal.Intrinsics;
import lang.Unit;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.dispatch2.Composer;
import app.dispatch2.ComposerEmpty;
import app.ui.helpers.CollectionsKt;

import java.util.List;

public final class ListItemContent implements ComposableFunction4 {
    public final List items;
    public final String selectedKey;
    public final boolean isEnabled;
    public final Action onEdit;
    public final Action onSelect;
    public final Supplier onDelete;
    public final List allItems;
    public final int index;
    public final FocusRequester scope;

    public ListItemContent(List list, String str, boolean z, Action action, Action action2,
                 Supplier supplier, List list2, int i, FocusRequester focusRequester) {
        this.items = list;
        this.selectedKey = str;
        this.isEnabled = z;
        this.onEdit = action;
        this.onSelect = action2;
        this.onDelete = supplier;
        this.allItems = list2;
        this.index = i;
        this.scope = focusRequester;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ListItemScope itemScope = (ListItemScope) p0;
        // This local index is the row being drawn and shadows the field; the field index is used
        // only to pick which row gets focus.
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        // Compose change flags for the scope and index parameters
        int i2 = i;
        // When the caller supplies no change info for a parameter, the composer is asked and the
        // matching changed or unchanged bit is set.
        if ((i & 6) == 0) {
            i2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(index) ? 32 : 16;
        }
        // If the composer decides the body need not run, skipToGroupEnd keeps the row drawn last
        // time.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            LiveCategoryEntry item = (LiveCategoryEntry) this.items.get(index);
            composer.startReplaceGroup(-96574479);

            boolean isSelected = Intrinsics.areEqual(this.selectedKey, item.id);

            // AddressStatus is rebuilt only when onEdit changed or the slot is empty, so the
            // callback instance stays the same across recompositions.
            boolean changed = composer.changed(this.onEdit);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerEmpty.instance) {
                rememberedValue = new AddressStatus(0, this.onEdit);
                composer.updateRememberedValue(rememberedValue);
            }
            Supplier supplier = (Supplier) rememberedValue;

            // A non-short-circuit or is used so both changed calls always run and read the same
            // slots on every composition.
            boolean changed2 = composer.changed(this.onSelect) | composer.changed(item);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == ComposerEmpty.instance) {
                rememberedValue2 = new ItemAction(this.onSelect, item, 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            Supplier supplier2 = (Supplier) rememberedValue2;

            Modifier companion = ModifierCompanion.instance;
            // Only the row matching allItems at the captured index gets the focus requester; an
            // out-of-range captured index throws here.
            if (Intrinsics.areEqual(((LiveCategoryEntry) this.allItems.get(this.index)).id, item.id)) {
                companion = FocusRequesterModifierKt.focusRequester(companion, this.scope);
            }
            CollectionsKt.ListItem(item, isSelected, this.isEnabled, supplier, supplier2, this.onDelete, companion, composer, 0);
            // Closes the group opened by startReplaceGroup; both must run together on the
            // executing path.
            composer.endGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
