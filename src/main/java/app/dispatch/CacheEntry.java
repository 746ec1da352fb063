/*
 * One record of ResultCache: the action key and argument it was made for, a hash checked on reuse,
 * and a composition lambda built lazily and cleared on dispose.
 */
package app.dispatch;

import lambdas.ComposableLambda;

public final class CacheEntry {
    public ComposableLambda composition;
    public final ResultCache owner;
    public final Object key;
    public final Object arg;
    public int hash;

    public CacheEntry(ResultCache owner, int hash, Object key, Object arg) {
        this.owner = owner;
        this.key = key;
        this.arg = arg;
        this.hash = hash;
    }
}
