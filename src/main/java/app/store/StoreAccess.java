package app.store;

import app.function.Action;

/**
 * Adds keyed lookup and a flush step to the Reader and Action contracts.
 */
public interface StoreAccess extends Reader, Action {
    Object get(Object obj);

    void flush();
}
