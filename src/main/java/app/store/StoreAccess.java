/*
 * Combines a Kotlin property and an Action with lookup and flush operations.
 */
package app.store;

import app.function.Action;
import kotlin.reflect.KProperty;

public interface StoreAccess extends KProperty, Action {
    Object get(Object obj);

    void flush();
}
