/*
 * Base provider whose nextInt delegates to the Random that each subclass returns from getRandom.
 */
package random;

import java.util.Random;

/**
 * Wrapper around Java's {@link Random}.
 */
public abstract class RandomProvider extends RandomBase {
    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    public abstract Random getRandom();

    public RandomProvider() {
        super(0);
    }
}
