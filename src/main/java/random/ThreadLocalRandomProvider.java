/*
 * getRandom fetches the current object from a RandomPool created with argument 3 and casts it, so
 * the pool must hold Random values.
 */
package random;

import threadlocal.RandomPool;

import java.util.Random;

/**
 * Provides one {@link Random} per thread.
 */
public final class ThreadLocalRandomProvider extends RandomProvider {
    public final RandomPool randoms = new RandomPool(3);

    @Override
    public final Random getRandom() {
        Object random = randoms.get();
        return (Random) random;
    }
}
