/*
 * A composable content lambda that renders one fixed slot and key of a SlotTable, or skips to its
 * group's end.
 */
package app.dispatch;

import app.dispatch2.Composer;

import app.ui.SlotTable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final SlotTable table;
    public final int slot;
    public final Object key;

    public ContentWrapper(int slot, SlotTable slotTable, Object key) {
        this.table = slotTable;
        this.slot = slot;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) second).intValue();
        // Both the (flags & 3) != 2 test and the low bit go to shouldExecute, which decides render
        // or skip.
        boolean condition = (intValue & 3) != 2;
        int lowBit = intValue & 1;
        if (composer.shouldExecute(lowBit, condition)) {
            int slot = this.slot;
            Object key = this.key;
            table.render(slot, key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
