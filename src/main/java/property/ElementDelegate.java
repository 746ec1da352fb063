/*
 * Property delegate that reads and writes a value in a PagingState's values map under one fixed
 * ElementKey.
 */
package property;

import kotlin.reflect.KProperty;

import paging.PagingState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ElementDelegate {
    public final ElementKey key;

    public ElementDelegate(ElementKey key) {
        this.key = key;
    }

    public Object getValue(Object thisRef, KProperty property) {
        PagingState state = (PagingState) thisRef;
        ElementKey key = this.key;
        return state.values.get(key);
    }

    public void setValue(PagingState thisRef, KProperty property, Object value) {
        ElementKey key = this.key;
        // Assigning null removes the entry and notifies the observer instead of storing null; any
        // other value goes through put.
        if (value == null) {
            thisRef.values.remove(key);
            thisRef.observer.onRemoved(key);
            return;
        }
        thisRef.put(key, value);
    }

    /**
     * This constructor ignores its marker argument and sets only the key.
     */
    public ElementDelegate(ElementKey key, DefaultConstructorMarker session) {
        this.key = key;
    }
}
