/*
 * Holds two parallel arrays of the same given length, one of plain objects and one of
 * ScheduledTask entries; the context argument is not kept.
 */
package app.heap;

import kotlin.coroutines.CoroutineContext;
import scheduler.ScheduledTask;

public final class SlotArrays {
    public final Object[] objects;
    public final ScheduledTask[] tasks;

    public SlotArrays(int size, CoroutineContext coroutineContext) {
        this.objects = new Object[size];
        this.tasks = new ScheduledTask[size];
    }
}
